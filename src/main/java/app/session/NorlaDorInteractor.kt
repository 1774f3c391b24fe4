package app.session

import app.component.ConsentSettings
import app.model.DomainAccessToken
import app.model.DomainMessageTransmitter
import app.model.MercuryUserProfile
import app.repository.AccessTokenRepository
import app.repository.CurrentUserContextRepository
import app.repository.UserProfileRepository
import app.settings.BrandConfiguration
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiPlatform
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiPromotionMetadata
import com.lorvobex.coe.mercury.android.sdk.data.models.InitiateNorlaDorRequestBody
import com.lorvobex.coe.mercury.android.sdk.domain.model.DomainInProgressTransfer
import com.lorvobex.coe.mercury.android.sdk.domain.model.InputField
import com.lorvobex.coe.mercury.android.sdk.domain.model.SelectInputOptions
import com.lorvobex.coe.mercury.android.sdk.domain.model.SelectOption
import com.lorvobex.coe.mercury.android.sdk.domain.model.StringInputOptions
import encryption.EncryptionMode
import encryption.ModeResolver
import norlador.InitiateNorlaDorResult
import norlador.NorlaDorWebService
import java.util.Locale
import java.util.UUID

/*
Conditionally ask the Profile Transfer API if a profile transfer is possible
 */

internal class NorlaDorInteractor(
    private val norlaDorWebService: NorlaDorWebService,
    private val accessTokenRepository: AccessTokenRepository,
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val userProfileRepository: UserProfileRepository,
    private val brandConfigurationContainer: ConsentSettings,
    private val bodyEncryptionModeFactory: ModeResolver,
    private val userProfileTransformer: UserProfileMapper
) : TransferStateFetcher {

    /**
     * Uses the transmitter's decisionId as the message id and passes no encrypted user id, so this
     * path never sends promotion metadata.
     */
    override suspend fun fetchTransferState(
        domainMessageTransmitter: DomainMessageTransmitter
    ): TransferStateFetcher.TransferResult = transferIfEligible(domainMessageTransmitter.decisionId, null)

    private suspend fun initiateTransfer(
        messageId: UUID,
        encryptedUserId: String?,
        userProfile: MercuryUserProfile,
        accessToken: DomainAccessToken,
        encryptionMode: EncryptionMode.Variant,
        brandConfiguration: BrandConfiguration,
        contextId: UUID
    ): TransferStateFetcher.TransferResult {
        // The mapper converts the domain profile into the API shape that is sent in the body.
        val apiProfile = userProfileTransformer.toApiUserProfile(userProfile)
        val platform = ApiPlatform.Android
        val currentLocale: Locale = Locale.getDefault()
        // Locale.toString gives the underscore form, such as en_US, not a BCP 47 tag like en-US.
        val languageTag: String = currentLocale.toString()
        // Promotion metadata is built only when an encrypted user id is given, and it is null
        // otherwise.
        val promotionMetadata = encryptedUserId?.let { ApiPromotionMetadata(it) }

        // Arguments are positional, so their order must match the InitiateNorlaDorRequestBody
        // constructor.
        val initiateNorlaDorRequestBody = InitiateNorlaDorRequestBody(apiProfile, messageId, platform, languageTag, promotionMetadata)

        val initiateNorlaDorResult = norlaDorWebService.initiateNorlaDor(
            accessToken,
            encryptionMode,
            brandConfiguration,
            initiateNorlaDorRequestBody
        )
        // The profile supplies the photo URL, and contextId becomes the userContextId of a
        // successful transfer.
        return initiateNorlaDorResult.toDomainResult(userProfile, contextId)
    }

    private fun InitiateNorlaDorResult.toDomainResult(
        userProfile: MercuryUserProfile,
        contextId: UUID
    ): TransferStateFetcher.TransferResult = when (this) {
        is InitiateNorlaDorResult.Success -> {
            // Only the first photo is used, and an empty photo list gives a null profilePhotoUrl.
            val profilePhotoUrl = userProfile.photos.firstOrNull()?.url

            // Redacted email and phone are copied from the reply. A null inputFields list becomes
            // an empty list, and each field keeps its input type as a string, along with any
            // string or select options.
            TransferStateFetcher.TransferResult.Success(DomainInProgressTransfer(
                transferId = body.norlaDorId,
                userContextId = contextId,
                emailRedacted = body.email,
                phoneRedacted = body.phoneNumber,
                profilePhotoUrl = profilePhotoUrl,
                inputFields = body.inputFields?.map { field ->
                    InputField(
                        field.inputType.toString(),
                        field.stringInputOptions?.let { StringInputOptions(it.minimumLength) },
                        field.selectInputOptions?.let { selectOptions ->
                            SelectInputOptions(selectOptions.options.map { option ->
                                SelectOption(option.text, option.value)
                            })
                        }
                    )
                }
                    ?: emptyList()
            ))

        }

        is InitiateNorlaDorResult.Failure -> {
            // Every failure reply, whatever its cause, is reported as NoTransfer, the same result
            // the eligibility gates return.
            TransferStateFetcher.TransferResult.NoTransfer
        }
    }


    /**
     * Gates stop at the first miss. For example, with a valid token but unconfigured settings, the
     * profile is never fetched and NoTransfer is returned.
     */
    suspend fun transferIfEligible(
        messageId: UUID,
        encryptedUserId: String?
    ): TransferStateFetcher.TransferResult {
        val userContext = currentUserContextRepository.getContext()
        // The token is requested for the current context before any other check, and any
        // non-success result ends the flow.
        val tokenResult = accessTokenRepository.getToken(userContext)
        if (tokenResult !is AccessTokenRepository.AccessTokenResult.AccessTokenSuccess) {
            return TransferStateFetcher.TransferResult.NoTransfer
        }
        val config = brandConfigurationContainer.getConfigState()
        if (config !is ConsentSettings.ConfigState.Configured) {
            return TransferStateFetcher.TransferResult.NoTransfer
        }
        // The profile is fetched with the same user context that was used for the token.
        val profileResult = userProfileRepository.fetchUserProfile(userContext)
        if (profileResult !is UserProfileRepository.UserProfileResult.UserProfileLoaded) {
            return TransferStateFetcher.TransferResult.NoTransfer
        }
        // Only a Variant mode is accepted by the web call, so any other resolved mode means no
        // transfer.
        val encryptionMode = bodyEncryptionModeFactory.resolveMode()
        if (encryptionMode !is EncryptionMode.Variant) {
            return TransferStateFetcher.TransferResult.NoTransfer
        }
        // Smart casts from the checks above supply the profile, token and brand config directly.
        return initiateTransfer(
            messageId,
            encryptedUserId,
            userProfile = profileResult.profile,
            accessToken = tokenResult.accessToken,
            encryptionMode = encryptionMode,
            brandConfiguration = config.config,
            contextId = userContext.contextId
        )
    }
}
