/*
 * Reacts to connection-options commands from the messages screen. Closing a connection hands a
 * close result back to the previous screen and leaves this one, while a blocking, reporting or
 * unmatching error opens the error screen; any other command is ignored.
 */
package com.aa.swipe.wrapper.messages

import android.content.Context
import androidx.navigation.NavController
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.mvi.vm.MviCommand
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for connections options commands that handles navigation and error screens.
 */
class ConnectionsCommandCollector(
    private val navController: NavController,
    private val route: MessagesRoute,
    private val context: Context
) : FlowCollector<MviCommand> {
    override suspend fun emit(value: MviCommand) {
        // Handle CloseConnection command
        if (value is ConnectionsOptionsCommand.CloseConnection) {
            // The result is stored on the previous entry before popping, so that screen can read
            // it under the MessagesResult key once it is back on top.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "MessagesResult",
                MessagesResult(route.conversationId, shouldClose = true)
            )
            navController.popBackStack()
        } else if (value is ConnectionsOptionsCommand.ErrorBlocking ||
            value is ConnectionsOptionsCommand.ErrorReporting ||
            value is ConnectionsOptionsCommand.ErrorUnmatching
        ) {
            openErrorScreen(context)
        }
    }
}
