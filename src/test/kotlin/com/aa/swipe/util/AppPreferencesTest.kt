/*
 * Stores the Phoenix intro flag through AppPreferences backed by the Robolectric application and a
 * fake session. Switching the session's user id from 1 to 2 makes the flag read false again, so
 * the stored value is held per user.
 */
package com.aa.swipe.util

import com.elvodex.network.id.AuthState
import com.elvodex.network.id.SessionStore
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    /**
     * Shared by getUserId and setUserId, so changing it changes which user AppPreferences reads
     * for.
     */
    private var userId = "1"
    private val session = object : SessionStore {
        override fun getUserId() = userId
        // Throws if called, so the flag calls below must not use the auth flow.
        override fun getAuthFlow(): StateFlow<AuthState> = throw UnsupportedOperationException()
        override fun setUserId(userId: String) { this@AppPreferencesTest.userId = userId }
        override fun clearSession() = Unit
    }

    @Test
    fun aValueStoredForOneUserIsNotSeenByAnother() {
        val prefs = AppPreferences(RuntimeEnvironment.getApplication(), session)
        prefs.setPhoenixIntroShown(true)
        assertTrue(prefs.isPhoenixIntroShown())

        // The next read looks under user 2, where nothing was stored.
        session.setUserId("2")
        assertFalse(prefs.isPhoenixIntroShown())
    }
}
