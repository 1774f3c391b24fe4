package app.analytics.scheduling

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.work.runtime.AppContextProvider
import com.aa.swipe.analytics.repo.EventDataRepo
import com.elvodex.util.AppConstants

/** Uploads the stored events now: one unique work, each schedule appended after the one running. */
class WorkManagerScheduler(
    private val appContextProvider: AppContextProvider,
    private val eventDataRepo: EventDataRepo,
) : AnalyticWorkerScheduler {
    override fun schedule() {
        WorkManager.getInstance(appContextProvider.appContext).enqueueUniqueWork(
            AppConstants.ANALYTICS_BATCH,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequest.from(AnalyticsBatchWorker::class.java),
        )
    }
}
