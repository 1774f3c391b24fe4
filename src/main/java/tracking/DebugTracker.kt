package tracking

import android.os.Bundle
import android.util.Log
import io.wondrous.sns.logger.SnsLoggedEvent

/** The tracker debugging builds of the live module get when the host gives none: events and exceptions go to the log. */
class DebugTracker : Tracker() {

    override fun track(event: SnsLoggedEvent, params: Bundle) {
        Log.d(TAG, "${event.eventName} $params")
    }

    override fun trackException(throwable: Throwable) {
        Log.w(TAG, throwable)
    }

    private companion object {
        const val TAG = "SnsTracker"
    }
}
