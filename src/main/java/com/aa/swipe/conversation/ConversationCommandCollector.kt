package com.aa.swipe.conversation

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.aa.swipe.R
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the connection options' commands on the conversation screen: a closed connection
 * (unmatched, blocked or reported) ends the conversation; a failed option shows an error dialog.
 */
class ConversationCommandCollector(
    private val activity: Activity
) : FlowCollector<ConnectionsOptionsCommand> {
    override suspend fun emit(value: ConnectionsOptionsCommand) {
        when (value) {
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
