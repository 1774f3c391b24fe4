/*
 * Turns the two database-key callbacks, recovery triggered and legacy key migrated, into analytics
 * events with fixed names and no extra properties.
 */
package app.db.keymigration

import android.os.Handler
import android.os.Looper
import app.security.dbkey.AnalyticsCallback
import javax.inject.Provider
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.AnalyticsEventBuilder

/**
 * Bridges [AnalyticsCallback] to the app's [EventTrackingManager].
 *
 * Each event is posted to the main thread before it is tracked.
 */
class DbKeyEventReporter(
    private val eventTrackingManager: Provider<EventTrackingManager>,
) : AnalyticsCallback {
    /**
     * Bound to the main looper, which getMainLooper returns from any thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onRecoveryTriggered() {
        mainHandler.post {
            // The Provider is only resolved inside the posted block, so the tracking manager is
            // fetched when the event runs, not when the reporter is built.
            eventTrackingManager.get().trackEvent(
                AnalyticsEventBuilder()
                    .name("KEYSTORE_DB_RECOVERY_TRIGGERED")
                    .build(),
            )
        }
    }

    override fun onLegacyMigrated() {
        mainHandler.post {
            eventTrackingManager.get().trackEvent(
                AnalyticsEventBuilder()
                    .name("DB_KEY_LEGACY_MIGRATED")
                    .build(),
            )
        }
    }
}
