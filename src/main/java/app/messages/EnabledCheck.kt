/*
 * Passes the context unchanged to the context step while the enabled state is true, and ends the
 * flow otherwise.
 */
package app.messages

import app.delivery.FetchMessagesContext
import app.messages.FetchAction.ActionResult
import app.repository.BooleanState

/**
 * Continues only while the enabled state is set.
 */
class EnabledCheck(
    private val enabledStateRepository: BooleanState,
    private val nextAction: ContextStep
) : EnabledStep {

    override suspend fun execute(fetchMessagesContext: FetchMessagesContext): ActionResult {
        return when {
            // The state is read on every execute, so a change takes effect on the next run.
            enabledStateRepository.state -> {
                ActionResult.Continue(
                    action = nextAction,
                    context = fetchMessagesContext
                )
            }

            else -> {
                ActionResult.Terminate
            }
        }
    }

}
