/*
 * Loads the user's profile with the user context and, when it loads, continues to the sensitive
 * factors step with the profile stored in the context; any other profile result ends the flow.
 */
package app.messages

import app.delivery.FetchMessagesContext
import app.messages.FetchAction.ActionResult
import app.delivery.FetchMessagesMiddleware
import app.repository.UserProfileRepository

class UserProfileCapture(
    private val captureSensitiveFactors: SensitiveFactorsStep,
    private val userProfileRepository: UserProfileRepository
) : UserProfileStep {

    override suspend fun execute(fetchMessagesContext: FetchMessagesContext): ActionResult {
        return FetchMessagesMiddleware.withUserContext(fetchMessagesContext) { userCtx ->
            val userProfileResult = userProfileRepository.fetchUserProfile(
                userCR = userCtx
            )

            // The else branch means that any result other than UserProfileLoaded terminates the
            // flow, not only a specific error.
            when (userProfileResult) {
                is UserProfileRepository.UserProfileResult.UserProfileLoaded -> {
                    ActionResult.Continue(
                        action = captureSensitiveFactors,
                        context = fetchMessagesContext.copy(
                            userProfile = userProfileResult.profile
                        )
                    )
                }

                else -> ActionResult.Terminate
            }
        }
    }
}
