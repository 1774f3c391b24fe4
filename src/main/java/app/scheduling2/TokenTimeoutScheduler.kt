package app.scheduling2

import app.scheduling.WorkInfo
import app.scheduling.WorkLauncher
import app.work.runtime.TaskExecutor
import java.util.concurrent.TimeUnit

class TokenTimeoutScheduler @JvmOverloads constructor(
    private val runnableScheduler: TaskExecutor,
    private val launcher: WorkLauncher,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    private val pendingRunnables = mutableMapOf<WorkInfo, Runnable>()

    /**
     * Removing under the lock hands the task to exactly one caller, so a second cancel finds
     * nothing. The token is then launched right away instead of being dropped.
     */
    fun cancel(token: WorkInfo) {
        synchronized(lock) { pendingRunnables.remove(token) }?.let {
            runnableScheduler.executeOnBackground(Runnable { launchToken(token) })
        }
    }

    /**
     * Scheduling the same token again replaces its map entry with the newer task.
     */
    fun schedule(token: WorkInfo) {
        val timeoutTask =
            object : Runnable {
                override fun run() {
                    val current = synchronized(lock) {
                        if (pendingRunnables[token] === this) pendingRunnables.remove(token) else null
                    }
                    if (current != null) launchToken(token)
                }
            }

        synchronized(lock) {
            pendingRunnables[token] = timeoutTask
        }

        runnableScheduler.postDelayed(timeoutMs, timeoutTask)
    }

    /**
     * Runs both on timeout and, through cancel, on a background thread.
     */
    private fun launchToken(token: WorkInfo) {
        launcher.launch(token, 3)
    }
}
