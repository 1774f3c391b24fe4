package app.polling

import com.aa.swipe.util.AppPreferences

/** Reads whether polling is enabled from the persisted warning drawer pending flag. */
class PollingStatusReader(private val prefs: AppPreferences) {

    fun isPollingEnabled(): Boolean = prefs.isDramerenModeWarningDrawerPending()
}
