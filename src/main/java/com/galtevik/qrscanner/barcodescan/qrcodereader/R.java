package com.galtevik.qrscanner.barcodescan.qrcodereader;

/**
 * Lớp lưu trữ tất cả các tài nguyên được sử dụng trong ứng dụng
 */
public final class R {
    private R() {
    }

    /**
     * Lưu trữ tất cả id của các view được sử dụng trong ứng dụng
     */
    public static final class id {
        private id() {
        }

        public static int accept = 2131296272;
        public static int ad_app_icon = 2131296330;
        public static int ad_badge = 2131296331;
        public static int ad_body = 2131296332;
        public static int ad_call_to_action = 2131296333;
        public static int ad_container = 2131296334;
        public static int ad_headline = 2131296337;
        public static int ad_media = 2131296338;
        public static int ad_stars = 2131296340;
        public static int address = 2131296343;
        public static int anim = 2131296353;
        public static int animEmpty = 2131296354;
        public static int animPermission = 2131296355;
        public static int animSuccess = 2131296356;
        public static int anim_no_data = 2131296357;
        public static int barCodeImage = 2131296394;
        public static int barcodeInfor = 2131296395;
        public static int bg_err = 2131296402;
        public static int btnBack = 2131296417;
        public static int btnBarcode = 2131296418;
        public static int btnCalendar = 2131296419;
        public static int btnCancel = 2131296420;
        public static int btnClose = 2131296421;
        public static int btnContact = 2131296422;
        public static int btnCreate = 2131296423;
        public static int btnDocument = 2131296424;
        public static int btnDone = 2131296425;
        public static int btnEmail = 2131296426;
        public static int btnExplore = 2131296427;
        public static int btnExport = 2131296428;
        public static int btnGenerate = 2131296429;
        public static int btnHistory = 2131296430;
        public static int btnHome = 2131296431;
        public static int btnImage = 2131296432;
        public static int btnMessage = 2131296434;
        public static int btnMore = 2131296435;
        public static int btnNext = 2131296436;
        public static int btnPDF = 2131296437;
        public static int btnQr = 2131296438;
        public static int btnQrCode = 2131296439;
        public static int btnRename = 2131296441;
        public static int btnSave = 2131296442;
        public static int btnScan = 2131296443;
        public static int btnSetting = 2131296444;
        public static int btnShare = 2131296445;
        public static int btnSocial = 2131296446;
        public static int btnStart = 2131296447;
        public static int btnTelephone = 2131296448;
        public static int btnText = 2131296449;
        public static int btnTryAgain = 2131296450;
        public static int btnWebsite = 2131296451;
        public static int btnWifi = 2131296452;
        public static int btn_cancel = 2131296453;
        public static int btn_clear = 2131296454;
        public static int btn_delete = 2131296455;
        public static int button_scan = 2131296458;
        public static int cardIcon = 2131296463;
        public static int cardView = 2131296464;
        public static int codeScanView = 2131296484;
        public static int codeType = 2131296485;
        public static int code_description = 2131296486;
        public static int com = 2131296488;
        public static int company = 2131296499;
        public static int content = 2131296508;
        public static int contentContainer = 2131296509;
        public static int contentErrorMessage = 2131296510;
        public static int dateMessage = 2131296525;
        public static int description = 2131296533;
        public static int dotIndicator = 2131296551;
        public static int edtCode = 2131296568;
        public static int edtContent = 2131296569;
        public static int edtDes = 2131296570;
        public static int edtID = 2131296571;
        public static int edtMessage = 2131296572;
        public static int edtName = 2131296573;
        public static int edtSubject = 2131296574;
        public static int edtTitle = 2131296575;
        public static int edtUrl = 2131296576;
        public static int email = 2131296578;
        public static int emailMessage = 2131296579;
        public static int endDate = 2131296584;
        public static int endTime = 2131296585;
        public static int errorMessage = 2131296590;
        public static int expand = 2131296593;
        public static int expand_infor = 2131296595;
        public static int frBanner = 2131296614;
        public static int frContainer = 2131296615;
        public static int frHistoryContainer = 2131296616;
        public static int frNative = 2131296617;
        public static int gmailTag = 2131296629;
        public static int hotmailTag = 2131296648;
        public static int http = 2131296649;
        public static int https = 2131296650;
        public static int icloudTag = 2131296651;
        public static int id = 2131296656;
        public static int idErrorMessage = 2131296657;
        public static int idTab = 2131296658;
        public static int imageView2 = 2131296664;
        public static int image_view = 2131296665;
        public static int imgBack = 2131296666;
        public static int imgCategory = 2131296667;
        public static int imgCopy = 2131296668;
        public static int imgMore = 2131296669;
        public static int imgPermission = 2131296670;
        public static int imgSave = 2131296671;
        public static int imgShare = 2131296672;
        public static int imgType = 2131296673;
        public static int infor = 2131296678;
        public static int item = 2131296687;
        public static int ivAllDay = 2131296689;
        public static int ivBack = 2131296690;
        public static int ivClose = 2131296691;
        public static int ivDelete = 2131296692;
        public static int ivDone = 2131296693;
        public static int ivExportToImage = 2131296694;
        public static int ivExportToPDF = 2131296695;
        public static int ivFavorite = 2131296696;
        public static int ivFlag = 2131296697;
        public static int ivHome = 2131296699;
        public static int ivIcon = 2131296700;
        public static int ivIntro = 2131296701;
        public static int ivLanguage = 2131296702;
        public static int ivLanguages = 2131296703;
        public static int ivLogo = 2131296704;
        public static int ivMore = 2131296705;
        public static int ivPage = 2131296706;
        public static int ivRename = 2131296707;
        public static int ivShareAsImage = 2131296708;
        public static int ivShareAsPdf = 2131296709;
        public static int ivSound = 2131296710;
        public static int ivThumb = 2131296711;
        public static int ivUnableDownload = 2131296712;
        public static int ivUnableView = 2131296713;
        public static int ivVibrate = 2131296714;
        public static int iv_close = 2131296715;
        public static int lAds = 2131296718;
        public static int lCountry = 2131296719;
        public static int lDelete = 2131296720;
        public static int lEmpty = 2131296721;
        public static int lExportToImage = 2131296722;
        public static int lExportToPDF = 2131296723;
        public static int lLanguages = 2131296724;
        public static int lReason0 = 2131296725;
        public static int lReason1 = 2131296726;
        public static int lReason2 = 2131296727;
        public static int lReason3 = 2131296728;
        public static int lReason4 = 2131296729;
        public static int lRename = 2131296730;
        public static int lScroll = 2131296731;
        public static int lShareAsImage = 2131296732;
        public static int lShareAsPdf = 2131296733;
        public static int lTitle = 2131296734;
        public static int lToolbar = 2131296735;
        public static int lUnableToDownload = 2131296736;
        public static int lUnableToView = 2131296737;
        public static int language = 2131296739;
        public static int lavLoading = 2131296741;
        public static int layoutAction = 2131296744;
        public static int layoutContent = 2131296745;
        public static int layoutId = 2131296746;
        public static int layoutToolbar = 2131296747;
        public static int layoutType = 2131296748;
        public static int layoutUrl = 2131296749;
        public static int linear = 2131296757;
        public static int linearContent = 2131296758;
        public static int linearEmail = 2131296759;
        public static int linearEnd = 2131296760;
        public static int linearFav = 2131296761;
        public static int linearId = 2131296762;
        public static int linearLink = 2131296763;
        public static int linearName = 2131296764;
        public static int linearPhone = 2131296765;
        public static int linearStart = 2131296766;
        public static int linearSubject = 2131296767;
        public static int linearTag = 2131296768;
        public static int linearTitle = 2131296769;
        public static int linear_empty = 2131296770;
        public static int linerName = 2131296771;
        public static int linerPassword = 2131296772;
        public static int linkMessage = 2131296773;
        public static int main = 2131296779;
        public static int message = 2131296808;
        public static int middle = 2131296810;
        public static int more = 2131296818;
        public static int name = 2131296847;
        public static int nameMessage = 2131296848;
        public static int native_ad_view = 2131296849;
        public static int nav_bottom = 2131296855;
        public static int password = 2131296908;
        public static int passwordMessage = 2131296909;
        public static int phoneMessage = 2131296916;
        public static int phoneNumber = 2131296917;
        public static int progress_bar = 2131296924;
        public static int qrImage = 2131296928;
        public static int rBtn = 2131296929;
        public static int rBtnReason0 = 2131296930;
        public static int rBtnReason1 = 2131296931;
        public static int rBtnReason2 = 2131296932;
        public static int rBtnReason3 = 2131296933;
        public static int rBtnReason4 = 2131296934;
        public static int rcvDocuments = 2131296939;
        public static int rcvItems = 2131296940;
        public static int rcvLanguage = 2131296941;
        public static int rcvLanguages = 2131296942;
        public static int rcvPages = 2131296943;
        public static int rcvSocial = 2131296944;
        public static int rcvType = 2131296945;
        public static int requestPermission = 2131296949;
        public static int rvHistory = 2131296962;
        public static int scrollView2 = 2131296972;
        public static int securePassword = 2131296984;
        public static int spinner = 2131297011;
        public static int startDate = 2131297025;
        public static int startTime = 2131297027;
        public static int subject = 2131297036;
        public static int tab = 2131297040;
        public static int tabBarcode = 2131297041;
        public static int tabCreate = 2131297042;
        public static int tabQrCode = 2131297044;
        public static int tabScan = 2131297045;
        public static int tab_layout = 2131297046;
        public static int text = 2131297060;
        public static int textView2 = 2131297068;
        public static int textView3 = 2131297069;
        public static int textView4 = 2131297070;
        public static int textView5 = 2131297071;
        public static int textView6 = 2131297072;
        public static int title = 2131297084;
        public static int titleErrorMessage = 2131297086;
        public static int toolBar = 2131297090;
        public static int tv = 2131297107;
        public static int tvCodeDetail = 2131297108;
        public static int tvContent = 2131297109;
        public static int tvContinue = 2131297110;
        public static int tvCountry = 2131297111;
        public static int tvCreate = 2131297112;
        public static int tvCreateQr = 2131297113;
        public static int tvDes = 2131297114;
        public static int tvDocument = 2131297115;
        public static int tvDone = 2131297116;
        public static int tvEmpty = 2131297117;
        public static int tvFeedback = 2131297118;
        public static int tvGrantLater = 2131297120;
        public static int tvLanguage = 2131297121;
        public static int tvLastModifier = 2131297122;
        public static int tvLink = 2131297123;
        public static int tvLoadingAds = 2131297124;
        public static int tvMessage = 2131297125;
        public static int tvMsg = 2131297126;
        public static int tvName = 2131297127;
        public static int tvNext = 2131297128;
        public static int tvPage = 2131297129;
        public static int tvPassword = 2131297130;
        public static int tvPrivacy = 2131297132;
        public static int tvProblem = 2131297133;
        public static int tvQrCode = 2131297134;
        public static int tvReason = 2131297135;
        public static int tvSecure = 2131297136;
        public static int tvTitle = 2131297137;
        public static int tvType = 2131297138;
        public static int tvVersion = 2131297139;
        public static int tv_add_contact = 2131297140;
        public static int tv_add_event = 2131297141;
        public static int tv_amazon = 2131297142;
        public static int tv_call = 2131297144;
        public static int tv_connect = 2131297145;
        public static int tv_copy = 2131297146;
        public static int tv_ebay = 2131297148;
        public static int tv_open_url = 2131297150;
        public static int tv_save = 2131297151;
        public static int tv_search = 2131297152;
        public static int tv_send_email = 2131297153;
        public static int tv_send_mail = 2131297154;
        public static int tv_send_sms = 2131297155;
        public static int tv_share = 2131297156;
        public static int tv_type = 2131297157;
        public static int txtCode = 2131297159;
        public static int txtContent = 2131297160;
        public static int txtCreate = 2131297161;
        public static int txtDate = 2131297162;
        public static int txtDelete = 2131297163;
        public static int txtFavorite = 2131297164;
        public static int txtMessage = 2131297165;
        public static int txtSelect = 2131297166;
        public static int txtWelcome = 2131297167;
        public static int urlTab = 2131297173;
        public static int vShowInterAds = 2131297177;
        public static int viewLine = 2131297182;
        public static int viewPager = 2131297183;
        public static int vpIntro = 2131297193;
        public static int vp_main = 2131297194;
        public static int warnIcon = 2131297195;
        public static int warningContent = 2131297196;
        public static int warningEmail = 2131297197;
        public static int warningID = 2131297198;
        public static int warningLink = 2131297199;
        public static int warningName = 2131297200;
        public static int warningPassword = 2131297201;
        public static int warningPhone = 2131297202;
        public static int warningTitle = 2131297203;
        public static int wifiName = 2131297206;
        public static int www = 2131297215;
    }

    /**
     * Lưu trữ tất cả tài nguyên loại layout được sử dụng trong ứng dụng
     */
    public static final class layout {
        private layout() {
        }

        public static int activity_barcode_image = 2131492892;
        public static int activity_barcode_type = 2131492893;
        public static int activity_document_saved = 2131492894;
        public static int activity_document_scan_result = 2131492895;
        public static int activity_favorite = 2131492896;
        public static int activity_feature = 2131492897;
        public static int activity_generate = 2131492898;
        public static int activity_generate_barcode = 2131492899;
        public static int activity_history_result = 2131492900;
        public static int activity_intro = 2131492901;
        public static int activity_language = 2131492902;
        public static int activity_main = 2131492903;
        public static int activity_permission = 2131492904;
        public static int activity_scan_result = 2131492905;
        public static int activity_social = 2131492906;
        public static int activity_splash = 2131492907;
        public static int activity_success_generate = 2131492908;
        public static int activity_tip = 2131492909;
        public static int activity_uninstall_problem = 2131492910;
        public static int activity_uninstall_reason = 2131492911;
        public static int activity_view_document = 2131492912;
        public static int admob_ad_template_small_custom = 2131492917;
        public static int ads_template_fullscreen_custom = 2131492920;
        public static int bottom_sheet_document_more = 2131492925;
        public static int bottom_sheet_history = 2131492926;
        public static int custom_ads_native_as_button = 2131492935;
        public static int custom_ads_template_medium = 2131492936;
        public static int custom_ads_template_medium_2 = 2131492937;
        public static int dialog_clear = 2131492954;
        public static int dialog_export = 2131492955;
        public static int dialog_native_full_screen = 2131492957;
        public static int dialog_permission = 2131492958;
        public static int dialog_rename = 2131492959;
        public static int dialog_request_permission = 2131492960;
        public static int dialog_share = 2131492961;
        public static int dialog_welcome = 2131492962;
        public static int fragment_barcode_action = 2131492964;
        public static int fragment_calendar = 2131492965;
        public static int fragment_calendar_action = 2131492966;
        public static int fragment_contact = 2131492967;
        public static int fragment_contact_action = 2131492968;
        public static int fragment_create = 2131492969;
        public static int fragment_created_history = 2131492970;
        public static int fragment_document = 2131492971;
        public static int fragment_email = 2131492972;
        public static int fragment_email_action = 2131492973;
        public static int fragment_generate_barcode = 2131492974;
        public static int fragment_gererate_qr_code = 2131492975;
        public static int fragment_history = 2131492976;
        public static int fragment_home = 2131492977;
        public static int fragment_intro = 2131492978;
        public static int fragment_message = 2131492979;
        public static int fragment_message_action = 2131492980;
        public static int fragment_native_full_screen = 2131492981;
        public static int fragment_phone = 2131492982;
        public static int fragment_phone_action = 2131492983;
        public static int fragment_scan = 2131492984;
        public static int fragment_scan_history = 2131492985;
        public static int fragment_setting = 2131492986;
        public static int fragment_social = 2131492987;
        public static int fragment_text = 2131492988;
        public static int fragment_text_action = 2131492989;
        public static int fragment_website = 2131492990;
        public static int fragment_website_action = 2131492991;
        public static int fragment_wifi = 2131492992;
        public static int fragment_wifi_action = 2131492993;
        public static int item_barcode_type = 2131492996;
        public static int item_code_type = 2131492997;
        public static int item_document = 2131492998;
        public static int item_history = 2131492999;
        public static int item_language = 2131493000;
        public static int item_languages = 2131493001;
        public static int item_page_document = 2131493002;
        public static int item_social = 2131493003;
        public static int layout_big_foreground_notification = 2131493004;
        public static int layout_foreground_notification = 2131493005;
        public static int native_custom_small_like_banner = 2131493084;
        public static int template_spinner_item = 2131493119;
    }

    /**
     * Lưu trữ tất cả tài nguyên hình ảnh được sử dụng trong ứng dụng
     */
    public static final class drawable {
        private drawable() {
        }

        public static int background_scan = 2131165483;
        public static int bg_ads_ad_custom = 2131165485;
        public static int bg_ads_ad_text = 2131165486;
        public static int bg_ads_custom = 2131165487;
        public static int bg_btn_2 = 2131165488;
        public static int bg_btn_cancel = 2131165489;
        public static int bg_btn_install_ads_custom = 2131165491;
        public static int bg_btn_native_ads = 2131165492;
        public static int bg_btn_ok = 2131165493;
        public static int bg_button = 2131165494;
        public static int bg_button_disable = 2131165495;
        public static int bg_button_white = 2131165496;
        public static int bg_create = 2131165497;
        public static int bg_dialog_bottom = 2131165498;
        public static int bg_error = 2131165499;
        public static int bg_grey = 2131165500;
        public static int bg_language = 2131165501;
        public static int bg_language_selected = 2131165502;
        public static int bg_language_unselected = 2131165503;
        public static int bg_native_ads = 2131165504;
        public static int bg_qr = 2131165505;
        public static int bg_scan = 2131165506;
        public static int bg_tab = 2131165507;
        public static int bg_tag = 2131165508;
        public static int bg_text = 2131165509;
        public static int code_scanner = 2131165518;
        public static int flash = 2131165569;
        public static int flash_on = 2131165570;
        public static int ic_action_add_contact = 2131165573;
        public static int ic_action_add_to_event = 2131165574;
        public static int ic_action_amazone = 2131165575;
        public static int ic_action_call = 2131165576;
        public static int ic_action_connect = 2131165577;
        public static int ic_action_copy = 2131165578;
        public static int ic_action_ebay = 2131165579;
        public static int ic_action_open_url = 2131165580;
        public static int ic_action_search_web = 2131165581;
        public static int ic_action_send_mail = 2131165582;
        public static int ic_action_send_sms = 2131165583;
        public static int ic_arabic = 2131165584;
        public static int ic_arrow_down = 2131165586;
        public static int ic_arrow_right = 2131165587;
        public static int ic_arrow_up = 2131165588;
        public static int ic_back = 2131165589;
        public static int ic_back_to_home = 2131165590;
        public static int ic_barcode = 2131165591;
        public static int ic_barcode_2 = 2131165592;
        public static int ic_bengali = 2131165593;
        public static int ic_bin = 2131165594;
        public static int ic_bin_red = 2131165595;
        public static int ic_bts_delete = 2131165596;
        public static int ic_bts_rename = 2131165597;
        public static int ic_building = 2131165598;
        public static int ic_bulb = 2131165599;
        public static int ic_calendar = 2131165600;
        public static int ic_calendar_black = 2131165601;
        public static int ic_checked_language = 2131165608;
        public static int ic_close = 2131165611;
        public static int ic_contact = 2131165612;
        public static int ic_copy = 2131165613;
        public static int ic_create_selected = 2131165614;
        public static int ic_create_unselected = 2131165615;
        public static int ic_document_more = 2131165616;
        public static int ic_done = 2131165617;
        public static int ic_email = 2131165618;
        public static int ic_english = 2131165619;
        public static int ic_export_to_image = 2131165620;
        public static int ic_export_to_pdf = 2131165621;
        public static int ic_facebook = 2131165622;
        public static int ic_fav = 2131165623;
        public static int ic_favorite = 2131165624;
        public static int ic_favorite_unmark = 2131165625;
        public static int ic_feedback = 2131165626;
        public static int ic_french = 2131165627;
        public static int ic_german = 2131165628;
        public static int ic_gift = 2131165629;
        public static int ic_hindi = 2131165630;
        public static int ic_history_selected = 2131165631;
        public static int ic_history_unselected = 2131165632;
        public static int ic_home_generate_barcode = 2131165633;
        public static int ic_home_generate_calender = 2131165634;
        public static int ic_home_generate_contact = 2131165635;
        public static int ic_home_generate_email = 2131165636;
        public static int ic_home_generate_phone = 2131165637;
        public static int ic_home_generate_sms = 2131165638;
        public static int ic_home_generate_social = 2131165639;
        public static int ic_home_generate_text = 2131165640;
        public static int ic_home_generate_website = 2131165641;
        public static int ic_home_generate_wifi = 2131165642;
        public static int ic_imenu_create = 2131165643;
        public static int ic_imenu_document_selected = 2131165644;
        public static int ic_imenu_document_unselected = 2131165645;
        public static int ic_imenu_history = 2131165646;
        public static int ic_imenu_history_selected = 2131165647;
        public static int ic_imenu_history_unselected = 2131165648;
        public static int ic_imenu_home = 2131165649;
        public static int ic_imenu_home_selected = 2131165650;
        public static int ic_imenu_home_unselected = 2131165651;
        public static int ic_imenu_scan = 2131165652;
        public static int ic_imenu_scan_selected = 2131165653;
        public static int ic_imenu_scan_unselected = 2131165654;
        public static int ic_imenu_setting = 2131165655;
        public static int ic_imenu_setting_selected = 2131165656;
        public static int ic_imenu_setting_unselected = 2131165657;
        public static int ic_indonesian = 2131165658;
        public static int ic_infor = 2131165659;
        public static int ic_instagram = 2131165660;
        public static int ic_italian = 2131165661;
        public static int ic_korean = 2131165663;
        public static int ic_language = 2131165664;
        public static int ic_launcher_background = 2131165665;
        public static int ic_launcher_foreground = 2131165666;
        public static int ic_link = 2131165667;
        public static int ic_location = 2131165668;
        public static int ic_lock = 2131165669;
        public static int ic_mail = 2131165673;
        public static int ic_message = 2131165674;
        public static int ic_more = 2131165675;
        public static int ic_notif = 2131165680;
        public static int ic_notif_generate = 2131165681;
        public static int ic_notif_history = 2131165682;
        public static int ic_notif_scan = 2131165683;
        public static int ic_person = 2131165684;
        public static int ic_phone = 2131165685;
        public static int ic_photo = 2131165686;
        public static int ic_portuguese = 2131165687;
        public static int ic_privacy = 2131165688;
        public static int ic_qr = 2131165689;
        public static int ic_rbtn = 2131165690;
        public static int ic_rbtn_checked = 2131165691;
        public static int ic_rbtn_unchecked = 2131165692;
        public static int ic_rename = 2131165693;
        public static int ic_russian = 2131165694;
        public static int ic_save = 2131165695;
        public static int ic_scan_selected = 2131165696;
        public static int ic_scan_unselected = 2131165697;
        public static int ic_security_mode = 2131165699;
        public static int ic_selected = 2131165700;
        public static int ic_setting_selected = 2131165701;
        public static int ic_setting_unselected = 2131165702;
        public static int ic_share = 2131165703;
        public static int ic_share_as_image = 2131165704;
        public static int ic_share_as_pdf = 2131165705;
        public static int ic_shortcut_create = 2131165706;
        public static int ic_shortcut_scan = 2131165707;
        public static int ic_shortcut_uninstall = 2131165708;
        public static int ic_social = 2131165709;
        public static int ic_sound = 2131165710;
        public static int ic_spanish = 2131165711;
        public static int ic_spotify = 2131165712;
        public static int ic_subject = 2131165713;
        public static int ic_telegram = 2131165714;
        public static int ic_telephone = 2131165715;
        public static int ic_text = 2131165716;
        public static int ic_text_square = 2131165717;
        public static int ic_tick = 2131165718;
        public static int ic_tiktok = 2131165719;
        public static int ic_unable_to_recognize = 2131165720;
        public static int ic_unable_to_scan = 2131165721;
        public static int ic_unchecked_language = 2131165722;
        public static int ic_unselect = 2131165723;
        public static int ic_version = 2131165724;
        public static int ic_vibrate = 2131165725;
        public static int ic_warning = 2131165726;
        public static int ic_website = 2131165727;
        public static int ic_whatsapp = 2131165728;
        public static int ic_wifi = 2131165729;
        public static int ic_wifi_blue = 2131165730;
        public static int ic_x = 2131165731;
        public static int ic_youtube = 2131165732;
        public static int img_need_camera_access_1 = 2131165735;
        public static int img_need_camera_access_2 = 2131165736;
        public static int img_welcome = 2131165737;
        public static int indicator_1 = 2131165739;
        public static int indicator_2 = 2131165740;
        public static int indicator_3 = 2131165741;
        public static int indicator_4 = 2131165742;
        public static int intro_1 = 2131165743;
        public static int intro_2 = 2131165744;
        public static int intro_3 = 2131165745;
        public static int intro_4 = 2131165746;
        public static int iv_arabic_egypt = 2131165747;
        public static int iv_arabic_iraq = 2131165748;
        public static int iv_arabic_jordan = 2131165749;
        public static int iv_arabic_morocco = 2131165750;
        public static int iv_arabic_saudi = 2131165751;
        public static int iv_chinese_china = 2131165752;
        public static int iv_chinese_hongkong = 2131165753;
        public static int iv_english_canada = 2131165754;
        public static int iv_english_india = 2131165755;
        public static int iv_english_sa = 2131165756;
        public static int iv_english_uk = 2131165757;
        public static int iv_english_us = 2131165758;
        public static int iv_flag_00 = 2131165759;
        public static int iv_flag_01 = 2131165760;
        public static int iv_flag_02 = 2131165761;
        public static int iv_flag_03 = 2131165762;
        public static int iv_flag_04 = 2131165763;
        public static int iv_flag_05 = 2131165764;
        public static int iv_flag_06 = 2131165765;
        public static int iv_flag_07 = 2131165766;
        public static int iv_flag_08 = 2131165767;
        public static int iv_flag_09 = 2131165768;
        public static int iv_flag_10 = 2131165769;
        public static int iv_flag_11 = 2131165770;
        public static int iv_flag_12 = 2131165771;
        public static int iv_flag_13 = 2131165772;
        public static int iv_flag_14 = 2131165773;
        public static int iv_flag_15 = 2131165774;
        public static int iv_flag_16 = 2131165775;
        public static int iv_flag_17 = 2131165776;
        public static int iv_home_btn_document = 2131165777;
        public static int iv_home_btn_qr = 2131165778;
        public static int iv_languages_00 = 2131165779;
        public static int iv_languages_01 = 2131165780;
        public static int iv_languages_02 = 2131165781;
        public static int iv_languages_03 = 2131165782;
        public static int iv_languages_08 = 2131165783;
        public static int iv_portuguese_brazil = 2131165784;
        public static int iv_portuguese_portugal = 2131165785;
        public static int iv_spanish_colombia = 2131165786;
        public static int iv_spanish_mexico = 2131165787;
        public static int iv_spanish_peru = 2131165788;
        public static int iv_spanish_spain = 2131165789;
        public static int logo = 2131165791;
        public static int logo_round_corner = 2131165792;
        public static int logo_rounded = 2131165793;
        public static int rect_border_rounded_10 = 2131165888;
        public static int rect_light_grey_border_rounded_10 = 2131165889;
        public static int rect_round_left_8 = 2131165890;
        public static int rect_rounded_10 = 2131165891;
        public static int rect_rounded_2 = 2131165892;
        public static int selector_bg_check = 2131165893;
        public static int selector_button = 2131165894;
        public static int selector_check = 2131165895;
        public static int selector_switch = 2131165896;
        public static int toogle_disable = 2131165900;
        public static int toogle_enable = 2131165901;
    }

    /**
     * Lưu trữ tất cả tài nguyên loại string được sử dụng trong ứng dụng
     */
    public static final class string {
        private string() {
        }

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886214;
        public static int gcm_defaultSenderId = 2131886363;
        public static int google_api_key = 2131886367;
        public static int google_app_id = 2131886368;
        public static int google_crash_reporting_api_key = 2131886369;
        public static int google_storage_bucket = 2131886370;
        public static int project_id = 2131886584;
        public static int _11_digits_1_checksum_digit = 2131886080;
        public static int _12_digits_1_checksum_digit = 2131886081;
        public static int _7_digits_1_checksum_digit = 2131886082;
        public static int accept = 2131886110;
        public static int access_permission = 2131886111;
        public static int action_wifi_add_network_already_exists = 2131886112;
        public static int action_wifi_add_network_failed = 2131886113;
        public static int action_wifi_add_network_refused = 2131886114;
        public static int action_wifi_add_network_successful = 2131886115;
        public static int action_wifi_add_network_unknown_error = 2131886116;
        public static int action_wifi_already_added_label = 2131886117;
        public static int action_wifi_connection_error_wifi_not_activated = 2131886118;
        public static int action_wifi_connection_from_app = 2131886119;
        public static int action_wifi_connection_from_wifi_settings = 2131886120;
        public static int action_wifi_connection_title_label = 2131886121;
        public static int action_wifi_failure_added_label = 2131886122;
        public static int action_wifi_password_copy_label = 2131886123;
        public static int action_wifi_success_added_label = 2131886124;
        public static int add_contact = 2131886125;
        public static int add_to_event = 2131886126;
        public static int add_to_favorite = 2131886127;
        public static int address = 2131886128;
        public static int address_title = 2131886129;
        public static int admob_app_id = 2131886130;
        public static int advanced = 2131886131;
        public static int align_qr_code_barcode_within_the_frame = 2131886132;
        public static int all_day = 2131886133;
        public static int allow_permission = 2131886134;
        public static int amazon = 2131886135;
        public static int amazon_url = 2131886136;
        public static int fb_app_id = 2131886356;
        public static int facebook_client_token = 2131886350;
        public static int app_name = 2131886139;
        public static int apply = 2131886153;
        public static int arabic = 2131886154;
        public static int arabic_egypt = 2131886155;
        public static int arabic_iraq = 2131886156;
        public static int arabic_jordan = 2131886157;
        public static int arabic_morocco = 2131886158;
        public static int arabic_saudi = 2131886159;
        public static int avoid_reflections_by_reducing_screen_brightness_if_scanning_from_a_screen = 2131886160;
        public static int barcode = 2131886163;
        public static int barcode_aztec_description_label = 2131886164;
        public static int barcode_codabar_description_label = 2131886165;
        public static int barcode_code_128_description_label = 2131886166;
        public static int barcode_code_39_description_label = 2131886167;
        public static int barcode_code_93_description_label = 2131886168;
        public static int barcode_content = 2131886169;
        public static int barcode_data_matrix_description_label = 2131886170;
        public static int barcode_ean_13_description_label = 2131886171;
        public static int barcode_ean_8_description_label = 2131886172;
        public static int barcode_industrial_description_label = 2131886173;
        public static int barcode_itf_description_label = 2131886174;
        public static int barcode_not_found_in_bitmap = 2131886175;
        public static int barcode_pdf_417_description_label = 2131886176;
        public static int barcode_upc_a_description_label = 2131886177;
        public static int barcode_upc_e_description_label = 2131886178;
        public static int bengali = 2131886179;
        public static int birthday = 2131886180;
        public static int birthday_title = 2131886181;
        public static int calendar = 2131886188;
        public static int call = 2131886189;
        public static int camera = 2131886197;
        public static int cancel = 2131886198;
        public static int canceled = 2131886199;
        public static int chinese = 2131886203;
        public static int chinese_china = 2131886204;
        public static int chinese_hongkong = 2131886205;
        public static int choose_what_works_best_for_you = 2131886206;
        public static int clear_all_history = 2131886207;
        public static int code = 2131886211;
        public static int code_title = 2131886212;
        public static int com = 2131886213;
        public static int company = 2131886256;
        public static int company_title = 2131886257;
        public static int connect = 2131886258;
        public static int contact = 2131886259;
        public static int content = 2131886260;
        public static int content_ = 2131886261;
        public static int content_title = 2131886262;
        public static int continue_ = 2131886263;
        public static int copy = 2131886264;
        public static int copy_password = 2131886265;
        public static int country_cn = 2131886267;
        public static int country_usa = 2131886268;
        public static int country_vn = 2131886269;
        public static int create = 2131886270;
        public static int create_qr_amp_barcode = 2131886271;
        public static int create_qr_code = 2131886272;
        public static int created = 2131886273;
        public static int dd_mm_yyyy = 2131886274;
        public static int delete = 2131886277;
        public static int deleted = 2131886278;
        public static int description = 2131886279;
        public static int description_title = 2131886280;
        public static int difficult_to_use = 2131886282;
        public static int digits = 2131886283;
        public static int do_you_want_to_clear_all_history = 2131886284;
        public static int document = 2131886285;
        public static int don_t_forget_to_test_that_your_qr_code_is_working_correctly_before_using_it = 2131886286;
        public static int don_t_get_too_close_qr_code_barcode = 2131886287;
        public static int don_t_uninstall_yet = 2131886288;
        public static int done = 2131886289;
        public static int download_successful_restarting_app_in_5_seconds = 2131886290;
        public static int ebay = 2131886292;
        public static int ebay_url = 2131886293;
        public static int effortless_scanning_and_qr_code_creation_at_your_fingertips = 2131886294;
        public static int email = 2131886295;
        public static int email_ = 2131886296;
        public static int email_rating = 2131886297;
        public static int email_title = 2131886298;
        public static int end = 2131886299;
        public static int end_time_must_be_after_start_time = 2131886300;
        public static int end_title = 2131886301;
        public static int english = 2131886302;
        public static int english_canada = 2131886303;
        public static int english_india = 2131886304;
        public static int english_sa = 2131886305;
        public static int english_uk = 2131886306;
        public static int english_us = 2131886307;
        public static int ensure_good_lighting_and_hold_your_device_steady = 2131886308;
        public static int enter = 2131886309;
        public static int enter_a_description = 2131886310;
        public static int enter_a_message = 2131886311;
        public static int enter_content = 2131886312;
        public static int enter_the_link = 2131886313;
        public static int enter_title = 2131886314;
        public static int enter_your_address = 2131886315;
        public static int enter_your_company_address = 2131886316;
        public static int enter_your_email = 2131886317;
        public static int enter_your_name = 2131886318;
        public static int enter_your_password = 2131886319;
        public static int enter_your_phone_number = 2131886320;
        public static int enter_your_ssid = 2131886321;
        public static int enter_your_subject = 2131886322;
        public static int error_barcode_39_regex_error_message = 2131886324;
        public static int error_barcode_93_regex_error_message = 2131886325;
        public static int error_barcode_codabar_regex_error_message = 2131886326;
        public static int error_barcode_encoding_iso_8859_1_error_message = 2131886327;
        public static int error_barcode_encoding_us_ascii_error_message = 2131886328;
        public static int error_barcode_itf_error_message = 2131886329;
        public static int error_barcode_none_character_message = 2131886330;
        public static int error_barcode_not_a_number_message = 2131886331;
        public static int error_barcode_qr_email_missing_message = 2131886332;
        public static int error_barcode_qr_localisation_missing_message = 2131886333;
        public static int error_barcode_qr_phone_number_missing_message = 2131886334;
        public static int error_barcode_qr_url_format_message = 2131886335;
        public static int error_barcode_upc_e_not_start_with_0_error_message = 2131886336;
        public static int error_barcode_wrong_key_message = 2131886337;
        public static int error_barcode_wrong_length_message = 2131886338;
        public static int even_number_of_digits = 2131886340;
        public static int every_day = 2131886341;
        public static int explore = 2131886342;
        public static int export = 2131886343;
        public static int export_to_image = 2131886344;
        public static int export_to_pdf = 2131886345;
        public static int exported = 2131886346;
        public static int failed_to_save_image = 2131886351;
        public static int favorite = 2131886355;
        public static int feedback = 2131886358;
        public static int file_name_cannot_blank = 2131886359;
        public static int file_name_is_duplicated = 2131886360;
        public static int flash = 2131886361;
        public static int french = 2131886362;
        public static int general = 2131886364;
        public static int german = 2131886365;
        public static int gmail_tag = 2131886366;
        public static int granted_latter = 2131886371;
        public static int has_error_now = 2131886372;
        public static int has_error_when_start_camera = 2131886373;
        public static int has_error_while_deleting = 2131886374;
        public static int has_error_while_exporting = 2131886375;
        public static int has_error_while_get_document = 2131886376;
        public static int has_error_while_renaming = 2131886377;
        public static int has_error_while_request_code_scanner = 2131886378;
        public static int has_error_while_save_document = 2131886379;
        public static int has_error_while_scan_document = 2131886380;
        public static int hebrew = 2131886381;
        public static int hello_blank_fragment = 2131886382;
        public static int hindi = 2131886384;
        public static int history = 2131886385;
        public static int home = 2131886386;
        public static int hotmail_tag = 2131886387;
        public static int http = 2131886388;
        public static int https = 2131886389;
        public static int icloud_tag = 2131886390;
        public static int id = 2131886392;
        public static int id_ = 2131886393;
        public static int image_file = 2131886394;
        public static int image_saved_to_gallery = 2131886395;
        public static int includes_text_and_images = 2131886397;
        public static int indonesian = 2131886399;
        public static int information_on_barcode = 2131886400;
        public static int intent_chooser_mail_title = 2131886401;
        public static int invalid_date = 2131886403;
        public static int irish = 2131886404;
        public static int italian = 2131886405;
        public static int japanese = 2131886407;
        public static int korean = 2131886408;
        public static int language = 2131886409;
        public static int link = 2131886410;
        public static int link_ = 2131886411;
        public static int malay = 2131886429;
        public static int message = 2131886453;
        public static int message_intro_1 = 2131886454;
        public static int message_intro_2 = 2131886455;
        public static int message_intro_3 = 2131886456;
        public static int message_intro_4 = 2131886457;
        public static int message_title = 2131886458;
        public static int name = 2131886522;
        public static int name_ = 2131886523;
        public static int name_title = 2131886524;
        public static int network_name = 2131886530;
        public static int network_name_ = 2131886531;
        public static int next = 2131886532;
        public static int no_email_client_installed = 2131886533;
        public static int none = 2131886534;
        public static int open = 2131886549;
        public static int open_url = 2131886550;
        public static int others = 2131886551;
        public static int password = 2131886552;
        public static int password_ = 2131886553;
        public static int password_title = 2131886554;
        public static int phone = 2131886560;
        public static int phone_number = 2131886561;
        public static int phone_number_ = 2131886562;
        public static int phone_title = 2131886563;
        public static int photo = 2131886564;
        public static int please_enter = 2131886565;
        public static int please_enter_a_new_name = 2131886566;
        public static int please_enter_a_valid = 2131886567;
        public static int please_enter_a_valid_barcode = 2131886568;
        public static int please_enter_a_valid_email_address = 2131886569;
        public static int please_enter_a_valid_phone_number = 2131886570;
        public static int please_enter_a_valid_url = 2131886571;
        public static int please_enter_content = 2131886572;
        public static int please_enter_title = 2131886573;
        public static int please_enter_valid_values_to_generate_qr_code_barcode = 2131886574;
        public static int please_enter_your_name = 2131886575;
        public static int please_enter_your_password = 2131886576;
        public static int please_enter_your_ssid = 2131886577;
        public static int please_select_at_least_one = 2131886578;
        public static int please_select_language = 2131886579;
        public static int portuguese = 2131886580;
        public static int portuguese_brazil = 2131886581;
        public static int portuguese_portugal = 2131886582;
        public static int privacy = 2131886583;
        public static int qr = 2131886585;
        public static int qr_code = 2131886586;
        public static int qr_code_content = 2131886587;
        public static int qrcode_barcode_not_found_in_image = 2131886588;
        public static int recipient_number = 2131886595;
        public static int recipient_number_ = 2131886596;
        public static int remove_from_favorites = 2131886597;
        public static int rename = 2131886598;
        public static int renamed = 2131886599;
        public static int result = 2131886600;
        public static int russian = 2131886601;
        public static int save = 2131886609;
        public static int save_document = 2131886610;
        public static int scan = 2131886611;
        public static int scan_qr_code = 2131886612;
        public static int scanned = 2131886613;
        public static int search = 2131886614;
        public static int search_web = 2131886616;
        public static int security_mode = 2131886620;
        public static int select_scan_types = 2131886622;
        public static int select_the_qr_or_barcode_to_create = 2131886623;
        public static int send_email = 2131886625;
        public static int send_sms = 2131886627;
        public static int setting = 2131886628;
        public static int share = 2131886629;
        public static int share_as_image = 2131886630;
        public static int share_as_pdf = 2131886631;
        public static int share_with = 2131886632;
        public static int social = 2131886635;
        public static int sound = 2131886636;
        public static int spanish = 2131886637;
        public static int spanish_colombia = 2131886638;
        public static int spanish_mexico = 2131886639;
        public static int spanish_peru = 2131886640;
        public static int spanish_spain = 2131886641;
        public static int ssid_title = 2131886642;
        public static int start = 2131886643;
        public static int start_time = 2131886644;
        public static int start_title = 2131886645;
        public static int still_want_to_uninstall = 2131886647;
        public static int subject = 2131886648;
        public static int subject_title = 2131886650;
        public static int telephone = 2131886653;
        public static int text = 2131886655;
        public static int text_without_special_characters = 2131886656;
        public static int there_are_no_entries_here = 2131886657;
        public static int there_are_no_phone_numbers = 2131886658;
        public static int this_action_can_contain_ads = 2131886659;
        public static int this_app_requires_access_to_the_camera_and_image_file_permission_to_scan_qr_codes = 2131886660;
        public static int this_app_requires_access_to_the_camera_to_scan_qr_codes = 2131886661;
        public static int time = 2131886662;
        public static int time_title = 2131886663;
        public static int tips_to_use = 2131886664;
        public static int title = 2131886665;
        public static int title_ = 2131886666;
        public static int title_intro_1 = 2131886667;
        public static int title_intro_2 = 2131886668;
        public static int title_intro_3 = 2131886669;
        public static int title_intro_4 = 2131886670;
        public static int title_title = 2131886671;
        public static int too_many_ads = 2131886672;
        public static int try_again = 2131886673;
        public static int type = 2131886674;
        public static int type_title = 2131886675;
        public static int unable_to_recognize_the_barcode = 2131886676;
        public static int unable_to_scan_the_qr_code = 2131886677;
        public static int uninstall = 2131886678;
        public static int unmark_favorite = 2131886679;
        public static int uppercase_letters_without_special_characters = 2131886680;
        public static int urdu = 2131886681;
        public static int url = 2131886682;
        public static int url_title = 2131886683;
        public static int version = 2131886684;
        public static int vibrate = 2131886685;
        public static int vietnamese = 2131886686;
        public static int warning = 2131886687;
        public static int website = 2131886689;
        public static int welcome_to_qr_code_scanner = 2131886690;
        public static int wep = 2131886691;
        public static int what_problems_do_you_encounter_during_use = 2131886692;
        public static int why_uninstall = 2131886693;
        public static int wifi = 2131886694;
        public static int wpa_wpa2 = 2131886695;
        public static int www = 2131886696;
        public static int you_need_to_allow_permission_to_be_able_to_fully_utilize_the_app_s_features = 2131886697;
        public static int you_need_to_allow_the_requested_permissions_to_be_able_to_fully_utilize_the_app_s_features = 2131886698;
        public static int your_document_has_been_saved_successfully = 2131886699;
        public static int zoom = 2131886700;
    }

    /**
     * Lưu trữ tất cả tài nguyên phông chữ được sử dụng trong ứng dụng
     */
    public static final class font {
        private font() {
        }

        public static int manrope_bold = 2131230723;
        public static int manrope_extra_bold = 2131230724;
        public static int manrope_medium = 2131230725;
        public static int manrope_regular = 2131230726;
        public static int manrope_semi_bold = 2131230727;
        public static int nunito_sans_bold = 2131230728;
        public static int nunito_sans_italic = 2131230729;
        public static int nunito_sans_medium = 2131230730;
        public static int nunito_sans_regular = 2131230731;
        public static int nunito_sans_semi_bold = 2131230732;
    }

    /**
     * Lưu trữ tất cả tài nguyên kích thước được sử dụng trong ứng dụng
     */
    public static final class dimen {
        private dimen() {
        }

        public static int card_elevation = 2131099740;
        public static int card_generator_item_corner_radius = 2131099741;
        public static int card_generator_item_height = 2131099742;
        public static int card_standard_corner_radius = 2131099743;
        public static int dialog_corner_radius = 2131099821;
        public static int history_item_margin = 2131099834;
        public static int icon_large_size = 2131099835;
        public static int icon_light_size = 2131099836;
        public static int icon_standard_size = 2131099837;
        public static int icon_x_large_size = 2131099838;
        public static int image_label_max_height = 2131099839;
        public static int image_product_size = 2131099840;
        public static int image_risk_indicator_size = 2131099841;
        public static int large_margin = 2131099845;
        public static int large_text_size = 2131099846;
        public static int medium_margin = 2131100272;
        public static int medium_text_size = 2131100273;
        public static int normal_margin = 2131100472;
        public static int normal_text_size = 2131100473;
        public static int small_margin = 2131100489;
        public static int stroke_width = 2131100490;
        public static int tab_layout_height = 2131100495;
        public static int thin_margin = 2131100497;
    }

    /**
     * Lưu trữ tất cả tài nguyên màu được sử dụng trong ứng dụng
     */
    public static final class color {
        private color() {
        }

        public static int black = 2131034166;
        public static int colorBackground = 2131034185;
        public static int colorBgAds = 2131034186;
        public static int colorDisable = 2131034187;
        public static int colorDividerAds = 2131034188;
        public static int colorError = 2131034189;
        public static int colorPrimary = 2131034190;
        public static int colorSecondary = 2131034191;
        public static int colorTextSub = 2131034192;
        public static int colorTextTitle = 2131034193;
        public static int color_normal = 2131034194;
        public static int darkGrey = 2131034223;
        public static int grey = 2131034270;
        public static int lightGrey = 2131034273;
        public static int textSub = 2131034956;
        public static int white = 2131034961;
        public static int whiteGrey = 2131034962;
    }

    /**
     * Lưu trữ tất cả tài nguyên style được sử dụng trong ứng dụng
     */
    public static final class style {
        private style() {
        }

        public static int AppTheme_AppBarLayout_Style = 2131951627;
        public static int AppTheme_AutoCompleteTextView_TextInputLayoutStyle = 2131951628;
        public static int AppTheme_AutoCompleteTextView_TextInputLayoutThemeOverlay = 2131951629;
        public static int AppTheme_BottomNavigationView_ActiveIndicator_Style = 2131951630;
        public static int AppTheme_BottomNavigationView_Style = 2131951631;
        public static int AppTheme_CardView_Material3 = 2131951632;
        public static int AppTheme_Chip = 2131951633;
        public static int AppTheme_Chip_Text = 2131951634;
        public static int AppTheme_Dialog_TextButton_Style = 2131951635;
        public static int AppTheme_Dialog_Title = 2131951636;
        public static int AppTheme_InputEditTextCaptionFont = 2131951637;
        public static int AppTheme_MaterialAlertDialog = 2131951638;
        public static int AppTheme_MaterialButton = 2131951639;
        public static int AppTheme_NavigationRailView_ActiveIndicator_Style = 2131951640;
        public static int AppTheme_NavigationRailView_Style = 2131951641;
        public static int AppTheme_Slider = 2131951642;
        public static int AppTheme_TabLayout_TextAppearance = 2131951643;
        public static int AppTheme_TextInputLayoutStyle = 2131951644;
        public static int AppTheme_TextView_Appearance_Normal_Error = 2131951645;
        public static int AppTheme_TextView_Appearance_Normal_Link = 2131951646;
        public static int AppTheme_TextView_Appearance_Normal_Primary = 2131951647;
        public static int AppTheme_TextView_Appearance_Normal_Secondary = 2131951648;
        public static int AppTheme_TextView_Appearance_Subtitle = 2131951649;
        public static int AppTheme_TextView_Appearance_Title_Primary = 2131951650;
        public static int AppTheme_TextView_Appearance_Title_Variant = 2131951651;
        public static int AppTheme_ToolBar_TextAppearance = 2131951652;
        public static int Base_Theme_BaseProject = 2131951731;
        public static int mBtn = 2131952841;
        public static int mMeta = 2131952842;
        public static int mMeta_m1 = 2131952843;
        public static int mMeta_m2 = 2131952844;
        public static int mSingleLine = 2131952845;
        public static int mText = 2131952846;
        public static int OverflowMenu = 2131951971;
        public static int ScreenBackground = 2131952004;
        public static int TextHeader1 = 2131952193;
        public static int TextHeader2 = 2131952194;
        public static int TextHeader3 = 2131952195;
        public static int TextNormal = 2131952196;
        public static int TextSubTitle = 2131952197;
        public static int TextWarning = 2131952198;
        public static int Theme_BaseProject = 2131952221;
    }

    /**
     * Lưu trữ tất cả tài nguyên thư mục xml được sử dụng trong ứng dụng
     */
    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132082690;
        public static int data_extraction_rules = 2132082691;
        public static int file_paths = 2132082692;
        public static int remote_config_default = 2132082695;
        public static int shortcuts = 2132082696;
    }

    /**
     * Lưu trữ tất cả tài nguyên mipmap được sử dụng trong ứng dụng
     */
    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;
    }

    /**
     * Lưu trữ tất cả tài nguyên raw được sử dụng trong ứng dụng
     */
    public static final class raw {
        private raw() {
        }

        public static int anim_done = 2131820544;
        public static int anim_empty = 2131820545;
        public static int anim_scan = 2131820546;
        public static int click = 2131820548;
        public static int content_missing = 2131820549;
        public static int loading_splash_blue = 2131820555;
        public static int permission = 2131820557;
        public static int swipe_left = 2131820558;
        public static int zxing_beep = 2131820559;
    }

    /**
     * Lưu trữ tất cả tài nguyên thuộc tính được sử dụng trong ứng dụng
     */
    public static final class attr {
        private attr() {
        }

        public static int barHeight = 2130903142;
        public static int cardUseCompatPadding = 2130903205;
        public static int colorMedium = 2130903298;
        public static int colorNegative = 2130903299;
        public static int colorPositive = 2130903323;
        public static int colorUnknown = 2130903353;
        public static int contents_text = 2130903393;
        public static int fab_background_tint = 2130903543;
        public static int fab_icon_root = 2130903544;
        public static int fab_icon_tint = 2130903545;
        public static int fontFamily = 2130903587;
        public static int highBarColor = 2130903631;
        public static int iconHeaderId = 2130903644;
        public static int iconRes = 2130903646;
        public static int isOpen = 2130903676;
        public static int lowBarColor = 2130903840;
        public static int mediumBarColor = 2130903903;
        public static int open = 2130903985;
        public static int overlay_mask_color = 2130903988;
        public static int startIconTint = 2130904163;
        public static int startIconTintFocused = 2130904164;
        public static int text = 2130904234;
        public static int textColor = 2130904278;
        public static int textSize = 2130904296;
        public static int title_text = 2130904346;
        public static int viewfinder_corner_color = 2130904396;
        public static int viewfinder_corner_thickness = 2130904397;
        public static int viewfinder_radius = 2130904398;
    }

    /**
     * Lưu trữ mảng tất cả tài nguyên styleable được sử dụng trong ứng dụng
     */
    public static final class styleable {

        private styleable() {
        }

        public static int[] ExpandableCardView = {
                R.attr.cardUseCompatPadding, R.attr.isOpen
        };

        public static int ExpandableCardView_cardUseCompatPadding = 0x00000000;

        public static int ExpandableCardView_isOpen = 0x00000001;

        public static int[] ExpandableView = {
                R.attr.iconHeaderId, R.attr.open
        };
        public static int ExpandableView_iconHeaderId = 0x00000000;
        public static int ExpandableView_open = 0x00000001;

        public static int[] FloatingActionMenu = {
                R.attr.fab_background_tint, R.attr.fab_icon_root, R.attr.fab_icon_tint
        };
        public static int FloatingActionMenu_fab_background_tint = 0x00000000;
        public static int FloatingActionMenu_fab_icon_root = 0x00000001;
        public static int FloatingActionMenu_fab_icon_tint = 0x00000002;

        public static int[] HorizontalGraphView = {
                R.attr.barHeight, R.attr.fontFamily, R.attr.highBarColor, R.attr.lowBarColor, R.attr.mediumBarColor, R.attr.textColor, R.attr.textSize
        };
        public static int HorizontalGraphView_barHeight = 0x00000000;
        public static int HorizontalGraphView_fontFamily = 0x00000001;
        public static int HorizontalGraphView_highBarColor = 0x00000002;
        public static int HorizontalGraphView_lowBarColor = 0x00000003;
        public static int HorizontalGraphView_mediumBarColor = 0x00000004;
        public static int HorizontalGraphView_textColor = 0x00000005;
        public static int HorizontalGraphView_textSize = 0x00000006;

        public static int[] ScanOverlay = {
                R.attr.overlay_mask_color, R.attr.viewfinder_corner_color, R.attr.viewfinder_corner_thickness, R.attr.viewfinder_radius
        };
        public static int ScanOverlay_overlay_mask_color = 0x00000000;
        public static int ScanOverlay_viewfinder_corner_color = 0x00000001;
        public static int ScanOverlay_viewfinder_corner_thickness = 0x00000002;
        public static int ScanOverlay_viewfinder_radius = 0x00000003;

        public static int[] BarcodeParsedView = {
                R.attr.contents_text, R.attr.title_text
        };
        public static int BarcodeParsedView_contents_text = 0x00000000;
        public static int BarcodeParsedView_title_text = 0x00000001;

        public static int[] CardIconTextView = {
                R.attr.iconRes, R.attr.text
        };
        public static int CardIconTextView_iconRes = 0x00000000;
        public static int CardIconTextView_text = 0x00000001;

        public static int[] CustomTextInputLayout = {
                R.attr.startIconTint, R.attr.startIconTintFocused
        };
        public static int CustomTextInputLayout_startIconTint = 0x00000000;
        public static int CustomTextInputLayout_startIconTintFocused = 0x00000001;
    }
}
