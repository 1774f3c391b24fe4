/*
 * Sends a coreg submission through the submit repository for the current user, implementing
 * BriravikSubmitter. It first checks that the submission belongs to the active user context. It
 * then gathers an access token, a user profile and an optional language tag before making one
 * repository call. Each step that fails maps to a SubmitResult instead of throwing.
 */
package app.briravik

import app.component.ConsentSettings
import app.briravik.BriravikSubmitter.SubmitResult
import app.model.DomainCoregSubmission
import app.model.DomainUserContext
import app.model.MercuryUserProfile
import app.repository.AccessTokenRepository
import app.repository.BriravikStore
import app.repository.BriravikSubmitRepository
import app.repository.CurrentUserContextRepository
import app.repository.UserProfileRepository

class BriravikSubmitUseCase(
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val accessTokenRepository: AccessTokenRepository,
    private val userProfileRepository: UserProfileRepository,
    private val briravikSubmitRepository: BriravikSubmitRepository,
    private val briravikStore: BriravikStore,
    private val configurationContainer: ConsentSettings
) : BriravikSubmitter {

    override suspend fun submit(submission: DomainCoregSubmission): SubmitResult {
        val userContext = currentUserContextRepository.getContext()
        // A submission made under a different user context returns Skipped, so it is never sent
        // with the current user's token.
        if (userContext.contextId != submission.userContextId) return SubmitResult.Skipped

        // Any token result other than success ends the call with Unavailable, before any profile
        // lookup or submission.
        val accessToken = when (val accessTokenResult = accessTokenRepository.getToken(userContext)) {
            is AccessTokenRepository.AccessTokenResult.AccessTokenSuccess -> accessTokenResult.accessToken
            else -> return SubmitResult.Unavailable
        }

        // Prefer the profile held in the store, fetch it only when missing
        val userProfile = briravikStore.userProfile ?: fetchUserProfile(userContext) ?: return SubmitResult.Unavailable

        // The tag is null unless the settings report a Configured state with a locale, and
        // submitNorlaDor receives that null unchanged.
        val languageTag = (configurationContainer.getConfigState() as? ConsentSettings.ConfigState.Configured)
            ?.config?.locale?.toLanguageTag()

        val outcome = briravikSubmitRepository.submitNorlaDor(
            accessToken = accessToken,
            userProfile = userProfile,
            messageIds = submission.messageIds,
            inputValues = submission.inputValues,
            locale = languageTag
        )

        // A repository failure maps to Skipped, the same result as a context mismatch; Unavailable
        // comes only from a missing token or profile.
        return when (outcome) {
            is BriravikSubmitRepository.NorlaDorOutcome.NorlaDorSuccess -> SubmitResult.Submitted(outcome.results)
            is BriravikSubmitRepository.NorlaDorOutcome.NorlaDorFailure -> SubmitResult.Skipped
        }
    }

    /**
     * Passes true as the second argument on each fetch; any result other than UserProfileLoaded
     * becomes null, which submit turns into Unavailable.
     */
    private suspend fun fetchUserProfile(context: DomainUserContext): MercuryUserProfile? {
        return when (val userProfileResult = userProfileRepository.fetchUserProfile(context, true)) {
            is UserProfileRepository.UserProfileResult.UserProfileLoaded -> userProfileResult.profile
            else -> null
        }
    }
}
