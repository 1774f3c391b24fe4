package app.messages

import app.delivery.FetchMessagesContext

/**
 * One step of the message fetch: each step either hands the (updated) context to the next step
 * or ends the fetch.
 */
interface FetchAction {
    suspend fun execute(context: FetchMessagesContext): ActionResult

    sealed interface ActionResult {
        data class Continue(val action: FetchAction, val context: FetchMessagesContext) : ActionResult
        data object Terminate : ActionResult
    }
}
