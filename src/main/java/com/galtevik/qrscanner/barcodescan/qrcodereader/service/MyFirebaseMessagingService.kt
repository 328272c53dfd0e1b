/*
 * Tags Firebase Cloud Messaging intents with a boolean extra and then passes them to the base
 * class. Message receipt defers entirely to the base class. A token refresh only produces log
 * lines.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.service

import android.content.Intent
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Constants

class MyFirebaseMessagingService: FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage : RemoteMessage) {
        super.onMessageReceived(remoteMessage)
    }

    override fun handleIntent(intent : Intent?) {
        // The extra goes on before the base class handles the intent. A null intent skips the
        // tagging and is still passed along.
        intent?.putExtra(Constants.IS_FROM_FCM , true)
        super.handleIntent(intent)
    }

    override fun onNewToken(token : String) {
        Log.d(TAG , "Refreshed token")
        sendRegistrationToServer(token)
    }

    // Only logs the call; the token is not sent anywhere.
    private fun sendRegistrationToServer(token : String) {
        Log.d(TAG , "sendRegistrationTokenToServer")
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
