/*
 * Every result exposes userId through the base class's open property, so a receiver can read it
 * without matching the subclass; each case overrides it with its own constructor value.
 */
package com.aa.swipe.connections.model

import com.aa.swipe.mvi.vm.MviCommand

/**
 * Results of the connection options, each naming the user it concerns.
 */
sealed class ConnectionsOptionsCommand(open val userId: String) : MviCommand() {
    class Default(override val userId: String) : ConnectionsOptionsCommand(userId)
    class Report(override val userId: String) : ConnectionsOptionsCommand(userId)
    class CloseConnection(override val userId: String) : ConnectionsOptionsCommand(userId)
    /**
     * Only the block confirmation adds a field, the username, beside the userId.
     */
    class ShowBlockConfirmation(override val userId: String, val username: String) : ConnectionsOptionsCommand(userId)
    class ErrorBlocking(override val userId: String) : ConnectionsOptionsCommand(userId)
    class ErrorReporting(override val userId: String) : ConnectionsOptionsCommand(userId)
    class ErrorUnmatching(override val userId: String) : ConnectionsOptionsCommand(userId)
}
