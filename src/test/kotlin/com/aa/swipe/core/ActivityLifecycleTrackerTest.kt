/*
 * Checks that ActivityLifecycleTracker counts started activities and records the app as
 * backgrounded in AppPreferences only when that count returns to zero. It also checks that the
 * tracker follows the resumed state. The tracker takes no arguments, yet its write is read back
 * through a separately built AppPreferences over the activity's context. The SessionStore stub
 * reports one fixed user.
 */
package com.aa.swipe.core

import android.app.Activity
import com.aa.swipe.util.AppPreferences
import com.elvodex.network.id.AuthState
import com.elvodex.network.id.SessionStore
import com.elvodex.network.id.UserId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityLifecycleTrackerTest {
    private val session = object : SessionStore {
        override fun getUserId() = "user-1"
        override fun getAuthFlow(): StateFlow<AuthState> = MutableStateFlow(UserId("user-1"))
        override fun setUserId(userId: String) {}
        override fun clearSession() {}
    }

    @Test
    fun stoppingTheLastStartedActivityRecordsTheAppAsBackgrounded() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val prefs = AppPreferences(activity, session)
        // The foreground flag is set first, so a later false can only come from the tracker.
        prefs.setAppForegrounded(true)
        val tracker = ActivityLifecycleTracker()

        // Two starts and one stop leave one activity started, so the flag stays true.
        tracker.onActivityStarted(activity)
        tracker.onActivityStarted(activity)
        tracker.onActivityStopped(activity)
        assertTrue(prefs.isAppForegrounded())

        // Resume followed by pause clears isResumed. The second stop brings the count to zero and
        // records the app as backgrounded.
        tracker.onActivityResumed(activity)
        assertTrue(tracker.isResumed())
        tracker.onActivityPaused(activity)
        tracker.onActivityStopped(activity)
        assertFalse(tracker.isResumed())
        assertFalse(prefs.isAppForegrounded())
    }
}
