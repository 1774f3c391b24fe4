/*
 * Builds the client configuration from the consent settings' config state. It adds fixed platform
 * and version values, the current signals and, only for client-template content, the user profile
 * loaded for the current user context.
 */
package app.session

import app.component.ConsentSettings
import app.model.ContentType
import app.model.MercuryUserProfile
import app.repository.CurrentUserContextRepository
import app.repository.UserProfileRepository
import kotlinx.coroutines.runBlocking

class ClientInfoProvider(
    private val brandConfigurationContainer: ConsentSettings,
    private val userProfileRepository: UserProfileRepository,
    private val currentUserContextRepository: CurrentUserContextRepository,
) : ConfigResolver {
    /**
     * Any state other than Configured, including NotConfigured, yields ConfigFailure. A null
     * contentType still succeeds but carries no profile.
     */
    override fun resolve(contentType: ContentType?): ConfigResolver.ConfigResult =
        when (val state = brandConfigurationContainer.getConfigState()) {
            is ConsentSettings.ConfigState.Configured -> ConfigResolver.ConfigResult.Success(
                brand = state.config.brand,
                locale = state.config.locale,
                baseUrl = state.config.baseUrl,
                platform = "android",
                version = "2.2.0",
                uxSignals = brandConfigurationContainer.getSignals(),
                userProfile = getTemplateContext(contentType),
            )
            is ConsentSettings.ConfigState.NotConfigured -> ConfigResolver.ConfigResult.ConfigFailure
            else -> ConfigResolver.ConfigResult.ConfigFailure
        }

    /**
     * Returns a profile only for CLIENT_TEMPLATE. The fetch runs under runBlocking, which blocks
     * the calling thread until it returns, and any result other than UserProfileLoaded becomes a
     * null profile rather than a failure.
     */
    private fun getTemplateContext(
        contentType: ContentType?
    ): MercuryUserProfile? {
        return if (contentType != ContentType.CLIENT_TEMPLATE) {
            // No context needed for this type of message
            null
        } else {
            (runBlocking { userProfileRepository.fetchUserProfile(currentUserContextRepository.getContext()) }
                as? UserProfileRepository.UserProfileResult.UserProfileLoaded)?.profile
        }
    }
}
