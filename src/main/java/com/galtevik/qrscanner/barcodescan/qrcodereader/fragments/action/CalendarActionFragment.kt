/*
 * Shows a scanned calendar event taken from the shared Common.parsedResult and offers actions on
 * it. initData copies that result into calendar, or closes the host activity when there is none.
 * initView then renders a labeled text block and builds a VEVENT string, which generateQrCode
 * encodes into a QR image. initActionView wires the buttons that add the event, copy or mail the
 * text, toggle the text and save the image. The image is drawn asynchronously, so the bitmap field
 * may still be unset when the save button is tapped.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.client.result.CalendarParsedResult
import com.google.zxing.qrcode.QRCodeWriter
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentCalendarActionBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.addEventIntent
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.formatText
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalendarActionFragment :
    BaseFragment<FragmentCalendarActionBinding>(FragmentCalendarActionBinding::inflate) {

    /**
     * Assigned only on the main thread once drawing finishes; the save button checks isInitialized
     * because it can be tapped before that.
     */
    lateinit var bitmap: Bitmap
    private var calendar: CalendarParsedResult? = null
    /**
     * Starts true, so the first tap on expand hides txtContent and switches the icon to the down
     * arrow.
     */
    private var isContentShown = true
    /**
     * Used for all-day events, where the time of day is left out; simpleDateTime adds a 24-hour
     * time. Both format in the device's default time zone, unlike the UTC formatter below.
     */
    private val simpleDate = SimpleDateFormat("LLL dd, yyyy")
    private val simpleDateTime = SimpleDateFormat("LLL dd, yyyy HH:mm")

    // iCalendar UTC timestamp, the trailing 'Z' requires UTC time
    private val simpleDateTimeFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'").apply {
        // Because of this, a start at 10:00 in a UTC+2 zone is written with time part T080000Z.
        timeZone = TimeZone.getTimeZone("UTC")
    }


    override fun initData() {
        if (Common.parsedResult != null) {
            calendar = Common.parsedResult as CalendarParsedResult
        } else {
            // Without a parsed result there is nothing to show, so the host activity is closed
            // and initView shows nothing.
            requireActivity().finish()
        }
    }

    override fun initView() {
        // Covers the case where initData found no result and only asked the activity to finish.
        if (calendar == null) return
        // Both branches produce the same four labeled lines, title, start, end and description,
        // and put an empty string where summary or description is missing; only the date pattern
        // differs.
        val content = if (calendar?.isStartAllDay == true) {
            """
            ${getString(R.string.title_title)}${calendar!!.summary ?: ""}
            ${getString(R.string.start_title)}${simpleDate.format(calendar!!.startTimestamp)}
            ${getString(R.string.end_title)}${simpleDate.format(calendar!!.endTimestamp)}
            ${getString(R.string.description_title)}${calendar!!.description ?: ""}
        """.trimIndent()
        } else {
            """
            ${getString(R.string.title_title)}${calendar?.summary ?: ""}
            ${getString(R.string.start_title)}${simpleDateTime.format(calendar?.startTimestamp ?: "")}
            ${getString(R.string.end_title)}${simpleDateTime.format(calendar?.endTimestamp ?: "")}
            ${getString(R.string.description_title)}${calendar!!.description ?: ""}
        """.trimIndent()
        }
        binding.txtContent.text = formatText(content)
        // The header shows only the summary, while txtContent holds the full labeled text.
        binding.content.text = calendar?.summary ?: ""

        val summary = calendar?.summary ?: ""
        val dtstart = simpleDateTimeFormat.format(calendar?.startTimestamp ?: 0L)
        val dtend = simpleDateTimeFormat.format(calendar?.endTimestamp ?: 0L)
        val description = calendar?.description ?: ""
        // This event text, not the displayed labeled text, is what the QR code encodes, with
        // trimIndent leaving one property per line.
        val vEvent = """
            BEGIN:VEVENT
            SUMMARY:${summary}
            DTSTART:${dtstart}
            DTEND:${dtend}
            DESCRIPTION:${description}
            END:VEVENT
        """.trimIndent()
        generateQrCode(vEvent)
    }

    override fun initActionView() {
        binding.tvAddEvent.setOnClickListener {
            startActivity(addEventIntent(calendar!!))
        }
        binding.tvCopy.setOnClickListener {
            // Copies the rendered text, labels included, exactly as displayed.
            copyToClipboard(binding.txtContent.text.toString())

        }
        binding.tvSendMail.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")  // Hỗ trợ gửi qua email
                putExtra(Intent.EXTRA_EMAIL, "")
                putExtra(Intent.EXTRA_SUBJECT, calendar?.summary)
                putExtra(Intent.EXTRA_TEXT, binding.txtContent.text)
            }
            startActivity(intent)
        }
        binding.expand.setOnClickListener {
            isContentShown = !isContentShown
            binding.txtContent.visibility = if (isContentShown) View.VISIBLE else View.GONE
            binding.expand.setImageResource(
                if (isContentShown) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
            )

        }
        binding.tvSave.setOnClickListener {
            // Saving does nothing until a QR bitmap has been drawn.
            if (::bitmap.isInitialized) {
                Common.saveBitmapToGallery(bitmap, requireContext())
            }
        }
    }

    private fun copyToClipboard(content: String) {
        val clipboardManager =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The whole text is used both as the clip label and as the clip content.
        val clipData = ClipData.newPlainText(content, content)
        clipboardManager.setPrimaryClip(clipData)
    }

    private fun generateQrCode(textToEncode: String) {
        try {
            // 300 is the requested width and height; the drawing loop sizes the bitmap from
            // bitMatrix's own width and height.
            val size = 300
            // Encoding runs inside the try, so a WriterException thrown by encode is caught here;
            // only the drawing runs on the IO thread, and the bitmap is kept on the main thread
            // once drawn.
            val bitMatrix = QRCodeWriter().encode(
                textToEncode, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
            )
            CoroutineScope(Dispatchers.IO).launch {
                val width = bitMatrix.width
                val height = bitMatrix.height
                val drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        // Each set module becomes a black pixel and each unset one a white pixel.
                        drawn.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                    }
                }
                // Views are touched only after switching back to the main thread.
                withContext(Dispatchers.Main) {
                    bitmap = drawn
                    binding.barCodeImage.setImageBitmap(bitmap)
                }
            }
        } catch (e: WriterException) {
            // When encoding fails, no image is shown and bitmap stays unset, so saving does
            // nothing.
            e.printStackTrace()
        }
    }

}
