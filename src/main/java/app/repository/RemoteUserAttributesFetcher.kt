/*
 * Fetches the user's messages in one request. It first checks that a brand configuration is set
 * and that the encryption mode is a Variant. It then builds the request body from the profile,
 * device info and notification permission, sends it, and maps the answer. On success it also
 * stores the response's UX signals in the consent settings. Missing prerequisites and service
 * errors come back as Error values, and a no-content answer as Empty.
 */
package app.repository

import app.component.ConsentSettings
import app.device.DeviceInfoFactory
import app.message.MessageMapper
import app.message.RequestBodyFactory
import app.model.DomainAccessToken
import app.model.MercuryUserProfile
import encryption.EncryptionMode
import encryption.ModeResolver
import messages.ConnectionUiMapper
import messages.MessageRepository

/**
 * UserAttributesFetcher over the messages web service: builds the user messages query for the profile, sends it
 * with the brand configuration and encryption mode, and maps the returned messages (as CoregMessagesRepository
 * does for the briravik query).
 */
internal class RemoteUserAttributesFetcher(
    private val messageRepository: MessageRepository,
    private val configurationContainer: ConsentSettings,
    private val requestBodyTransformer: RequestBodyFactory,
    private val encryptionModeFactory: ModeResolver,
    private val deviceInfoFactory: DeviceInfoFactory,
    private val pushNotificationsRepository: FeatureFlag,
    private val localAssetsRepository: AssetStore,
    private val apiMessageTransformer: MessageMapper,
) : UserAttributesFetcher {

    override suspend fun fetchAttributes(
        accessToken: DomainAccessToken,
        userProfile: MercuryUserProfile,
        includeSensitiveAttributes: Boolean,
    ): UserAttributesFetcher.FetchResult {
        // Any config state other than Configured gives null here, which the check below turns into
        // an Error.
        val brandConfiguration = (configurationContainer.getConfigState() as? ConsentSettings.ConfigState.Configured)?.config
        val encryptionMode = encryptionModeFactory.resolveMode()
        // Both prerequisites are checked before device info or notification permission is read, so
        // a missing one builds no body and sends no request.
        if (brandConfiguration == null || encryptionMode !is EncryptionMode.Variant) {
            return UserAttributesFetcher.FetchResult.Error(IllegalStateException("Brand configuration or encryption mode is not available"))
        }
        // The locale sent comes from the brand configuration, not from the user profile.
        val body = requestBodyTransformer.createRequestBody(
            userProfile = userProfile,
            deviceInfo = deviceInfoFactory.getDeviceInfo(),
            pushNotificationsEnabled = pushNotificationsRepository.isEnabled(),
            includeSensitiveAttributes = includeSensitiveAttributes,
            locale = brandConfiguration.locale,
        )
        return when (val result = messageRepository.queryUserMessages(
            accessToken = accessToken,
            encryptionMode = encryptionMode,
            brandConfiguration = brandConfiguration,
            body = body,
        )) {
            is ConnectionUiMapper.Success -> {
                // Read once per response and passed to every message mapping.
                val assetsDirectory = localAssetsRepository.getAssetsDirectory()
                // A null message list gives an empty list, and messages the mapper returns null
                // for are dropped. The signals are stored only after the success value is built.
                UserAttributesFetcher.FetchResult.Success(
                    messages = result.body.messages.orEmpty().mapNotNull { apiMessageTransformer.mapMessage(it, assetsDirectory) },
                    campaignsUiAppUrl = result.body.campaignsUiAppUrl,
                    campaignsUiAppVersion = result.body.campaignsUiAppVersion,
                ).also { configurationContainer.setSignals(result.body.uxSignals) }
            }

            // None is kept apart from an Error: it means the service answered with nothing to
            // show.
            ConnectionUiMapper.None -> UserAttributesFetcher.FetchResult.Empty
            is ConnectionUiMapper.Error -> UserAttributesFetcher.FetchResult.Error(result.error)
        }
    }
}
