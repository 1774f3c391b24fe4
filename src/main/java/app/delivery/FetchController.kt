package app.delivery

/**
 * Controls the message fetch jobs: started when idle, cancelled, restarted, or awaited before
 * stores are cleared.
 */
interface FetchController {
    fun startIfIdle()

    fun cancel()

    fun restart()

    suspend fun awaitJobs()
}
