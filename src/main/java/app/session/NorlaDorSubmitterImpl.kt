/*
 * Submits a NorlaDorGap transfer after checking prerequisites in order: matching user context,
 * access token, configured brand setup, encrypted body mode. The first missing one returns Failed
 * without calling the web service; otherwise the service result maps onto the three SubmitResult
 * cases.
 */
package app.session

import app.component.ConsentSettings
import app.model.DomainAccessToken
import app.model.DomainTransferConfirmation
import app.model.NorlaDorGap
import app.repository.AccessTokenRepository
import app.repository.CurrentUserContextRepository
import app.settings.BrandConfiguration
import com.lorvobex.coe.mercury.android.sdk.data.models.SubmitNorlaDorRequestBody
import encryption.EncryptionMode
import encryption.ModeResolver
import norlador.NorlaDorWebService
import norlador.SubmitNorlaDorResult

internal class NorlaDorSubmitterImpl(
    private val norlaDorWebService: NorlaDorWebService,
    private val accessTokenRepository: AccessTokenRepository,
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val brandConfigurationContainer: ConsentSettings,
    private val bodyEncryptionModeFactory: ModeResolver,
) : NorlaDorSubmitter {

    override suspend fun submitTransfer(gap: NorlaDorGap): NorlaDorSubmitter.SubmitResult {
        val currentUserContext = currentUserContextRepository.getContext()
        // A gap from another user context is refused before any token is requested.
        if (currentUserContext.contextId != gap.userContextId) {
            return NorlaDorSubmitter.SubmitResult.Failed
        }
        // Only AccessTokenSuccess proceeds; its accessToken is passed on to submit.
        val userAccessTokenResult = when (val r = accessTokenRepository.getToken(currentUserContext)) {
            is AccessTokenRepository.AccessTokenResult.AccessTokenSuccess -> r
            else -> return NorlaDorSubmitter.SubmitResult.Failed
        }
        // Only a Configured state yields the brand configuration; other states fail.
        val brandConfig = when (val s = brandConfigurationContainer.getConfigState()) {
            is ConsentSettings.ConfigState.Configured -> s.config
            else -> return NorlaDorSubmitter.SubmitResult.Failed
        }
        // Any resolved mode other than Encrypted fails, so the service is never called with
        // another mode.
        val bodyEncryptionMode = when (val m = bodyEncryptionModeFactory.resolveMode()) {
            is EncryptionMode.Encrypted -> m
            else -> return NorlaDorSubmitter.SubmitResult.Failed
        }
        return submit(gap, userAccessTokenResult.accessToken, bodyEncryptionMode, brandConfig)
    }

    private suspend fun submit(
        gap: NorlaDorGap,
        accessToken: DomainAccessToken,
        encryptionMode: EncryptionMode.Encrypted,
        brandConfig: BrandConfiguration,
    ): NorlaDorSubmitter.SubmitResult {
        // The transfer id is sent separately from the body, which wraps only the gap's input
        // values.
        val result: SubmitNorlaDorResult = norlaDorWebService.submitNorlaDor(
            accessToken,
            encryptionMode,
            brandConfig,
            gap.transferId,
            SubmitNorlaDorRequestBody(gap.inputValues),
        )
        // Success copies norlaDorId and downloadLink from the response body into the confirmation.
        return when (result) {
            is SubmitNorlaDorResult.Success ->
                NorlaDorSubmitter.SubmitResult.Transferred(
                    DomainTransferConfirmation(
                        norlaDorId = result.body.norlaDorId,
                        downloadLink = result.body.downloadLink,
                    )
                )
            // Conflict maps to AlreadyExists rather than Failed, so callers can tell it apart from
            // other failures.
            SubmitNorlaDorResult.Conflict ->
                NorlaDorSubmitter.SubmitResult.AlreadyExists
            is SubmitNorlaDorResult.Failure ->
                NorlaDorSubmitter.SubmitResult.Failed
        }
    }
}
