package app.session

import app.component.ConsentSettings
import app.model.ContentType
import app.model.MercuryUserProfile
import app.repository.CurrentUserContextRepository
import app.repository.UserProfileRepository

class ClientInfoProvider(
    private val brandConfigurationContainer: ConsentSettings,
    private val userProfileRepository: UserProfileRepository,
    private val currentUserContextRepository: CurrentUserContextRepository,
) : ConfigResolver {
    /**
     * Any state other than Configured resolves to Unavailable. The user profile is loaded only for
     * CLIENT_TEMPLATE content, so every other content type skips the profile repository.
     */
    override fun resolve(contentType: ContentType?): ConfigResolver.ConfigResult =
        when (val state = brandConfigurationContainer.configState) {
            is ConsentSettings.ConfigState.Configured -> ConfigResolver.ConfigResult.Resolved(
                brand = state.config.brand,
                locale = state.config.locale,
                baseUrl = state.config.baseUrl,
                source = "android",
                buildIdentifier = "2.2.0",
                signals = brandConfigurationContainer.signals,
                placeholdersContext = getTemplateContext(contentType),
            )
            is ConsentSettings.ConfigState.NotConfigured -> ConfigResolver.ConfigResult.Unavailable
            else -> ConfigResolver.ConfigResult.Unavailable
        }

    private fun getTemplateContext(
        contentType: ContentType?
    ): MercuryUserProfile? {
        // A null contentType also returns null.
        return if (contentType != ContentType.CLIENT_TEMPLATE) {
            // No context needed for this type of message
            null
        } else {
            // Loads the profile for whichever user context is current at the time of the call.
            userProfileRepository.load(currentUserContextRepository.getContext())
        }
    }
}
