/*
 * Builds ClientEventRequest objects from domain events and hands them to EventsWebService, then
 * turns the send result into an UploadResult. upload checks for an empty list first, then resolves
 * the encryption mode and reads the consent config. Requests are built and sent only when the
 * state is Configured and the mode is Variant.
 */
package app.events4

import app.model.DomainAccessToken
import app.model.DomainEvent
import app.repository.EventUploader
import app.repository.EventUploader.UploadResult
import app.component.ConsentSettings
import app.component.ConsentSettings.ConfigState
import app.network.EventsWebService
import encryption.EncryptionMode.Variant
import encryption.ModeResolver
import app.dispatchers.DispatcherProvider
import com.lorvobex.coe.mercury.android.sdk.data.models.ClientEventRequest
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.withContext

/**
 * Sends batches of events through [EventsWebService].
 *
 * Events are only sent when the config is available and the resolved encryption mode
 * is [Variant]; the request list is built and sent on the dispatcher from [Dispatchers].
 */
internal class DefaultEventUploader(
    private val configContainer: ConsentSettings,
    private val eventsWebService: EventsWebService,
    private val encryptionModeFactory: ModeResolver,
    private val dispatchers: DispatcherProvider,
) : EventUploader {

    override suspend fun upload(
        accessToken: DomainAccessToken,
        events: List<DomainEvent>
    ): UploadResult {
        if (events.isEmpty()) {
            return UploadResult.Rejected
        }
        // Both the mode and the config state are fetched before either is checked, so both lookups
        // run on every non-empty call.
        val encryptionMode = encryptionModeFactory.resolveMode()
        val configContainerState = configContainer.getConfigState()

        if (configContainerState !is ConfigState.Configured || encryptionMode !is Variant) {
            return UploadResult.Uploaded
        }

        // Mapping the requests and the network send both run on the IO context, so neither blocks
        // the caller's dispatcher.
        return withContext(dispatchers.ioContext) {
            // This list shadows the events parameter. Each ID becomes its string form, generatedAt
            // is fixed to a UTC offset, the locale becomes a language tag, and data is taken from
            // withoutExcludedKeys().
            val events = events.map { event ->
                ClientEventRequest(
                    event.id.toString(),
                    event.type,
                    OffsetDateTime.ofInstant(event.generatedAt, ZoneOffset.UTC),
                    event.locale.toLanguageTag(),
                    event.withoutExcludedKeys().data
                )
            }
            val mode = encryptionMode as Variant
            val config = (configContainerState as ConfigState.Configured).config
            // resolveOutcome only tests for SendSuccess, so every other SendResult subtype falls
            // into its else branch.
            resolveOutcome(eventsWebService.send(accessToken, mode, config, events))
        }
    }

    private fun resolveOutcome(sendResult: EventsWebService.SendResult): UploadResult {
        return if (sendResult is EventsWebService.SendResult.SendSuccess) {
            UploadResult.Rejected
        } else {
            UploadResult.Uploaded
        }
    }
}
