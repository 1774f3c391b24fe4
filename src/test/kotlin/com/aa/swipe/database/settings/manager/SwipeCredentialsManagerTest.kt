/*
 * Checks that SwipeCredentialsManager saves an auth token and restores it in a new instance over
 * the same in-memory database. It replaces the token only when the caller names the token
 * currently held, and clear removes it. One object implements all three scope and dispatcher
 * interfaces over one SupervisorJob scope, so drain can wait for every write the managers launch.
 */
package com.aa.swipe.database.settings.manager

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.diagnostics.AuthDiagnostics
import app.coroutine.scope.CoroutineScopeProvider
import app.dispatchers.DispatcherProvider
import auth2.AuthToken
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.database.SwipeDatabase
import com.aa.swipe.user.provider.CurrentUserProvider
import com.aa.swipe.util.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwipeCredentialsManagerTest {
    private val context = SupervisorJob() + Dispatchers.IO
    private val io = CoroutineScope(context)
    /**
     * Every scope and context points at the same job, whichever interface the code under test
     * uses.
     */
    private val scopes = object : CoroutineScopeManager, CoroutineScopeProvider, DispatcherProvider {
        override val ioContext = context
        override val io = this@SwipeCredentialsManagerTest.io
        override val main = io
        override val compute = io
        override val mainContext = context
        override val computeContext = context
        override val ioScope = io
        override val mainScope = io
        override val computeScope = io
    }

    // Until no job is left: a running job may launch others on the same scope (the settings' deletes)
    private fun drain() = runBlocking {
        // Snapshots the children, joins them and repeats. The return ends the loop only when a
        // snapshot comes back empty.
        while (true) io.coroutineContext.job.children.toList().ifEmpty { return@runBlocking }.forEach { it.join() }
    }

    @Test
    fun aSavedTokenIsRestoredAndOnlyTheHeldTokensRefreshReplacesIt() {
        val app: Context = ApplicationProvider.getApplicationContext()
        val db = Room.inMemoryDatabaseBuilder(app, SwipeDatabase::class.java).allowMainThreadQueries().build()
        // The user settings manager resolves its user from this global value.
        Constants.prefsUserId = "u1"
        // Diagnostics report through an EventTrackingManager built with an empty set.
        val diagnostics = AuthDiagnostics(EventTrackingManager(emptySet(), scopes))
        // Each call builds a new manager stack over the same database and then drains. Any work
        // launched at creation has therefore finished before the test uses it.
        fun store() = SwipeCredentialsManager(
            UserSettingsManager(db.userSettingsDao(), CurrentUserProvider(), scopes),
            SettingsManager(db.settingsDao(), scopes), scopes, diagnostics,
        ).also { drain() }

        val first = store()
        // saveToken suspends, but its store writes may still be running afterwards, so drain
        // follows before a new instance reads.
        runBlocking { first.saveToken("login", AuthToken("t1", false)) }
        drain()

        val restarted = store()
        // A freshly built manager restores t1 from the database into its token flow.
        assertEquals("t1", restarted.observeTokens().value?.token)
        // Replacement checks the held token string first. t0 is not held, so the call returns
        // false and nothing changes. t1 matches, so t2 is stored and the call returns true.
        assertFalse(runBlocking { restarted.replaceToken("refresh", "t0", AuthToken("t2", false)) })
        assertTrue(runBlocking { restarted.replaceToken("refresh", "t1", AuthToken("t2", false)) })
        assertEquals("t2", restarted.observeTokens().value?.token)
        drain() // the stores' inserts run on their own jobs, unordered against a later clear's deletes

        // clear is not awaited on its own. After drain, a newly built manager finds no token and
        // its flow value is null.
        restarted.clear()
        drain()
        assertNull(store().observeTokens().value)
        db.close()
    }
}
