/*
 * Queries a web service for messages and turns the reply into a domain result. queryMessages first
 * needs a configured brand config and an EncryptionMode.Variant. It then builds a request body
 * from the profile, device info, notification state and locale, sends it, and maps each of the
 * three service outcomes to a QueryResult. On success, mapResponse converts messages and brands
 * with the injected mappers and writes the response's UX signals back into the configuration
 * container.
 */
package inapp.messaging

import app.component.ConsentSettings
import app.message.MessageMapper
import app.model.DomainAccessToken
import app.model.DomainCoregBrand
import app.model.DomainCoregQueryResult
import app.model.MercuryUserProfile
import app.norlador.BriravikRepository
import app.norlador.BriravikResult
import app.repository.AssetStore
import app.repository.CoregRepository
import app.repository.FeatureFlag
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryBriravikMessagesResponseBody
import app.device.DeviceInfoFactory
import encryption.EncryptionMode
import encryption.ModeResolver
import java.util.UUID
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryMode
import transform.ApiInputFieldTransformer
import app.message.RequestBodyFactory

internal class CoregMessagesRepository(
    private val coregQueryWebService: BriravikRepository,
    private val configurationContainer: ConsentSettings,
    private val requestBodyTransformer: RequestBodyFactory,
    private val encryptionModeFactory: ModeResolver,
    private val deviceInfoFactory: DeviceInfoFactory,
    private val pushNotificationsRepository: FeatureFlag,
    private val localAssetsRepository: AssetStore,
    private val apiMessageTransformer: MessageMapper,
    private val apiInputFieldTransformer: ApiInputFieldTransformer,
) : CoregRepository {

    public override suspend fun queryMessages(
        accessToken: DomainAccessToken,
        userProfile: MercuryUserProfile,
        queryMode: QueryMode,
        candidateMessageIds: List<UUID>?,
        includeSensitiveAttributes: Boolean,
    ): CoregRepository.QueryResult {
        // Any config state other than Configured gives null here, which ends the query as a
        // Failure below.
        val brandConfiguration = (configurationContainer.getConfigState() as? ConsentSettings.ConfigState.Configured)?.config
        val encryptionMode = encryptionModeFactory.resolveMode()

        // Both checks run before any body is built, so a missing config or a non-Variant mode
        // never reaches the web service call.
        if (brandConfiguration == null || encryptionMode !is EncryptionMode.Variant) {
            return CoregRepository.QueryResult.Failure(IllegalStateException("Brand configuration or encryption mode is not available"))
        }

        // Exceptions thrown while building the body, calling the service or mapping the response
        // are all caught and returned as Failure instead of being thrown to the caller.
        return try {
            val body = requestBodyTransformer.build(
                userProfile = userProfile,
                deviceInfo = deviceInfoFactory.getDeviceInfo(),
                areNotificationsEnabled = pushNotificationsRepository.isEnabled(),
                canRequestSensitiveAttributes = includeSensitiveAttributes,
                locale = brandConfiguration.locale,
                queryMode = queryMode,
                candidateMessageIds = candidateMessageIds
            )

            // BadRequest carries no cause, while Failure keeps the service's error.
            when (val result = coregQueryWebService.queryBriravikMessages(
                accessToken = accessToken,
                encryptionMode = encryptionMode,
                brandConfiguration = brandConfiguration,
                body = body
            )) {
                is BriravikResult.BadRequest -> CoregRepository.QueryResult.BadRequest
                is BriravikResult.Failure -> CoregRepository.QueryResult.Failure(result.e)
                is BriravikResult.Success -> mapResponse(result.body)
            }
        } catch (e: Exception) {
            CoregRepository.QueryResult.Failure(e)
        }
    }

    public fun mapResponse(body: QueryBriravikMessagesResponseBody): CoregRepository.QueryResult {
        // The assets directory is fetched once and passed to every message mapping.
        val assetsDirectory = localAssetsRepository.getAssetsDirectory()

        return CoregRepository.QueryResult.Success(
            DomainCoregQueryResult(
                queryMode = body.queryMode,
                messages = body.messages
                    .orEmpty()
                    .mapNotNull { apiMessageTransformer.mapMessage(it, assetsDirectory) },
                brands = body.norlaDorBrands.orEmpty().map { brand ->
                    DomainCoregBrand(
                        brandId = brand.brandId,
                        inputFields = brand.norlaDorConfiguration.inputFields.map(
                            apiInputFieldTransformer::mapInputField
                        )
                    )
                },
                campaignsUiAppUrl = body.campaignsUiAppUrl,
                campaignsUiAppVersion = body.campaignsUiAppVersion,
                campaignsUiAppBriravikTargetRoute = body.campaignsUiAppBriravikTargetRoute
            )
        ).also {
            // This runs only after the Success value is built, so if mapping throws, the signals
            // are not stored.
            configurationContainer.setSignals(body.uxSignals)
        }
    }
}
