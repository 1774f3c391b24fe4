package app.analytics.scheduling

/** Schedules the upload of the stored analytics events ([AnalyticsBatchWorker]). */
interface AnalyticWorkerScheduler {
    fun schedule()
}
