package app.analytics.scheduling

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.aa.swipe.analytics.domain.EventTrackingManager

/** Sends the events each tracker has stored, batch by batch. */
class AnalyticsBatchWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        EventTrackingManager.getInstance().sendStoredEvents()
        return Result.success()
    }
}
