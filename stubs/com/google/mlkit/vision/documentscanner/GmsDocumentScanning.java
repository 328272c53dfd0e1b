/* Stand-in for the ML Kit document scanner: gives the client. */
package com.google.mlkit.vision.documentscanner;

import android.app.PendingIntent;
import android.content.Intent;
import com.google.android.gms.tasks.Tasks;

public final class GmsDocumentScanning {
    private GmsDocumentScanning() {
    }

    public static GmsDocumentScanner getClient(GmsDocumentScannerOptions options) {
        // Ignores the options, unlike ML Kit; the intent opens StandInScannerActivity.
        return activity -> Tasks.forResult(PendingIntent.getActivity(activity, 0,
                new Intent(activity, StandInScannerActivity.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
    }
}
