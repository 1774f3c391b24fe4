/*
 * Shows the report-stream modal dialogs for a file over the size limits and for media permission
 * that was denied permanently. Each dialog is built from string resources with the context from
 * DialogLifecycleObserver, then shown under its own fixed fragment tag.
 */
package io.wondrous.sns.broadcast.reportStream

import android.content.Context
import android.text.format.Formatter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.aa.swipe.R

import io.wondrous.sns.androidx.core.DialogLifecycleObserver
import io.wondrous.sns.fragment.modalDialog

class ReportStreamDialogFactory(context: Context, lifecycleOwner: LifecycleOwner) : DialogLifecycleObserver(context, lifecycleOwner) {

    fun showFileTooLargeDialog(fragmentManager: FragmentManager, photoMaxSize: Long, videoMaxSize: Long) {
        // Sizes arrive in bytes and are turned into short, locale-formatted strings for the
        // message.
        val photoMaxSizeText =
            Formatter.formatShortFileSize(context, photoMaxSize)
        val videoMaxSizeText =
            Formatter.formatShortFileSize(context, videoMaxSize)
        // Only an OK button is set, so this dialog just informs the user and leads to no further
        // action.
        context.modalDialog {
            title = context.getString(R.string.sns_report_stream_please_try_again)
            body = context.getString(R.string.sns_report_stream_file_is_too_large_message, photoMaxSizeText, videoMaxSizeText)
            primaryButtonText = context.getString(R.string.btn_ok)
        }.show(fragmentManager, TAG_FILE_TOO_LARGE_DIALOG)
    }

    fun showPermissionDeniedForeverDialog(fragmentManager: FragmentManager) {
        context.modalDialog {
            title = context.getString(R.string.sns_report_stream_media_permissions_needed)
            body = context.getString(R.string.sns_report_stream_media_permission_denied_forever)
            primaryButtonText = context.getString(R.string.sns_report_stream_settings_btn)
            footnote = context.getString(R.string.cancel)
            // The dialog can't be dismissed by other means, so the user has to choose Settings or
            // the cancel footnote.
            cancelable = false
            // Uses the request-key constant rather than the fragment tag passed to show, so the
            // two identifiers stay separate.
            tag = REQUEST_KEY_PERMISSION_DENIED_FOREVER_DIALOG
        }.show(fragmentManager, TAG_PERMISSIONS_DENIED_FOREVER_DIALOG)
    }

    companion object {
        private const val TAG_FILE_TOO_LARGE_DIALOG = "ReportStreamDialog:dialog:fileTooLarge"
        private const val TAG_PERMISSIONS_DENIED_FOREVER_DIALOG = "ReportStreamDialog:dialog:permissionsDeniedForever"
        private const val REQUEST_KEY_PERMISSION_DENIED_FOREVER_DIALOG = "ReportStreamDialog:requestKey:permissionDeniedForeverDialog"
    }
}
