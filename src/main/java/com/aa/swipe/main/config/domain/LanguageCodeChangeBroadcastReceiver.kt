/*
 * Handles broadcasts by first recording a wake with the auth diagnostics. On a locale change it
 * also launches a coroutine that runs the reset loader and then the load loader.
 */
package com.aa.swipe.main.config.domain

import android.content.Context
import android.content.Intent
import app.coroutine.scope.CoroutineScopeProvider
import app.auth.diagnostics.AuthTraceListener
import kotlinx.coroutines.launch
import logging.Logger

class LanguageCodeChangeBroadcastReceiver : InjectableBroadcastReceiver() {

    /**
     * All four fields must be assigned before onReceive reads them; reading an unassigned one
     * throws UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScopeProvider
    lateinit var loadConfigLoader: AppConfigLoader
    lateinit var resetConfigLoader: AppConfigLoader
    lateinit var authDiagnostics: AuthTraceListener

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        authDiagnostics.recordWake("receiver")
        // A null intent or any other action only records the wake.
        val isLocaleChangedAction = intent?.action == Intent.ACTION_LOCALE_CHANGED
        if (isLocaleChangedAction) {
            Logger.e("SwipeApplication", "Invalidating app configuration cache due to locale change.")
            // Clear the cached configuration first, then load it again
            scope.computeScope.launch {
                resetConfigLoader.load()
                loadConfigLoader.load()
            }
        }
    }
}
