/*
 * Fetches the current user's access token and, on success, hands the flow to the user profile step
 * with the token copied into the context; any other token result ends the flow.
 */
package app.messages

import app.delivery.FetchMessagesContext
import app.messages.FetchAction.ActionResult
import app.delivery.FetchMessagesMiddleware
import app.repository.AccessTokenRepository

/**
 * Responsible for capturing the access token for the current user.
 */
class AccessTokenCapture(
    private val accessTokenRepository: AccessTokenRepository,
    private val captureUserProfile: UserProfileStep
) : AccessTokenStep {

    override suspend fun execute(fetchMessagesContext: FetchMessagesContext): ActionResult {
        // The token lookup runs inside withUserContext, which passes the user context to the
        // lambda.
        return FetchMessagesMiddleware.withUserContext(fetchMessagesContext) { userCtx ->
            val userAccessTokenResult = accessTokenRepository.getToken(context = userCtx)

            when (userAccessTokenResult) {

                is AccessTokenRepository.AccessTokenResult.AccessTokenSuccess -> {
                    // Only the token field changes; copy carries the rest of the context forward.
                    ActionResult.Continue(
                        action = captureUserProfile,
                        context = fetchMessagesContext.copy(
                            accessToken = userAccessTokenResult.accessToken
                        )
                    )
                }

                else -> ActionResult.Terminate
            }
        }
    }
}
