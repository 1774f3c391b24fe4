/*
 * Checks that UserSettingsManager keeps settings separately for each user, against an in-memory
 * SwipeDatabase. CurrentUserProvider supplies the current user, and the test switches users
 * through Constants.prefsUserId. Writes are launched on the test's io scope and awaited with drain
 * before each read.
 */
package com.aa.swipe.database.settings

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.database.SwipeDatabase
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.user.provider.CurrentUserProvider
import com.aa.swipe.util.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSettingsManagerTest {
    /**
     * One SupervisorJob scope on Dispatchers.IO serves every scope, so drain can join every write
     * the manager launches.
     */
    private val scopes = object : CoroutineScopeManager {
        override val ioContext = SupervisorJob() + Dispatchers.IO
        override val io = CoroutineScope(ioContext)
        override val main = io
        override val compute = io
        override val mainContext = ioContext
        override val computeContext = ioContext
    }

    private fun drain() = runBlocking { scopes.io.coroutineContext.job.children.forEach { it.join() } }

    @Test
    fun settingsAreKeptPerSignedInUser() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // The database is in memory, so nothing persists past close. Main-thread queries are
        // allowed because getSetting is called synchronously from the test thread.
        val db = Room.inMemoryDatabaseBuilder(context, SwipeDatabase::class.java).allowMainThreadQueries().build()
        val manager = UserSettingsManager(db.userSettingsDao(), CurrentUserProvider(), scopes)

        // Constants.prefsUserId is global state read on each call, so switching it changes which
        // user's row the next call uses.
        Constants.prefsUserId = "u1"
        // A Double is stored as text, so 51.5 becomes "51.5". The Long 10 becomes "10".
        manager.saveSetting("distance", 51.5)
        drain()
        Constants.prefsUserId = "u2"
        manager.saveSetting("distance", 10L)
        drain()
        // u2 sees its own value for the same key, not u1's.
        assertEquals("10", manager.getSetting("distance")?.value)

        // Clearing one user's settings leaves the other user's row in place.
        manager.clearAll()
        drain()
        assertNull(manager.getSetting("distance"))
        Constants.prefsUserId = "u1"
        // u1's row survived u2's clearAll with its original text.
        assertEquals("51.5", manager.getSetting("distance")?.value)
        db.close()
    }
}
