package imaging

import android.app.Activity
import android.app.ProgressDialog
import android.os.Handler

/**
 * Runs a job off the main thread while a progress dialog shows the given title and message; the
 * dialog is dismissed through handler once the job ends.
 */
object BackgroundJob {

    fun start(activity: Activity, title: String?, message: String, job: () -> Unit, handler: Handler) {
        val dialog = ProgressDialog.show(activity, title, message, true, false)
        Thread {
            try {
                job()
            } finally {
                handler.post {
                    if (dialog.window != null) dialog.dismiss()
                }
            }
        }.start()
    }
}
