/*
 * Registers one periodic WorkManager job that runs AnalyticsBatchWorker to upload the stored
 * analytics events, first after the configured delay and then at the configured interval.
 */
package app.analytics.scheduling

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.work.runtime.AppContextProvider
import com.aa.swipe.analytics.repo.EventDataRepo
import com.elvodex.util.AppConstants
import java.time.Duration

/** Uploads the stored events after [initialDelay], then every [repeatInterval]; a schedule already standing is kept. */
class DurationWorkerScheduler(
    private val appContextProvider: AppContextProvider,
    private val initialDelay: Duration,
    private val repeatInterval: Duration,
    private val eventDataRepo: EventDataRepo,
) : AnalyticWorkerScheduler {
    override fun schedule() {
        // The unique name adds "Periodic" to the one-time batch name, so it never matches
        // WorkManagerScheduler's work. KEEP leaves an existing job's timing unchanged when
        // schedule runs again.
        WorkManager.getInstance(appContextProvider.appContext).enqueueUniquePeriodicWork(
            AppConstants.ANALYTICS_BATCH + "Periodic",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(AnalyticsBatchWorker::class.java, repeatInterval).setInitialDelay(initialDelay).build(),
        )
    }
}
