/*
 * Builds a list dialog of actions on one connection and sends the tapped row to unmatch, block,
 * report or cancel. Each of the first three opens a second dialog whose message is formatted with
 * the username, and only its positive button calls ConnectionsOptionsViewModel with the userId.
 * Unmatch and block close that confirmation from a callback passed to the view model, while report
 * closes it right after dispatching.
 */
package com.aa.swipe.connections.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.aa.swipe.R
import com.aa.swipe.connections.viewmodel.ConnectionsOptionsViewModel
import com.aa.swipe.util.AnalyticsUtil
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import analytics.events.AnalyticsEvent

@ExperimentalCoroutinesApi
@FlowPreview
class ConnectionsOptionsDialog(context: Context): AlertDialog(context) {

    companion object {
        const val CONNECTIONS_DIALOG = "ConnectionsOptionsDialog"
        /**
         * setItems reports the position of the tapped row, so these indices must follow the entry
         * order of connections_options.
         */
        const val UNMATCH_INDEX = 0
        const val BLOCK_INDEX = 1
        const val REPORT_INDEX = 2
        const val CANCEL_INDEX = 3

        fun createDialog(context: Context,
                         connectionsOptionsViewModel: ConnectionsOptionsViewModel,
                         userId: String,
                         username: String): AlertDialog {
            val builder = Builder(context)
            // One listener holds the view model, userId and username for every row of this dialog.
            builder.setItems(R.array.connections_options, ConnectionOptionsClickListener(context, connectionsOptionsViewModel, userId, username))
            return builder.create()
        }
    }

    class ConnectionOptionsClickListener(
        private val context: Context,
        private val connectionsOptionsViewModel: ConnectionsOptionsViewModel,
        private val userId: String,
        private val username: String): DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, index: Int) {
            // An index outside zero to three matches no branch and does nothing.
            when (index) {
                UNMATCH_INDEX -> showUnmatchConfirmation()
                BLOCK_INDEX -> showBlockConfirmation()
                REPORT_INDEX -> showReportConfirmation()
                CANCEL_INDEX -> dialog?.dismiss()
            }
        }

        fun showBlockConfirmation() {
            val message = context.getString(R.string.connection_block_confirmation, username)
            showConfirmation(message) { blockDialog, _ ->
                connectionsOptionsViewModel.blockUser(userId) {
                    blockDialog?.dismiss()
                }
            }
        }

        fun showReportConfirmation() {
            val message = context.getString(R.string.connection_report_confirmation, username)
            showConfirmation(message) { reportDialog, _ ->
                connectionsOptionsViewModel.dispatchReport(userId)
                reportDialog.dismiss()
            }
        }

        fun showUnmatchConfirmation() {
            val message = context.getString(R.string.connection_unmatch_confirmation, username)
            showConfirmation(message) { unmatchDialog, _ ->
                AnalyticsUtil.logUserEvent(CONNECTIONS_DIALOG, AnalyticsEvent.UNMATCH, userId)
                connectionsOptionsViewModel.unmatch(userId) {
                    unmatchDialog?.dismiss()
                }
            }
        }

        /**
         * Each call builds and shows a fresh dialog; the negative button only dismisses it, so
         * onConfirm is the sole path to an action.
         */
        fun showConfirmation(message: String, onConfirm: DialogInterface.OnClickListener) {
            val builder = Builder(context)
            builder.setMessage(message)
            builder.setPositiveButton(context.getString(R.string.connection_option_confirm), onConfirm)
            builder.setNegativeButton(context.getString(R.string.connection_option_cancel)) { dialog, _ ->
                dialog.dismiss()
            }

            builder.create().show()
        }
    }
}
