package com.aa.swipe.v3.common.util

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.aa.swipe.R
import com.aa.swipe.model.Report
import com.aa.swipe.user.report.ReportDialogFragment
import io.reactivex.observers.DisposableObserver

/**
 * Dialog helpers for moderation flows (block/report) on Fragment/Activity host screens.
 *
 * Compose screens use the BlockDialog and ReportDialogV2 composables instead.
 */
@Suppress("DEPRECATION")
object ModerationDialogs {

    /**
     * Shows the legacy block confirmation AlertDialog.
     *
     * @param context Android context for dialog creation
     * @param username The username to display in the block message
     * @param onConfirm Callback invoked when user taps "Yes"
     *
     * @deprecated Use the BlockDialog composable instead.
     */
    @Deprecated(
        message = "Use BlockDialog composable instead"
    )
    fun showBlockConfirmDialog(
        context: Context,
        username: String,
        onConfirm: () -> Unit
    ) {
        val title = context.getString(R.string.block_user_text, username)
        val message = context.getString(R.string.block_any_previews_and_conversation, username)

        // The wrapper applies R.style.AlertDialog whatever the caller's theme is; Cancel has a
        // null listener, so it only dismisses.
        val dialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialog))
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.yes_text) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

        dialog.show()
    }

    /**
     * Shows the legacy report dialog fragment, unless one is already shown.
     *
     * @param fragmentManager FragmentManager to host the report dialog
     * @param userId The user ID being reported
     * @param onReportConfirmed Callback invoked with the Report object when user confirms
     *
     * @deprecated Use the ReportDialogV2 composable instead.
     */
    @Deprecated(
        message = "Use ReportDialogV2 composable instead"
    )
    fun showReportDialog(
        fragmentManager: FragmentManager,
        userId: String,
        onReportConfirmed: (Report) -> Unit
    ) {
        // Returns early while a fragment tagged ReportDialogFragment.TAG is attached, so repeated
        // taps never stack a second report dialog.
        if (fragmentManager.findFragmentByTag(ReportDialogFragment.TAG) != null) return

        val dialog = ReportDialogFragment.newInstance(userId, false)
        // Each new dialog gets its own observer, so the callback is bound to this dialog instance
        // only.
        dialog.reportBlockObservable.subscribe(ReportObserver(onReportConfirmed))
        dialog.show(fragmentManager, ReportDialogFragment.TAG)
    }

    /**
     * Only a Report passed to onNext reaches onReportConfirmed; onComplete and onError are empty, so errors
     * never reach the caller.
     */
    private class ReportObserver(private val onReportConfirmed: (Report) -> Unit) : DisposableObserver<Report>() {
        override fun onComplete() {}
        override fun onError(e: Throwable) {}
        override fun onNext(report: Report) {
            onReportConfirmed(report)
        }
    }
}
