/*
 * Loads the current user context from its repository into the fetch context and always continues
 * to the access token step, so this step never ends the flow.
 */
package app.messages

import app.delivery.FetchMessagesContext
import app.messages.FetchAction.ActionResult
import app.repository.CurrentUserContextRepository

/**
 * Provides the context for the FetchMessages workflow.
 */
class ContextFetch(
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val nextAction: AccessTokenStep
) : ContextStep {

    override suspend fun execute(fetchMessagesContext: FetchMessagesContext): ActionResult {

        return ActionResult.Continue(
            action = nextAction,
            context = fetchMessagesContext.copy(
                userCtx = currentUserContextRepository.getContext()
            )
        )
    }
}
