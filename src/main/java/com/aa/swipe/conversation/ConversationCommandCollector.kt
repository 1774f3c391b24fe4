package com.aa.swipe.conversation

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.R
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.connections.viewmodel.ConnectionsOptionsViewModel
import com.aa.swipe.user.report.ReportDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Handles the connection options' commands on the conversation screen: a report asks for its reason
 * (ReportDialogFragment, as the connections tab does) and sends it; a closed connection (unmatched,
 * blocked or reported) ends the conversation; a failed option shows an error dialog.
 */
class ConversationCommandCollector(
    private val activity: AppCompatActivity,
    private val connectionsOptionsViewModel: ConnectionsOptionsViewModel
) : FlowCollector<ConnectionsOptionsCommand> {
    override suspend fun emit(value: ConnectionsOptionsCommand) {
        when (value) {
            is ConnectionsOptionsCommand.Report -> {
                val reportDialogFragment = ReportDialogFragment.newInstance(value.userId, false)
                activity.lifecycleScope.launch {
                    reportDialogFragment.reportStateFlow.collect {
                        // The dialog's initial state carries the "DEFAULT_USER_ID" placeholder
                        if (it.userId != "DEFAULT_USER_ID") {
                            connectionsOptionsViewModel.report(it.userId, it.concern?.detail, it.concern?.reportType?.toString().orEmpty())
                        }
                    }
                }
                reportDialogFragment.show(activity.supportFragmentManager, ReportDialogFragment.TAG)
            }
            is ConnectionsOptionsCommand.CloseConnection -> activity.finish()
            is ConnectionsOptionsCommand.ErrorBlocking,
            is ConnectionsOptionsCommand.ErrorReporting,
            is ConnectionsOptionsCommand.ErrorUnmatching ->
                AlertDialog.Builder(activity).apply {
                    setTitle(activity.getString(R.string.error_message_title))
                    setMessage(R.string.something_went_wrong)
                    setPositiveButton(R.string.ok, null)
                }.create().show()
            else -> {}
        }
    }
}
