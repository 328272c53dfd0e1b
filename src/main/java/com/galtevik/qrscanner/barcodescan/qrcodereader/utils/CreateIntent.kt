/*
 * Turns decoded scan content, either ZXing parsed results or raw strings, into Intents that open
 * other apps: the calendar, contacts, mail, dialer, SMS, browser, web search and Wi-Fi settings.
 * Each public function stands alone and returns an Intent that has not been started, so the caller
 * must start it. Nullable parsed fields fall back to "" before being stored as extras. Two private
 * helpers are shared: one for single-value contact inserts and one for SMS views.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.utils

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract

import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.client.result.CalendarParsedResult
import com.google.zxing.client.result.EmailAddressParsedResult
import com.google.zxing.client.result.SMSParsedResult
import com.google.zxing.client.result.TelParsedResult
import com.galtevik.qrscanner.barcodescan.qrcodereader.R

/**
 * Opens the system screen for adding Wi-Fi networks, using its raw action string. No network list
 * is attached as an extra.
 */
fun addWifiNetworksIntent(): Intent {
    return Intent("android.settings.WIFI_ADD_NETWORKS")
}

/**
 * ACTION_EDIT with the event item MIME type opens a calendar editor, prefilled from extras under
 * the calendar provider's keys ("beginTime", "endTime", "title" and so on).
 */
fun addEventIntent(parsedResult: CalendarParsedResult): Intent {
    val intent = Intent(Intent.ACTION_EDIT)
    intent.type = "vnd.android.cursor.item/event"
    // The event is all-day only when both ends are all-day, so an all-day start with a timed end
    // stays timed. The end flag's getter is deprecated, which is why the warning is suppressed.
    @Suppress("DEPRECATION") val allDay = parsedResult.isStartAllDay && parsedResult.isEndAllDay
    intent.putExtra("allDay", allDay)
    intent.putExtra("beginTime", parsedResult.startTimestamp)
    // An event with no end (-1) leaves the end to the calendar app.
    if (parsedResult.endTimestamp >= 0) intent.putExtra("endTime", parsedResult.endTimestamp)
    intent.putExtra("title", parsedResult.summary ?: "")
    intent.putExtra("eventLocation", parsedResult.location ?: "")
    intent.putExtra("description", parsedResult.description ?: "")
    intent.putExtra("organizer", parsedResult.organizer ?: "")
    return intent
}

/**
 * Opens the contact insert form. Only the first name and first address are used. Phones, phone
 * types, emails and email types map by index to the primary, secondary and tertiary slots, so a
 * card with four numbers keeps only the first three. Each array is checked separately, and types
 * pair with values only by position.
 */
fun addContactIntent(parsedResult: AddressBookParsedResult): Intent {
    val intent = Intent(Intent.ACTION_INSERT)
    intent.type = ContactsContract.RawContacts.CONTENT_TYPE
    val names: Array<String>? = parsedResult.names
    // Both a null and an empty array are skipped, so indexing [0] never throws.
    if (names != null && names.isNotEmpty()) {
        intent.putExtra(ContactsContract.Intents.Insert.NAME, names[0] ?: "")
    }
    intent.putExtra(ContactsContract.Intents.Insert.COMPANY, parsedResult.org ?: "")
    intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, parsedResult.title ?: "")
    val addresses: Array<String>? = parsedResult.addresses
    if (addresses != null && addresses.isNotEmpty()) {
        intent.putExtra(ContactsContract.Intents.Insert.POSTAL, addresses[0] ?: "")
    }
    val phoneNumbers: Array<String>? = parsedResult.phoneNumbers
    if (phoneNumbers != null) {
        if (phoneNumbers.isNotEmpty()) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumbers[0] ?: "")
        }
        if (phoneNumbers.size > 1) {
            intent.putExtra(
                ContactsContract.Intents.Insert.SECONDARY_PHONE,
                phoneNumbers[1] ?: ""
            )
        }
        if (phoneNumbers.size > 2) {
            intent.putExtra(
                ContactsContract.Intents.Insert.TERTIARY_PHONE,
                phoneNumbers[2] ?: ""
            )
        }
    }
    val phoneTypes: Array<String>? = parsedResult.phoneTypes
    if (phoneTypes != null) {
        if (phoneTypes.isNotEmpty()) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, phoneTypes[0] ?: "")
        }
        if (phoneTypes.size > 1) {
            intent.putExtra(
                ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE,
                phoneTypes[1] ?: ""
            )
        }
        if (phoneTypes.size > 2) {
            intent.putExtra(
                ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE,
                phoneTypes[2] ?: ""
            )
        }
    }
    val emails: Array<String>? = parsedResult.emails
    if (emails != null) {
        if (emails.isNotEmpty()) {
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, emails[0] ?: "")
        }
        if (emails.size > 1) {
            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_EMAIL, emails[1] ?: "")
        }
        if (emails.size > 2) {
            intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_EMAIL, emails[2] ?: "")
        }
    }
    val emailTypes: Array<String>? = parsedResult.emailTypes
    if (emailTypes != null) {
        if (emailTypes.isNotEmpty()) {
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, emailTypes[0] ?: "")
        }
        if (emailTypes.size > 1) {
            intent.putExtra(
                ContactsContract.Intents.Insert.SECONDARY_EMAIL_TYPE,
                emailTypes[1] ?: ""
            )
        }
        if (emailTypes.size > 2) {
            intent.putExtra(
                ContactsContract.Intents.Insert.TERTIARY_EMAIL_TYPE,
                emailTypes[2] ?: ""
            )
        }
    }
    intent.putExtra(ContactsContract.Intents.Insert.NOTES, parsedResult.note ?: "")
    return intent
}

/**
 * Shared by addEmailIntent and addPhoneNumberIntent. A null or blank value still yields the insert
 * intent, just with no field prefilled.
 */
private fun addValueIntoContactIntent(name: String, value: String?): Intent {
    val intent = Intent(Intent.ACTION_INSERT)
    intent.type = ContactsContract.RawContacts.CONTENT_TYPE
    if (!value.isNullOrBlank()) {
        intent.putExtra(name, value)
    }
    return intent
}

fun addEmailIntent(parsedResult: EmailAddressParsedResult): Intent {

    // Only the first recipient is used. A null or empty recipient list gives null, so no email
    // extra is set.
    return addValueIntoContactIntent(
        ContactsContract.Intents.Insert.EMAIL,
        parsedResult.tos?.takeIf { it.isNotEmpty() }?.first()
    )
}

fun addPhoneNumberIntent(parsedResult: TelParsedResult): Intent {
    return addValueIntoContactIntent(
        ContactsContract.Intents.Insert.PHONE,
        parsedResult.number
    )
}

/**
 * ACTION_SENDTO with a mailto URI limits handlers to mail apps. With no recipient the URI is bare
 * "mailto:" and the user fills in the address. The returned Intent is the chooser wrapping the
 * mail intent, titled from a string resource.
 */
fun sendEmailIntent(context: Context, parsedResult: EmailAddressParsedResult): Intent {
    val recipient = parsedResult.tos?.takeIf { it.isNotEmpty() }?.first() ?: ""
    val uri = Uri.parse("mailto:$recipient")
    val intent = Intent(Intent.ACTION_SENDTO, uri)
    intent.putExtra(Intent.EXTRA_SUBJECT, parsedResult.subject ?: "")
    intent.putExtra(Intent.EXTRA_TEXT, parsedResult.body ?: "")
    return Intent.createChooser(
        intent,
        context.getString(R.string.intent_chooser_mail_title)
    )
}
/**
 * ACTION_DIAL only fills in the dialer and places no call. The argument is parsed as a whole URI,
 * so it must already carry the "tel:" scheme, as telURI does.
 */
fun callNumberIntent(phoneNumber: String): Intent {
    return Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumber))
}

fun callPhoneNumberIntent(parsedResult: TelParsedResult): Intent {
    return callNumberIntent(parsedResult.telURI)
}

/**
 * ACTION_VIEW on the SMS URI that ZXing builds lets a messaging app open its composer with the
 * number and body.
 */
private fun sendSmsIntent(uri: String): Intent {
    return Intent(Intent.ACTION_VIEW, Uri.parse(uri))
}

fun createSendSmsToSmsNumberIntent(parsedResult: SMSParsedResult): Intent {
    return sendSmsIntent(parsedResult.smsuri)
}

/**
 * The query goes in the SearchManager.QUERY extra, and whichever app handles ACTION_WEB_SEARCH
 * runs it.
 */
fun createWebSearchIntent(query: String): Intent {
    val intent = Intent(Intent.ACTION_WEB_SEARCH)
    intent.putExtra(SearchManager.QUERY, query)
    return intent
}

fun createOpenUrlIntent(content: String): Intent {
    var result = content
    // The scheme is matched in any case, as in "HTTPS://EXAMPLE.COM", and lower-cased for the
    // handlers, whose filters match it as written.
    if (!result.startsWith("http://", ignoreCase = true) && !result.startsWith("https://", ignoreCase = true)) {
        result = "http://$result"
    }
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    // CATEGORY_BROWSABLE restricts matches to activities that accept links opened from a browser
    // context.
    intent.addCategory(Intent.CATEGORY_BROWSABLE)
    intent.setDataAndNormalize(Uri.parse(result))
    return intent
}
