/*
 * Runs the rate card area-id refresh through a real WorkManager under Robolectric. AreaIdTestApp
 * builds an in-memory Room database, a settings manager and the repository, and hands the
 * repository out through a Hilt-style generated component. The worker test enqueues the work,
 * polls until the work finishes, and checks three things: one work entry, one repository request,
 * and a FAILED state with no stored version. The lookup test seeds the DAO with one row and checks
 * that matching event and origin give its area id, while a non-matching origin gives 0.
 */
package com.aa.swipe.ratecard

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.coroutine.scope.CoroutineScopeProvider
import app.ratecard.di.RateCardAreaIdRepoProvider
import app.ratecard.entity.RateCardAreaIdEntity
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.database.SwipeDatabase
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.ratecard.domain.RateCardWorkScheduler
import com.aa.swipe.ratecard.repositories.RateCardAreaIdRepository
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Stands in for the app's DI root: hands the worker its repository through the entry point. */
class AreaIdTestApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Built lazily on first use and shared by settings and repo, so both read one database per
     * application. allowMainThreadQueries lets Room accept the queries the tests issue from their
     * own thread.
     */
    val db by lazy { Room.inMemoryDatabaseBuilder(this, SwipeDatabase::class.java).allowMainThreadQueries().build() }
    /**
     * One object serves both scope interfaces. Every scope and context is the same IO scope, so
     * work asked for on main or compute also runs on Dispatchers.IO.
     */
    private val scopes = object : CoroutineScopeManager, CoroutineScopeProvider {
        override val ioContext = Dispatchers.IO
        override val io = CoroutineScope(ioContext)
        override val main = io
        override val compute = io
        override val mainContext = ioContext
        override val computeContext = ioContext
        override val ioScope = io
        override val mainScope = io
        override val computeScope = io
    }
    val settings by lazy { SettingsManager(db.settingsDao(), scopes) }
    val repo by lazy { RateCardAreaIdRepository(this, scopes, settings, db.rateCardAreaIdDao()) }
    /**
     * Counts calls to the entry point below; the worker test expects exactly one.
     */
    var repoRequests = 0
    /**
     * The component implements RateCardAreaIdRepoProvider, so code that reaches the repository
     * through this component gets the shared repo and bumps repoRequests.
     */
    override fun generatedComponent(): Any = object : GeneratedComponent, RateCardAreaIdRepoProvider {
        override fun getRateCardAreaIdRepo() = repo.also { repoRequests++ }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = AreaIdTestApp::class)
class RateCardAreaIdTest {
    private val app: AreaIdTestApp = ApplicationProvider.getApplicationContext()

    @Test
    fun scheduledWorkerRunsTheRefreshAndFailsWithoutTheBundledTable() {
        // The app's process named as a device names it (the host leaves it unset beside the manifest's application
        // meta-data, and WorkManager then takes the process for a secondary one)
        app.applicationInfo.processName = app.packageName
        // This test's own WorkManager for its app, in place of the process-wide one another test may hold.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().build()))
        // The polling below reads this work back as the unique work named RateCardAreaIdWorker.
        RateCardWorkScheduler(WorkManager.getInstance(app)).enqueueAreaIdWorker()

        var infos: List<WorkInfo> = emptyList()
        // Each of up to 200 rounds drains the main looper, then re-reads the unique work's infos
        // into infos. It sleeps 25 ms unless every info has already finished.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("RateCardAreaIdWorker").get()
            if (infos.isNotEmpty() && infos.all { it.state.isFinished }) return@repeat
            Thread.sleep(25)
        }
        // One entry under the unique name, and the worker asked the entry point for the repository
        // exactly once.
        assertEquals(1, infos.size)
        assertEquals(1, app.repoRequests)
        // ratecardareaids.rc is not in the tree's assets: the read fails and the version stays unset.
        assertEquals(WorkInfo.State.FAILED, infos.single().state)
        // Read under the key RateCardAreaIdRepository#Version; a failed refresh must leave it
        // null.
        assertNull(app.settings.getSetting("RateCardAreaIdRepository#Version"))
    }

    @Test
    fun lookupMatchesEventAndOriginCodeAndFallsBackToZero() = runBlocking {
        // One row for event premium.cta with origin code 4. ACCOUNT resolves to it (area 42),
        // while SETTINGS finds no row and the lookup yields 0.
        app.db.rateCardAreaIdDao().replaceAll(listOf(RateCardAreaIdEntity(areaId = 42, event = "premium.cta", origin = "4")))
        assertEquals(42, app.repo.lookupAreaId(SourceEvent.PREMIUM_CTA, SourceOrigin.ACCOUNT))
        assertEquals(0, app.repo.lookupAreaId(SourceEvent.PREMIUM_CTA, SourceOrigin.SETTINGS))
    }
}
