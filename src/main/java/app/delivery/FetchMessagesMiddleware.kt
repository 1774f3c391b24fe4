package app.delivery

import app.messages.FetchAction
import app.model.DomainAccessToken
import app.model.DomainUserContext
import app.model.MercuryUserProfile

/**
 * Configuration middleware for message fetching
 *
 * This provides helper methods to pick the previously-set arguments to be used in each of the orchestration steps.
 */
internal object FetchMessagesMiddleware {

    /**
     * Returns the given [next] in the action chain if an [DomainAccessToken] is available.
     * Terminates otherwise
     *
     * @param fetchMessagesContext the context of the operation to fetch messages
     * @param next the next action in the chain
     * @return ActionResult
     */
    suspend fun withAccessToken(
        fetchMessagesContext: FetchMessagesContext,
        next: suspend (DomainAccessToken) -> FetchAction.ActionResult
    ) = if (fetchMessagesContext.accessToken == null) {
        // A missing token ends the chain here, and next is never invoked.
        FetchAction.ActionResult.Terminate
    } else {
        // The smart cast to non-null works because accessToken is a val of a data class in the
        // same module.
        next.invoke(fetchMessagesContext.accessToken)
    }

    /**
     * Returns the given [next] in the action chain if an [DomainUserContext] is available.
     * Terminates otherwise
     *
     * @param fetchMessagesContext the context of the operation to fetch messages
     * @param next the next action in the chain
     * @return ActionResult
     */
    suspend fun withUserContext(
        fetchMessagesContext: FetchMessagesContext,
        next: suspend (DomainUserContext) -> FetchAction.ActionResult
    ) = if (fetchMessagesContext.userCtx == null) {
        // A missing user context also terminates the chain without calling next.
        FetchAction.ActionResult.Terminate
    } else {
        next.invoke(fetchMessagesContext.userCtx)
    }

    /**
     * Returns the given [next] in the action chain if an [MercuryUserProfile] is available.
     * Terminates otherwise
     *
     * @param fetchMessagesContext the context of the operation to fetch messages
     * @param next the next action in the chain
     * @return ActionResult
     */
    suspend fun withUserProfile(
        fetchMessagesContext: FetchMessagesContext,
        next: suspend (MercuryUserProfile) -> FetchAction.ActionResult
    ) = if (fetchMessagesContext.userProfile == null) {
        // A missing user profile also terminates the chain without calling next.
        FetchAction.ActionResult.Terminate
    } else {
        next.invoke(fetchMessagesContext.userProfile)
    }
}
