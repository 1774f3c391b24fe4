/*
 * Builds the analytics object graph through plain provider functions. An encrypted database
 * supplies the DAO for the event repository. That repository is handed to the two worker
 * schedulers, and the tracker is assembled from the trackers, the repository, both schedulers and
 * a dispatcher provider. Each provider takes earlier results as arguments, so callers must invoke
 * them in dependency order.
 */
package app.analytics.di2

import android.content.Context
import app.analytics.scheduling.AnalyticWorkerScheduler
import app.analytics.scheduling.DurationWorkerScheduler
import app.analytics.scheduling.WorkManagerScheduler
import app.database.EncryptedDatabaseBuilder
import app.dispatchers.DefaultDispatcherProvider
import app.dispatchers.DispatcherProvider
import app.work.runtime.AppContextProvider
import com.aa.swipe.analytics.database.AnalyticsDatabase
import com.aa.swipe.analytics.domain.AnalyticsEventTracker
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.analytics.repo.AnalyticsConfigRepo
import com.aa.swipe.analytics.repo.AnalyticsDataSource
import com.aa.swipe.analytics.repo.EventDataRepo
import com.aa.swipe.analytics.repo.EventDataRepoImpl
import java.time.Duration

object AnalyticsModule {
    fun provideConfigRepo(dataSource: AnalyticsDataSource): AnalyticsConfigRepo = AnalyticsConfigRepo(dataSource)

    /**
     * The database is built through the encrypted builder under a fixed file name, so every call
     * targets the same on-disk file.
     */
    fun provideDatabase(
        context: Context,
        databaseCreationUseCase: EncryptedDatabaseBuilder,
    ): AnalyticsDatabase =
        databaseCreationUseCase.buildDatabase<AnalyticsDatabase>(
            context = context,
            databaseClass = AnalyticsDatabase::class.java,
            databaseName = "AnalyticsDatabase.db",
        )

    /**
     * Returns a new DefaultDispatcherProvider on each call, since nothing here caches it.
     */
    fun provideScope(): DispatcherProvider = DefaultDispatcherProvider()

    /**
     * This scheduler is backed by WorkManagerScheduler. The repository is passed by position after
     * the named context provider.
     */
    fun provideBackgroundScheduler(
        context: Context,
        eventDataRepo: EventDataRepo,
    ): AnalyticWorkerScheduler =
        WorkManagerScheduler(
            appContextProvider = AppContextProvider.from(context),
            eventDataRepo,
        )

    fun provideBackUpScheduler(
        context: Context,
        eventDataRepo: EventDataRepo,
    ): AnalyticWorkerScheduler {
        // One hour serves as both the first delay and the repeat period, so the backup check first
        // runs an hour after scheduling and then hourly.
        val checkPeriod = Duration.ofHours(1)
        return DurationWorkerScheduler(
            appContextProvider = AppContextProvider.from(context),
            initialDelay = checkPeriod,
            repeatInterval = checkPeriod,
            eventDataRepo,
        )
    }

    /**
     * The DAO comes from the database passed in, so provideDatabase must run first.
     */
    fun provideEventDataRepo(
        scope: DispatcherProvider,
        analyticsDatabase: AnalyticsDatabase,
        configRepo: AnalyticsConfigRepo,
    ): EventDataRepo = EventDataRepoImpl(dispatcherProvider = scope, eventDao = analyticsDatabase.eventDao(), configRepo = configRepo)

    fun provideAnalyticsTracker(
        eventTracker: Set<@JvmSuppressWildcards AnalyticsEventTracker>,
        eventDataRepo: EventDataRepo,
        backgroundWorkerScheduler: AnalyticWorkerScheduler,
        backUpWorkerScheduler: AnalyticWorkerScheduler,
        scope: DispatcherProvider,
    ): EventTrackingManager =
        EventTrackingManager(
            eventTracker = eventTracker,
            eventDataRepo = eventDataRepo,
            backgroundWorkerScheduler = backgroundWorkerScheduler,
            backUpWorkerScheduler = backUpWorkerScheduler,
            dispatcherProvider = scope,
        )
}
