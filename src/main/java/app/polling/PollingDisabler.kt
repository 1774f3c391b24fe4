package app.polling

import com.aa.swipe.util.AppPreferences

/** Disables polling by clearing the warning drawer pending flag. */
class PollingDisabler(private val prefs: AppPreferences) {

    fun disablePolling() {
        prefs.setDramerenModeWarningDrawerPending(false)
    }
}
