package app.polling

import com.aa.swipe.util.AppPreferences

/** Enables polling by setting the warning drawer pending flag. */
class PollingEnabler(private val prefs: AppPreferences) {

    fun enablePolling() {
        prefs.setDramerenModeWarningDrawerPending(true)
    }
}
