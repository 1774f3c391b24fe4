/*
 * Asks the Rive boost checker about sessions with given user ids: an empty id never gets the
 * boost, while other ids land on both sides and get the same answer when asked again.
 */
package com.app.swipe.boost.domain

import com.elvodex.network.id.AuthState
import com.elvodex.network.id.SessionStore
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RiveBoostCheckerTest {
    private class Session(private val id: String) : SessionStore {
        override fun getUserId() = id
        /**
         * Reading the auth flow throws, so the checker must decide from the user id alone.
         */
        override fun getAuthFlow(): StateFlow<AuthState> = error("not read")
        override fun setUserId(userId: String) = Unit
        override fun clearSession() = Unit
    }

    @Test
    fun signedOutUserNeverGetsTheRiveBoost() {
        assertFalse(RiveBoostChecker(Session("")).isRiveBoostActive())
    }

    @Test
    fun usersSplitIntoStableHalves() {
        val answers = (1..40).map { RiveBoostChecker(Session("user$it")).isRiveBoostActive() }
        assertTrue(answers.any { it } && answers.any { !it })
        assertEquals(answers, (1..40).map { RiveBoostChecker(Session("user$it")).isRiveBoostActive() })
    }
}
