/*
 * Builds a batch create-and-submit request from a user profile, message IDs, input values and
 * locale, sends it through the injected repository, and turns the reply into either a success
 * holding per-message transfer results or a failure holding an exception. The brand configuration
 * and encryption mode are read fresh on each call, and if either is not in the expected state no
 * request is made. Exceptions thrown while building or sending the request are caught and returned
 * as failures rather than rethrown.
 */
package inapp.messaging

import app.component.ConsentSettings
import app.model.DomainAccessToken
import app.model.CoregOutcome
import app.model.DomainCoregTransferResult
import app.model.MercuryUserProfile
import app.norlador.NorlaDorRepository
import app.norlador.NorlaDorResult
import app.repository.BriravikSubmitRepository
import app.session.UserProfileMapper
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiNorlaDorInputValue
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiPlatform
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiNorlaDorResult
import com.lorvobex.coe.mercury.android.sdk.data.models.BatchCreateAndSubmitNorlaDorRequestBody
import encryption.EncryptionMode
import encryption.ModeResolver
import java.util.UUID
import transfer.ErrorCode2
import transfer.TransferState

/**
 * Submits [createAndSubmitNorlaDor][NorlaDorRepository.createAndSubmitNorlaDor]
 * requests, constructing the [BatchCreateAndSubmitNorlaDorRequestBody] internally from
 * its parameters and injected dependencies.
 */
internal class NorlaDorSubmitter(
    private val coregBatchSubmitWebService: NorlaDorRepository,
    private val configurationContainer: ConsentSettings,
    private val encryptionModeFactory: ModeResolver,
    private val userProfileTransformer: UserProfileMapper,
) : BriravikSubmitRepository {

    override suspend fun submitNorlaDor(
        accessToken: DomainAccessToken,
        userProfile: MercuryUserProfile,
        messageIds: List<UUID>,
        inputValues: List<ApiNorlaDorInputValue>,
        locale: String?,
    ): BriravikSubmitRepository.NorlaDorOutcome {
        // Only a Configured state yields settings, and any other config state gives null here.
        val brandSettings = (configurationContainer.getConfigState() as? ConsentSettings.ConfigState.Configured)?.config
        // Only a Variant encryption mode is usable, and other modes become null through the safe
        // cast.
        val encryptionMode = encryptionModeFactory.resolveMode() as? EncryptionMode.Variant

        if (brandSettings == null || encryptionMode == null) {
            return BriravikSubmitRepository.NorlaDorOutcome.NorlaDorFailure(
                IllegalStateException("Brand configuration or encryption mode is not available"),
            )
        }

        return try {
            // An empty input value list is passed to the body as null instead of an empty list.
            val requestBody = BatchCreateAndSubmitNorlaDorRequestBody(
                messageIds = messageIds,
                platform = ApiPlatform.Android,
                userProfile = userProfileTransformer.toApiUserProfile(userProfile),
                locale = locale,
                inputValues = inputValues.ifEmpty { null },
            )

            when (val result = coregBatchSubmitWebService.createAndSubmitNorlaDor(
                accessToken = accessToken,
                encryptionMode = encryptionMode,
                brandConfiguration = brandSettings,
                body = requestBody,
            )) {
                is NorlaDorResult.Success -> {
                    // Each profile transfer in the response body becomes one transfer result,
                    // keeping the response order.
                    BriravikSubmitRepository.NorlaDorOutcome.NorlaDorSuccess(
                        results = result.body.profileTransfers.map { it.toTransferItem() },
                    )
                }

                is NorlaDorResult.Failure -> {
                    // The repository's own failure exception is passed through unchanged.
                    BriravikSubmitRepository.NorlaDorOutcome.NorlaDorFailure(result.e)
                }
            }
        } catch (e: Exception) {
            BriravikSubmitRepository.NorlaDorOutcome.NorlaDorFailure(
                e,
            )
        }
    }

    /**
     * Copies the reply's fields one to one and derives only the outcome.
     */
    private fun ApiNorlaDorResult.toTransferItem() = DomainCoregTransferResult(
        messageId = messageId,
        destinationBrandId = destinationBrandId,
        norlaDorId = norlaDorId,
        downloadLink = downloadLink,
        outcome = toTransferStatus(),
        errorCode = errorCode,
        errorMessage = errorMessage,
    )

    /**
     * Maps status and error code to [CoregOutcome].
     */
    private fun ApiNorlaDorResult.toTransferStatus(): CoregOutcome = when {
        // Order matters: a Submitted status counts as success even if an error code is also set.
        // Otherwise an already-existing destination account is a duplicate, and every other status
        // or error code is a service failure.
        status == TransferState.Submitted -> CoregOutcome.SUCCESS
        errorCode == ErrorCode2.DestinationAccountAlreadyExists -> CoregOutcome.DUPLICATE_ACCOUNT
        else -> CoregOutcome.SERVICE_FAILURE
    }
}
