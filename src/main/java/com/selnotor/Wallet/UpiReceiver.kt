/*
 * Receives the broadcast sent after a user picks a target from a chooser and keeps the chosen
 * app's package name in a shared static field. If the component is missing, the field falls back
 * to the default name.
 */
package com.selnotor.Wallet

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.content.IntentCompat

class UpiReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val componentName = IntentCompat.getParcelableExtra(
            intent,
            Intent.EXTRA_CHOSEN_COMPONENT,
            ComponentName::class.java
        )
        
        selectedPackageName = componentName?.packageName ?: DEFAULT_PACKAGE_NAME
        Log.d(TAG, "Selected UPI Package: $selectedPackageName")
    }

    companion object {
        private const val TAG = "UpiReceiver"
        private const val DEFAULT_PACKAGE_NAME = "UPI_App"

        /**
         * This is process-wide mutable state that any code can read. It holds the default until
         * the first broadcast arrives, and each later broadcast overwrites it.
         */
        @JvmStatic
        var selectedPackageName: String = DEFAULT_PACKAGE_NAME
    }
}
