/*
 * Writes a user id through one preferences-backed session store and reads it through new ones on
 * the same context, then clears the session and expects auth invalid and an empty id.
 */
package com.elvodex.network.id

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefsSessionStoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun signInSurvivesARestartAndSignOutEndsIt() {
        PrefsSessionStore(context).setUserId("user-7")

        // A fresh instance can only know the id from storage.
        val restarted = PrefsSessionStore(context)
        assertEquals("user-7", restarted.getUserId())
        assertTrue(restarted.getAuthFlow().value.isValid())

        restarted.clearSession()
        assertFalse(restarted.getAuthFlow().value.isValid())
        assertEquals("", PrefsSessionStore(context).getUserId())
    }
}
