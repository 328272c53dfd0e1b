/*
 * Loads a set of Long settings from Firebase Remote Config at startup, tells the caller through
 * InitListener whether loading finished within a time limit, and copies the values into local
 * preferences. initRemoteConfig drives startup. It configures Firebase, then starts
 * fetchAndActivate, a real-time update listener and a lifecycleScope timer, which all share the
 * isInit and isTimedOut flags so that a result arriving after the timer has fired is not reported.
 * Once a config is active, getAllConfigsToLocal reads each key with getRemoteLongValue and assigns
 * it to the matching property, whose setter stores it as a JSON string under the same key;
 * getDefaultConfigs stores fixed literals instead. Each getter parses the stored string back and
 * falls back to a literal when nothing is stored, so the properties can be read before any fetch
 * has happened.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.SharePreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * All state lives in this singleton: the two flags below and, through SharePreferencesManager, the
 * stored values. Every caller in the process therefore sees the same values, and callbacks still
 * pending from one initRemoteConfig call read the same flags as a later call.
 */
object RemoteConfig {
    /**
     * Each key names both the Remote Config parameter read in getAllConfigsToLocal and the
     * preference entry that the matching property reads and writes. Renaming a constant changes
     * the server lookup and the storage slot together, so values saved under the old name would no
     * longer be read.
     */
    private const val REMOTE_SPLASH_ADS = "remote_splash_ads"
    private const val REMOTE_BANNER_SPLASH = "remote_banner_splash"
    private const val REMOTE_NATIVE_COLLAPSIBLE_SPLASH = "remote_native_collapsible_splash"
    private const val REMOTE_NATIVE_LANGUAGE = "remote_native_language"
    private const val REMOTE_NATIVE_CHOOSE_FEATURE = "remote_native_choose_feature"
    private const val REMOTE_NATIVE_INTRO = "remote_native_intro"
    private const val REMOTE_NATIVE_FULL_SCREEN_INTRO = "remote_native_full_screen_intro"
    private const val REMOTE_NATIVE_FULL_SCREEN_INTRO_2 = "remote_native_full_screen_intro_2"
    private const val REMOTE_INTER_INTRO = "remote_inter_intro"
    private const val REMOTE_NATIVE_OUTSIDE = "remote_native_outside"
    private const val REMOTE_INTER_HOME = "remote_inter_home"
    private const val REMOTE_INTER_TAB_HOME = "remote_inter_tab_home"
    private const val REMOTE_NATIVE_HOME = "remote_native_home"
    private const val REMOTE_BANNER_HOME = "remote_banner_home"
    private const val REMOTE_NATIVE_COLLAPSIBLE_HOME = "remote_native_collapsible_home"
    private const val REMOTE_INTER_OTHER = "remote_inter_other"
    private const val REMOTE_NATIVE_OTHER = "remote_native_other"
    private const val REMOTE_BANNER_OTHER = "remote_banner_other"
    private const val REMOTE_NATIVE_UNINSTALL_PROBLEM = "remote_native_uninstall_problem"
    private const val REMOTE_INTER_UNINSTALL_PROBLEM = "remote_inter_uninstall_problem"
    private const val REMOTE_NATIVE_UNINSTALL_REASON = "remote_native_uninstall_reason"
    private const val REMOTE_NATIVE_SETTING = "remote_native_setting"
    private const val REMOTE_ON_RESUME = "remote_on_resume"
    private const val REMOTE_TIME_SHOW_INTER = "remote_time_show_inter"
    private const val REMOTE_NATIVE_FULL_SCREEN_AFTER_INTER = "remote_native_full_screen_after_inter"

    /**
     * These flags live in the singleton; each initRemoteConfig call clears them as it starts.
     */
    private var isInit = false
    /**
     * Only the timer coroutine in initRemoteConfig sets this. Once it is true, the fetch, update
     * and error paths stop calling initListener, just as isInit being true stops the timer from
     * reporting onFailure.
     */
    private var isTimedOut = false

    /**
     * Every property in this object follows this pattern with its own key and fallback: the value
     * is kept as JSON text in preferences, and the getter parses it on each read, so there is no
     * in-memory copy.
     */
    var remoteSplashAds: Long
        get() {
            // This fallback is returned when SharePreferencesManager gives back null for the key.
            // getDefaultConfigs writes the same literal, so reading before and after that call
            // gives the same number.
            var result: Long = 2
            val s: String? = SharePreferencesManager.get(REMOTE_SPLASH_ADS)
            if (s != null) {
                // A new Gson and TypeToken are built on every access. The TypeToken supplies the
                // Long type, so fromJson returns a Long (the text 5 gives 5L) rather than a
                // Double.
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                // A stored JSON null literal parses to null and takes the elvis fallback, giving
                // 2. Text that is not a JSON number makes fromJson throw, and nothing here catches
                // that, so the read fails instead of falling back.
                result = json.fromJson(s, type) ?: 2
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            // Gson writes the Long as bare number text, so 7L is stored as the string 7, which is
            // the form the getter parses back. The write happens on every assignment, even when
            // the value is unchanged.
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_SPLASH_ADS, s)
        }

    var remoteBannerSplash: Long
        get() {
            // This is the only property whose fallback is 0 rather than 1 or 2, and
            // getDefaultConfigs writes 0 for it as well.
            var result: Long = 0
            val s: String? = SharePreferencesManager.get(REMOTE_BANNER_SPLASH)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 0
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_BANNER_SPLASH, s)
        }

    var remoteNativeCollapsibleSplash: Long
        get() {
            var result: Long = 2
            val s: String? = SharePreferencesManager.get(REMOTE_NATIVE_COLLAPSIBLE_SPLASH)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 2
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_NATIVE_COLLAPSIBLE_SPLASH, s)
        }

    var remoteNativeLanguage: Long
        get() {
            var result: Long = 1
            val s: String? = SharePreferencesManager.get(REMOTE_NATIVE_LANGUAGE)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 1
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_NATIVE_LANGUAGE, s)
        }

    var remoteNativeChooseFeature: Long
        get() {
            var result: Long = 1
            val s: String? = SharePreferencesManager.get(REMOTE_NATIVE_CHOOSE_FEATURE)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 1
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_NATIVE_CHOOSE_FEATURE, s)
        }

    var remoteNativeIntro: Long
        get() {
            var result: Long = 1
            val s: String? = SharePreferencesManager.get(REMOTE_NATIVE_INTRO)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 1
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_NATIVE_INTRO, s)
        }

    var remoteNativeFullScreenIntro: Long
        get() {
            var result: Long = 1
            val s: String? = SharePreferencesManager.get(REMOTE_NATIVE_FULL_SCREEN_INTRO)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 1
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_NATIVE_FULL_SCREEN_INTRO, s)
        }

    var remoteNativeFullScreenIntro2: Long
        get() {
            var result: Long = 1
            val s: String? = SharePreferencesManager.get(REMOTE_NATIVE_FULL_SCREEN_INTRO_2)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 1
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_NATIVE_FULL_SCREEN_INTRO_2, s)
        }

    var remoteInterIntro: Long
        get() {
            var result: Long = 1
            val s: String? = SharePreferencesManager.get(REMOTE_INTER_INTRO)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 1
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_INTER_INTRO, s)
        }

    var remoteNativeOutside: Long
        get() {
            var result: Long = 1
            val s: String? = SharePreferencesManager.get(REMOTE_NATIVE_OUTSIDE)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 1
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_NATIVE_OUTSIDE, s)
        }

    /**
     * Fallback 2 is also used by remoteSplashAds, remoteNativeCollapsibleSplash,
     * remoteInterTabHome, remoteBannerHome, remoteNativeCollapsibleHome and remoteBannerOther.
     * Every other property except remoteBannerSplash falls back to 1.
     */
    var remoteInterHome: Long
        get() {
            var result: Long = 2
            val s: String? = SharePreferencesManager.get(REMOTE_INTER_HOME)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 2
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_INTER_HOME, s)
        }

    var remoteInterTabHome: Long
        get() {
            var result: Long = 2
            val s: String? = SharePreferencesManager.get(REMOTE_INTER_TAB_HOME)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 2
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_INTER_TAB_HOME, s)
        }

    var remoteNativeHome: Long
        get() {
            var result: Long = 1
            val s: String? = SharePreferencesManager.get(REMOTE_NATIVE_HOME)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 1
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_NATIVE_HOME, s)
        }

    var remoteBannerHome: Long
        get() {
            var result: Long = 2
            val s: String? = SharePreferencesManager.get(REMOTE_BANNER_HOME)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 2
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_BANNER_HOME, s)
        }

    var remoteNativeCollapsibleHome: Long
        get() {
            var result: Long = 2
            val s: String? = SharePreferencesManager.get(REMOTE_NATIVE_COLLAPSIBLE_HOME)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 2
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_NATIVE_COLLAPSIBLE_HOME, s)
        }

    var remoteInterOther: Long
        get() {
            var result: Long = 1
            val s: String? = SharePreferencesManager.get(REMOTE_INTER_OTHER)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 1
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_INTER_OTHER, s)
        }

    var remoteNativeOther: Long
        get() {
            var result: Long = 1
            val s: String? = SharePreferencesManager.get(REMOTE_NATIVE_OTHER)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 1
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_NATIVE_OTHER, s)
        }

    var remoteBannerOther: Long
        get() {
            var result: Long = 2
            val s: String? = SharePreferencesManager.get(REMOTE_BANNER_OTHER)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 2
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_BANNER_OTHER, s)
        }

    var remoteNativeUninstallProblem: Long
        get() {
            var result: Long = 1
            val s: String? = SharePreferencesManager.get(REMOTE_NATIVE_UNINSTALL_PROBLEM)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 1
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_NATIVE_UNINSTALL_PROBLEM, s)
        }

    var remoteInterUninstallProblem: Long
        get() {
            var result: Long = 1
            val s: String? = SharePreferencesManager.get(REMOTE_INTER_UNINSTALL_PROBLEM)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 1
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_INTER_UNINSTALL_PROBLEM, s)
        }

    var remoteNativeUninstallReason: Long
        get() {
            var result: Long = 1
            val s: String? = SharePreferencesManager.get(REMOTE_NATIVE_UNINSTALL_REASON)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 1
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_NATIVE_UNINSTALL_REASON, s)
        }

    var remoteNativeSetting: Long
        get() {
            var result: Long = 1
            val s: String? = SharePreferencesManager.get(REMOTE_NATIVE_SETTING)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 1
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_NATIVE_SETTING, s)
        }

    var remoteOnResume: Long
        get() {
            var result: Long = 1
            val s: String? = SharePreferencesManager.get(REMOTE_ON_RESUME)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 1
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_ON_RESUME, s)
        }

    var remoteTimeShowInter: Long
        get() {
            var result: Long = 1
            val s: String? = SharePreferencesManager.get(REMOTE_TIME_SHOW_INTER)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 1
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_TIME_SHOW_INTER, s)
        }

    /**
     * To add a stored value, add a key constant, a property with this same getter and setter
     * pattern, a line in getAllConfigsToLocal, and a literal in getDefaultConfigs equal to the
     * getter's fallback; otherwise the two ways of filling preferences drift apart.
     */
    var remoteNativeFullScreenAfterInter: Long
        get() {
            var result: Long = 1
            val s: String? = SharePreferencesManager.get(REMOTE_NATIVE_FULL_SCREEN_AFTER_INTER)
            if (s != null) {
                val json = Gson()
                val type = object : TypeToken<Long>() {}.type
                result = json.fromJson(s, type) ?: 1
            }
            return result
        }
        set(value) {
            val json = Gson()
            val type = object : TypeToken<Long>() {}.type
            val s = json.toJson(value, type)
            SharePreferencesManager.put(REMOTE_NATIVE_FULL_SCREEN_AFTER_INTER, s)
        }

    /**
     * Reports through initListener whether a config became active within timeOut milliseconds
     * (8000 by default). onComplete comes from a successful fetch after a further 2000 ms, or
     * right after a real-time update is activated. onFailure comes from the timer or from an
     * update error before any load. Nothing here copies values to preferences; the caller must do
     * that, for example by calling getAllConfigsToLocal.
     */
    fun initRemoteConfig(activity: AppCompatActivity, timeOut: Long = 8000, initListener: InitListener) {
        isInit = false
        isTimedOut = false
        // getInstance returns the shared instance of the default Firebase app, so the settings,
        // defaults and update listener set below apply to the whole app, not only to this
        // activity.
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // A minimum fetch interval of 0 seconds makes every fetchAndActivate go to the backend
        // instead of reusing a recently fetched config, so each call of this method asks for the
        // current server values.
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0).build()

        // Neither this task nor setDefaultsAsync is awaited; the listener registration and the
        // fetch below start right after both calls are issued.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        // For keys listed in the remote_config_default XML resource, these defaults are what
        // getLong returns when no fetched value is active, which is what getAllConfigsToLocal
        // stores if it runs before any fetch succeeds.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_default)

        // Real-time updates are activated immediately and count as initialization. onUpdate and
        // onError can also run later, while the activity lives, so initListener may be invoked
        // again outside the startup flow; the listener is removed when the activity is destroyed.
        val registration = mFirebaseRemoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // isInit is set only once activate completes. If the timer fires between the
                // update arriving and activation finishing, onFailure is still reported, and this
                // onComplete is then suppressed. This path has no 2000 ms wait, unlike the fetch
                // path.
                mFirebaseRemoteConfig.activate().addOnCompleteListener {
                    isInit = true
                    if (!isTimedOut) {
                        initListener.onComplete()
                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                // An error of the update channel after a successful fetch changes nothing, as the
                // config did load; before one, it reports onFailure.
                if (isInit) return
                if (!isTimedOut) {
                    initListener.onFailure()
                }
            }
        })
        // LifecycleRegistry requires observers to be added on the main thread, so this method must
        // be called from there. On ON_DESTROY the update listener is removed, and lifecycleScope
        // cancels the timer coroutine at the same point, so no onFailure follows the activity's
        // destruction.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) registration.remove()
        })

        // Listener registration and this fetch both race the timeout below. Once the timeout fires,
        // neither path here will call onComplete or onFailure again for this call.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            // A failed fetch does nothing here. isInit stays false, so unless the update listener
            // activates a config, the caller learns of the failure only through onError or through
            // onFailure from the timer.
            if (it.isSuccessful) {
                // isInit is set before the 2000 ms wait starts, so a timer that expires during the
                // wait sees a finished load and stays quiet, and the result is still delivered as
                // a late onComplete.
                isInit = true
                val handler = Handler(Looper.getMainLooper())
                // Traced with the default timeOut: a fetch done at 3000 ms gives onComplete at
                // 5000 ms; a fetch done at 7000 ms leaves the 8000 ms timer quiet and gives
                // onComplete at 9000 ms; a fetch done at 8500 ms comes after the timer has set
                // isTimedOut and called onFailure, so the onComplete posted for 10500 ms is
                // skipped.
                handler.postDelayed({
                    if (!isTimedOut) {
                        initListener.onComplete()
                    }
                }, 2000)
            }
        }
        // Dispatchers.Main runs the flag check and onFailure on the main thread, the same looper
        // the Handler above posts to. delay suspends the coroutine without blocking that thread.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            delay(timeOut)
            // With a timeOut of 0 or less, delay returns at once, so this check runs before any
            // fetch from this call can have set isInit.
            if (!isInit) {
                isTimedOut = true
                initListener.onFailure()
            }
        }
    }

    // Fetch long value from Remote Config
    fun getRemoteLongValue(key: String): Long {
        // getLong returns the activated value for the key, else the XML default, else 0 when the
        // key has neither.
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        return mFirebaseRemoteConfig.getLong(key)
    }

    /**
     * Meant to run after a config has been activated, for example from onComplete; before that,
     * getLong gives XML defaults or 0. A key missing from both stores 0, and because a stored
     * string always beats the getter's fallback, remoteInterHome, for instance, would then read 0
     * instead of 2.
     */
    fun getAllConfigsToLocal(){
        // Values are stored without any range or sign check, so whatever Long the active config
        // holds ends up in preferences as is.
        remoteSplashAds = getRemoteLongValue(REMOTE_SPLASH_ADS)
        remoteBannerSplash = getRemoteLongValue(REMOTE_BANNER_SPLASH)
        remoteNativeCollapsibleSplash = getRemoteLongValue(REMOTE_NATIVE_COLLAPSIBLE_SPLASH)
        remoteNativeLanguage = getRemoteLongValue(REMOTE_NATIVE_LANGUAGE)
        remoteNativeChooseFeature = getRemoteLongValue(REMOTE_NATIVE_CHOOSE_FEATURE)
        remoteNativeIntro = getRemoteLongValue(REMOTE_NATIVE_INTRO)
        remoteNativeFullScreenIntro = getRemoteLongValue(REMOTE_NATIVE_FULL_SCREEN_INTRO)
        remoteNativeFullScreenIntro2 = getRemoteLongValue(REMOTE_NATIVE_FULL_SCREEN_INTRO_2)
        remoteInterIntro = getRemoteLongValue(REMOTE_INTER_INTRO)
        remoteNativeOutside = getRemoteLongValue(REMOTE_NATIVE_OUTSIDE)
        remoteInterHome = getRemoteLongValue(REMOTE_INTER_HOME)
        remoteInterTabHome = getRemoteLongValue(REMOTE_INTER_TAB_HOME)
        remoteNativeHome = getRemoteLongValue(REMOTE_NATIVE_HOME)
        remoteBannerHome = getRemoteLongValue(REMOTE_BANNER_HOME)
        remoteNativeCollapsibleHome = getRemoteLongValue(REMOTE_NATIVE_COLLAPSIBLE_HOME)
        remoteInterOther = getRemoteLongValue(REMOTE_INTER_OTHER)
        remoteNativeOther = getRemoteLongValue(REMOTE_NATIVE_OTHER)
        remoteBannerOther = getRemoteLongValue(REMOTE_BANNER_OTHER)
        remoteNativeUninstallProblem = getRemoteLongValue(REMOTE_NATIVE_UNINSTALL_PROBLEM)
        remoteInterUninstallProblem = getRemoteLongValue(REMOTE_INTER_UNINSTALL_PROBLEM)
        remoteNativeUninstallReason = getRemoteLongValue(REMOTE_NATIVE_UNINSTALL_REASON)
        remoteNativeSetting = getRemoteLongValue(REMOTE_NATIVE_SETTING)
        remoteOnResume = getRemoteLongValue(REMOTE_ON_RESUME)
        remoteTimeShowInter = getRemoteLongValue(REMOTE_TIME_SHOW_INTER)
        remoteNativeFullScreenAfterInter = getRemoteLongValue(REMOTE_NATIVE_FULL_SCREEN_AFTER_INTER)

        // Each log line reads its property back through the getter, so it shows the value after
        // the JSON round trip through preferences, not the raw getLong result.
        Log.d("RemoteConfig", "=======================================")
        Log.e("RemoteConfig", "remoteSplashAds: $remoteSplashAds")
        Log.e("RemoteConfig", "remoteBannerSplash: $remoteBannerSplash")
        Log.e("RemoteConfig", "remoteNativeCollapsibleSplash: $remoteNativeCollapsibleSplash")
        Log.e("RemoteConfig", "remoteNativeLanguage: $remoteNativeLanguage")
        Log.e("RemoteConfig", "remoteNativeChooseFeature: $remoteNativeChooseFeature")
        Log.e("RemoteConfig", "remoteNativeIntro: $remoteNativeIntro")
        Log.e("RemoteConfig", "remoteNativeFullScreenIntro: $remoteNativeFullScreenIntro")
        Log.e("RemoteConfig", "remoteNativeFullScreenIntro2: $remoteNativeFullScreenIntro2")
        Log.e("RemoteConfig", "remoteInterIntro: $remoteInterIntro")
        Log.e("RemoteConfig", "remoteNativeOutside: $remoteNativeOutside")
        Log.e("RemoteConfig", "remoteInterHome: $remoteInterHome")
        Log.e("RemoteConfig", "remoteInterTabHome: $remoteInterTabHome")
        Log.e("RemoteConfig", "remoteNativeHome: $remoteNativeHome")
        Log.e("RemoteConfig", "remoteBannerHome: $remoteBannerHome")
        Log.e("RemoteConfig", "remoteNativeCollapsibleHome: $remoteNativeCollapsibleHome")
        Log.e("RemoteConfig", "remoteInterOther: $remoteInterOther")
        Log.e("RemoteConfig", "remoteNativeOther: $remoteNativeOther")
        Log.e("RemoteConfig", "remoteBannerOther: $remoteBannerOther")
        Log.e("RemoteConfig", "remoteNativeUninstallProblem: $remoteNativeUninstallProblem")
        Log.e("RemoteConfig", "remoteInterUninstallProblem: $remoteInterUninstallProblem")
        Log.e("RemoteConfig", "remoteNativeUninstallReason: $remoteNativeUninstallReason")
        Log.e("RemoteConfig", "remoteNativeSetting: $remoteNativeSetting")
        Log.e("RemoteConfig", "remoteOnResume: $remoteOnResume")
        Log.e("RemoteConfig", "remoteTimeShowInter: $remoteTimeShowInter")
        Log.e("RemoteConfig", "remoteNativeFullScreenAfterInter: $remoteNativeFullScreenAfterInter")
    }

    /**
     * Checked key by key, each literal here equals that property's getter fallback. The difference
     * is that these are persisted, so they overwrite anything getAllConfigsToLocal stored earlier.
     * Neither Firebase nor the two flags are touched.
     */
    fun getDefaultConfigs(){
        remoteSplashAds = 2
        remoteBannerSplash = 0
        remoteNativeCollapsibleSplash = 2
        remoteNativeLanguage = 1
        remoteNativeChooseFeature = 1
        remoteNativeIntro = 1
        remoteNativeFullScreenIntro = 1
        remoteNativeFullScreenIntro2 = 1
        remoteInterIntro = 1
        remoteNativeOutside = 1
        remoteInterHome = 2
        remoteInterTabHome = 2
        remoteNativeHome = 1
        remoteBannerHome = 2
        remoteNativeCollapsibleHome = 2
        remoteInterOther = 1
        remoteNativeOther = 1
        remoteBannerOther = 2
        remoteNativeUninstallProblem = 1
        remoteInterUninstallProblem = 1
        remoteNativeUninstallReason = 1
        remoteNativeSetting = 1
        remoteOnResume = 1
        remoteTimeShowInter = 1
        remoteNativeFullScreenAfterInter = 1
    }

    /**
     * initRemoteConfig is this interface's only caller here. Within one call, onComplete is
     * reported only while isTimedOut is false, and onFailure from the timer only while isInit is
     * false.
     */
    interface InitListener {
        fun onComplete()
        fun onFailure()
    }
}
