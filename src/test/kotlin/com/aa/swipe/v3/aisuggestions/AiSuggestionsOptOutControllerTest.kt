/*
 * Exercises AiSuggestionsOptOutController against an in-memory backend that holds an opted-out
 * flag and may refuse updates. Enabled is the inverse of opted out. An accepted update changes
 * both the backend and the controller's isEnabled mirror, while a refused one returns false and
 * leaves the mirror on the backend's value. invalidate clears the mirror to null.
 */
package com.aa.swipe.v3.aisuggestions

import com.aa.swipe.v3.aisuggestions.optout.data.AiSuggestionsOptOutRepository
import com.aa.swipe.v3.aisuggestions.optout.domain.AiSuggestionsOptOutController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AiSuggestionsOptOutControllerTest {
    /**
     * fetchOptedOut returns the current flag. updateOptedOut stores the new flag only while
     * accepts is true and reports accepts as its result.
     */
    private class Backend(var optedOut: Boolean, var accepts: Boolean = true) : AiSuggestionsOptOutRepository {
        override suspend fun fetchOptedOut(): Boolean? = optedOut
        override suspend fun updateOptedOut(optedOut: Boolean): Boolean {
            if (accepts) this.optedOut = optedOut
            return accepts
        }
    }

    @Test
    fun updatesMirrorTheBackendAndLogoutInvalidatesThem() = runBlocking {
        val backend = Backend(optedOut = false)
        val controller = AiSuggestionsOptOutController(backend)
        // The backend is not opted out, so suggestions read as enabled.
        assertEquals(true, controller.readEnabledLocked())

        // Disabling opts the backend out and sets the mirror to false.
        assertTrue(controller.updateEnabled(false))
        assertTrue(backend.optedOut)
        assertEquals(false, controller.isEnabled.value)

        // A refused update re-reads the backend, so the mirror keeps the backend's value.
        backend.accepts = false
        // The backend refuses, so the update reports false and the backend stays opted out.
        assertFalse(controller.updateEnabled(true))
        assertEquals(false, controller.isEnabled.value)

        // On logout the session manager drops the mirror.
        controller.invalidate()
        assertNull(controller.isEnabled.value)
    }
}
