/*
 * Shows the options menu for a connection and the confirmation dialogs that come after it. create
 * picks the item array from the connection's mutual intent and attaches a
 * ConnectionOptionsClickListener. The listener maps the tapped position to unmatch, block, report
 * or cancel. Each confirmed action is sent to ConnectionOptionsViewModel as a
 * ConnectionOptionsAction, and only when the connection has a userId.
 */
package app.connections.ui

import analytics.events.AnalyticsEvent
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.aa.swipe.R
import com.aa.swipe.connections.model.ConnectionOptionsAction
import com.aa.swipe.connections.viewmodel.ConnectionOptionsViewModel
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.elvodex.util.AnalyticsTracker

class ConnectionOptionsDialog(context: Context) : AlertDialog(context) {
    companion object {
        const val CONNECTIONS_DIALOG = "ConnectionsOptionsDialog"
        const val UNMATCH_INDEX = 0
        const val BLOCK_INDEX = 1
        const val REPORT_INDEX = 2
        const val CANCEL_INDEX = 3

        /**
         * Returns a dialog made by AlertDialog.Builder, not an instance of the enclosing class.
         */
        fun create(
            context: Context,
            connectionsOptionsViewModel: ConnectionOptionsViewModel,
            connection: Connection,
        ): AlertDialog {
            val builder = AlertDialog.Builder(context)
            // Only Dating connections get the full array. Both arrays share one listener and one
            // set of index constants, so position 0 always leads to showUnmatchDialog.
            if (connection.mutualIntent != InteractionIntent.Dating) {
                builder.setItems(R.array.connections_options_array_no_unmatch, ConnectionOptionsClickListener(context, connectionsOptionsViewModel, connection))
            } else {
                builder.setItems(R.array.connections_options_array, ConnectionOptionsClickListener(context, connectionsOptionsViewModel, connection))
            }
            return builder.create()
        }
    }

    class ConnectionOptionsClickListener(
        private val context: Context,
        private val connectionsOptionsViewModel: ConnectionOptionsViewModel,
        private val connection: Connection,
    ) : DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface?,
            which: Int,
        ) {
            // Any position other than 0 to 3 matches no branch and does nothing.
            when (which) {
                UNMATCH_INDEX -> {
                    showUnmatchDialog()
                }
                BLOCK_INDEX -> {
                    showBlockDialog()
                }
                REPORT_INDEX -> {
                    showReportDialog()
                }
                CANCEL_INDEX -> {
                    dialog?.dismiss()
                }
            }
        }

        /**
         * Non-Dating connections get the delete wording and Dating ones get the unmatch wording,
         * but both dispatch UnmatchUser.
         */
        fun showUnmatchDialog() {
            val message =
                if (connection.mutualIntent != InteractionIntent.Dating) {
                    context.getString(R.string.confirm_delete_message, connection.handle)
                } else {
                    context.getString(R.string.confirm_unmatch_message, connection.handle)
                }
            // The analytics event is sent before the userId null check, so it is recorded even
            // when no action is dispatched.
            showConfirmDialog(message) { dialog, _ ->
                AnalyticsTracker.sendEventForUser(CONNECTIONS_DIALOG, AnalyticsEvent.UNMATCH, connection.userId)
                connection.userId?.let {
                    // The confirm dialog is dismissed from the view model's onComplete callback,
                    // not right after dispatch.
                    connectionsOptionsViewModel.dispatchAction(
                        ConnectionOptionsAction.UnmatchUser(
                            userId = it,
                            onComplete = {
                                dialog?.dismiss()
                            },
                        ),
                    )
                }
            }
        }

        fun showBlockDialog() {
            val message = context.getString(R.string.confirm_block_message, connection.handle)
            // Same as unmatch: the action is dispatched only for a non-null userId, and dismissal
            // waits for onComplete.
            showConfirmDialog(message) { dialog, _ ->
                connection.userId?.let { userId ->
                    connectionsOptionsViewModel.dispatchAction(
                        ConnectionOptionsAction.BlockUser(
                            userId = userId,
                            onComplete = {
                                dialog?.dismiss()
                            },
                        ),
                    )
                }
            }
        }

        fun showReportDialog() {
            val message = context.getString(R.string.confirm_report_message, connection.handle)
            // Unlike unmatch and block, the confirm dialog is dismissed right after dispatch, with
            // no completion callback.
            showConfirmDialog(message) { dialog, _ ->
                connection.userId?.let {
                    connectionsOptionsViewModel.dispatchAction(ConnectionOptionsAction.ShowReportDialog(userId = it))
                    dialog?.dismiss()
                }
            }
        }

        /**
         * Each call builds and shows a new dialog with a yes button running onConfirm and a cancel
         * button that only dismisses.
         */
        fun showConfirmDialog(
            message: String,
            onConfirm: DialogInterface.OnClickListener,
        ) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(message)
            builder.setPositiveButton(context.getString(R.string.yes), onConfirm)
            builder.setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }

            val dialog = builder.create()
            dialog.show()
        }
    }
}
