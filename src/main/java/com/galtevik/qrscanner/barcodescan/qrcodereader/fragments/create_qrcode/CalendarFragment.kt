/*
 * Builds a calendar-event QR code from a title, a description and start and end dates and times
 * chosen in Material pickers. Picker results go into the on-screen labels, the matching string
 * fields and the parsed timestamps, which checkTimeValid compares. showError and the title watcher
 * keep isValid in step with those values. The Create click registered with the host
 * GenerateQRActivity runs generateQrCode only when isValid is set. generateQrCode turns the fields
 * into a VEVENT text block, renders it as a 512×512 PNG, hands it to SuccessGenerateActivity and
 * stores the content through ScanDatabaseHelper.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.create_qrcode

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.GenerateQRActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.SuccessGenerateActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabaseHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentCalendarBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.gone
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setGradient
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class CalendarFragment : BaseFragment<FragmentCalendarBinding>(FragmentCalendarBinding::inflate) {
    // Tạo đối tượng Date từ thời gian hiện tại
    private val date = Date()
    /**
     * Shared by every time picker. Each picker opens at the hour and minute last confirmed,
     * because the confirm listener writes them back here; before any pick it holds the time of
     * first access.
     */
    private val calendar: Calendar by lazy { Calendar.getInstance() }

    /**
     * Parsed from the displayed strings in the default time zone. Dates are midnight of the day
     * and times are HH:mm on the epoch day, so date plus time gives comparable totals; the zone
     * offset appears in both start and end and cancels out in checkTimeValid. A null parse result
     * leaves 0.
     */
    private var timeStartTS: Long = 0
    private var timeEndTS: Long = 0
    private var dateStartTS: Long = 0
    private var dateEndTS: Long = 0


    // Tạo SimpleDateFormat với định dạng "LLL dd, yyyy"
    private val simpleDateFormat = SimpleDateFormat("LLL dd, yyyy")
    private val simpleTimeFormat = SimpleDateFormat("HH:mm")
    /**
     * Writes instants as UTC stamps, so 10:00 local on a device at UTC+2 comes out ending in
     * T080000Z.
     */
    private val simpleDateTimeFormat =
        SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Reads the joined date and time labels back in the default zone, matching the formats the
     * pickers produce.
     */
    private val localDateTimeFormat = SimpleDateFormat("LLL dd, yyyy HH:mm")

    /**
     * These mirror the label texts, and generateQrCode builds the event from them rather than from
     * the timestamps.
     */
    private var startDate = ""
    private var endDate = ""
    private var startTime = ""
    private var endTime = ""
    private var isAllDay = false
    /**
     * Gate for the Create button. It starts false, so creating is refused until the title is
     * edited, and only the title watcher and showError recompute it.
     */
    private var isValid = false
    override fun initView() {
        // Start defaults to now and end to the same day at 23:59, so the initial range is valid
        // except when the screen opens at 23:59, where start equals end.
        binding.startDate.text = simpleDateFormat.format(date)
        binding.startTime.text = simpleTimeFormat.format(date)

        binding.endDate.text = binding.startDate.text
        binding.endTime.text = "23:59"

        binding.startDate.setGradient()
        binding.startTime.setGradient()
        binding.endDate.setGradient()
        binding.endTime.setGradient()

        // Must run after the label assignments above, since it parses those labels into the
        // timestamp fields.
        initDateTime()

        (activity as? GenerateQRActivity)?.setOnClickCreate {
            if (isValid) {
                generateQrCode()
            } else Toast.makeText(
                requireContext(),
                getString(R.string.please_enter_valid_values_to_generate_qr_code_barcode),
                Toast.LENGTH_SHORT
            ).show()
        }

        binding.edtTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Requires a non-empty title and a valid time range. The warning views and error
                // background appear only for an empty title, not for a bad range.
                isValid =
                    s.toString().isNotEmpty()
                            && checkTimeValid()
                binding.warningTitle.visibility = if (s.toString().isEmpty()) View.VISIBLE else View.GONE
                binding.titleErrorMessage.visibility = if (s.toString().isEmpty()) View.VISIBLE else View.GONE

                binding.linearTitle.setBackgroundResource(if (s.toString().isEmpty()) R.drawable.bg_error else R.drawable.bg_text)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun initDateTime() {
        startDate = binding.startDate.text.toString()
        endDate = binding.endDate.text.toString()
        startTime = binding.startTime.text.toString()
        endTime = binding.endTime.text.toString()

        // Seeds the timestamps from the default labels so checkTimeValid gives a real answer
        // before any picker is used.
        dateStartTS = simpleDateFormat.parse(startDate)?.time ?: 0
        dateEndTS = simpleDateFormat.parse(endDate)?.time ?: 0
        timeStartTS = simpleTimeFormat.parse(startTime)?.time ?: 0
        timeEndTS = simpleTimeFormat.parse(endTime)?.time ?: 0
    }

    override fun initData() {

    }


    override fun initActionView() {
        // Each picker callback updates the label, string field and timestamp together, then
        // showError recomputes the error views and isValid.
        binding.startDate.setOnClickListener {
            showDatePickerDialog({
                binding.startDate.text = it
                startDate = it
                dateStartTS = simpleDateFormat.parse(it)?.time ?: 0
                showError()
            }, "start Date")
        }

        binding.startTime.setOnClickListener {
            showTimePickerDialog({
                binding.startTime.text = it
                startTime = it
                timeStartTS = simpleTimeFormat.parse(it)?.time ?: 0
                showError()
            }, "Begin Time")
        }

        binding.endDate.setOnClickListener {
            showDatePickerDialog({
                binding.endDate.text = it
                endDate = it
                dateEndTS = simpleDateFormat.parse(it)?.time ?: 0
                showError()
            }, "End Date")
        }

        binding.endTime.setOnClickListener {
            showTimePickerDialog({
                binding.endTime.text = it
                endTime = it
                timeEndTS = simpleTimeFormat.parse(it)?.time ?: 0
                showError()
            }, "End Time")
        }

        binding.ivAllDay.setOnClickListener {
            // Toggling can change validity without any date changing, so showError runs after the
            // views are switched.
            isAllDay = !isAllDay
            handleEveryday()
            showError()
        }
    }

    private fun handleEveryday() {
        if (isAllDay) {
            binding.ivAllDay.setImageResource(R.drawable.toogle_enable)
            binding.startTime.gone()
            binding.endTime.gone()
        } else {
            binding.ivAllDay.setImageResource(R.drawable.toogle_disable)
            binding.startTime.visible()
            binding.endTime.visible()
        }
    }


    /**
     * Opens on today; the tag names the dialog in the activity's fragment manager.
     */
    private fun showDatePickerDialog(
        onPositiveClick: (String) -> Unit,
        tag: String
    ) {
        MaterialDatePicker.Builder.datePicker()
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .build().apply {
                // The picker hands back the chosen day as a UTC midnight millisecond value, so it is
                // rendered in UTC to keep that day.
                addOnPositiveButtonClickListener { timeInMillis ->
                    onPositiveClick(SimpleDateFormat("LLL dd, yyyy").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(timeInMillis))
                }
            }.also {
                it.show(requireActivity().supportFragmentManager, tag)
            }
    }

    private fun showTimePickerDialog(
        onPositiveClick: (String) -> Unit,
        tag: String
    ) {
        // The device's 12/24-hour setting affects only the dial; the result is always formatted as
        // 24-hour HH:mm.
        MaterialTimePicker.Builder()
            .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
            .setTimeFormat(if (DateFormat.is24HourFormat(requireContext())) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
            .setHour(calendar.get(Calendar.HOUR_OF_DAY))
            .setMinute(calendar.get(Calendar.MINUTE))
            .build().apply {
                addOnPositiveButtonClickListener {
                    // Written into the shared calendar so the next time picker opens at this time.
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, minute)
                    onPositiveClick(simpleTimeFormat.format(calendar.time))
                }
            }.also {
                it.show(requireActivity().supportFragmentManager, tag)
            }
    }

    private fun generateQrCode() {
        val title = binding.edtTitle.text.toString()
        val des = binding.edtDes.text.toString()

        Log.e("TAG=============", "generateQrCode: ")
        // The chosen local date and time, written in UTC as the trailing Z says.
        val start = simpleDateTimeFormat.format(localDateTimeFormat.parse("$startDate $startTime")!!)
        val end = simpleDateTimeFormat.format(localDateTimeFormat.parse("$endDate $endTime")!!)

        // Human-readable summary passed to the success screen. The all-day variant shows only the
        // dates, not the hidden times.
        val event = if (!isAllDay) """
                    ${getString(R.string.title)}: $title
                    ${getString(R.string.start)}: $startDate $startTime
                    ${getString(R.string.end)}: $endDate $endTime
                    ${getString(R.string.description)}: $des
                   """.trimIndent() else """
                    ${getString(R.string.title)}: $title
                    ${getString(R.string.start)}: $startDate
                    ${getString(R.string.end)}: $endDate
                    ${getString(R.string.description)}: $des
                """.trimIndent()

        // Title and description are inserted into the VEVENT lines exactly as typed.
        val content = """
            BEGIN:VEVENT
            SUMMARY:$title
            DTSTART:$start
            DTEND:$end
            DESCRIPTION:$des
            END:VEVENT
        """.trimIndent()
        Log.e("Calendar", content)
        val bitmap = createQrCode(content)

        val stream = ByteArrayOutputStream()
        // The PNG bytes travel in the intent under the key "bimap".
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()

        (activity as? GenerateQRActivity)?.showInterCreate {
            val intent =
                Intent(requireContext(), SuccessGenerateActivity::class.java)
            intent.putExtra("bimap", byteArray)
            intent.putExtra("event", event)
            intent.putExtra("image", R.drawable.ic_calendar)
            intent.putExtra("name", R.string.calendar)
            intent.putExtra("content", title)
            it.launch(intent)
        }


        // Stores the VEVENT text with the title and the current time under the type "CALENDAR".
        ScanDatabaseHelper.getInstance().insertData(
            content,
            title,
            Calendar.getInstance().timeInMillis,
            "CALENDAR",
            1,
            0
        )

    }

    private fun createQrCode(data: String): Bitmap {
        // The UTF-8 hint lets non-ASCII titles encode, and the matrix is requested at the bitmap's
        // exact 512×512 size.
        val bitMatrix = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, 512, 512, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        val bmpQrCode =
            Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565)

        // Copies each matrix cell to one pixel, 262,144 setPixel calls in all, with i as the x and
        // j as the y coordinate in both.
        for (i in 0 until 512) {
            for (j in 0 until 512) {
                bmpQrCode.setPixel(i, j, if (bitMatrix[i, j]) Color.BLACK else Color.WHITE)
            }
        }
        return bmpQrCode
    }

    /**
     * All-day mode allows equal dates. Timed events need the end strictly after the start, so
     * 10:00 to 10:00 on the same day fails while 10:00 to 10:01 passes.
     */
    private fun checkTimeValid(): Boolean {
        return if (isAllDay) {
            dateStartTS <= dateEndTS
        } else (dateStartTS + timeStartTS < dateEndTS + timeEndTS)
    }

    private fun showError() {
        // Shows the date error views exactly when the range check fails, then combines the same
        // check with a non-empty title into isValid.
        binding.bgErr.visibility = if (checkTimeValid()) View.GONE else View.VISIBLE
        binding.dateMessage.visibility = if (checkTimeValid()) View.GONE else View.VISIBLE
        isValid = checkTimeValid() && binding.edtTitle.text.toString().isNotEmpty()
    }

}
