/*
 * Tracks whether the Spotlight badge should show, based on the last-visit time stored in
 * preferences, and publishes that as a StateFlow; it also answers whether Notes is available and
 * stores whether the Notes intro was seen. The flow changes only when refreshSpotlightBadge runs,
 * directly or through markSpotlightSeenNow, so the passing of time alone never flips it.
 */
package app.spotlight

import com.app.swipe.main.AppConfiguration
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.FeatureFlagHelper
import app.featureflags.FeatureFlags
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Spotlight badge and Notes feature state. */
class SpotlightBadgeManager(
    private val prefs: AppPreferences,
    private val appConfiguration: AppConfiguration,
    private val featureFlagHelper: FeatureFlagHelper,
) {
    private val _spotlightBadgeEnabled: MutableStateFlow<Boolean> = MutableStateFlow(isSpotlightBadgeStale())
    val spotlightBadgeEnabled: StateFlow<Boolean> = _spotlightBadgeEnabled.asStateFlow()

    /**
     * The badge is stale once now is strictly after the last visit plus 72 hours: visited at 10:00
     * Monday, it is still fresh at 10:00 Thursday and stale one millisecond later.
     */
    fun isSpotlightBadgeStale(): Boolean {
        val now = Date()
        val lastVisit = Date(prefs.getSpotlightTabLastVisited())
        val staleDate = Calendar.getInstance().apply {
            time = lastVisit
            add(Calendar.HOUR, HOURS_UNTIL_REFRESH)
        }.time
        return now.after(staleDate)
    }

    fun isSpotlightFeatureEnabled(): Boolean = featureFlagHelper.isEnabled()

    /**
     * The time is stored before the refresh, so the badge turns off.
     */
    fun markSpotlightSeenNow() {
        prefs.setSpotlightTabLastVisited(Date().time)
        refreshSpotlightBadge()
    }

    fun refreshSpotlightBadge() {
        _spotlightBadgeEnabled.value = isSpotlightBadgeStale()
    }

    fun isNotesEnabledForUser(): Boolean =
        FeatureFlags.NotesEnabled.isEnabled() && appConfiguration.notesEnabled.value

    fun isNotesIntroSeen(): Boolean = prefs.getBooleanOrDefault(KEY_HAS_SEEN_NOTES_INTRO, false)

    fun setNotesIntroSeen(value: Boolean) {
        prefs.setBooleanForKey(KEY_HAS_SEEN_NOTES_INTRO, value)
    }

    fun isNotesAvailable(): Boolean =
        FeatureFlags.NotesEnabled.isEnabled() && appConfiguration.notesEnabled.value

    companion object {
        const val HOURS_UNTIL_REFRESH = 72
        const val KEY_HAS_SEEN_NOTES_INTRO = "hasSeenNotesIntro"
    }
}
