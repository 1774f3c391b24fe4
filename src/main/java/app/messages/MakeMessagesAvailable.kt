/*
 * Final publishing phase: stores the batch through the publisher, then asks the asset store to
 * remove stale assets, once per instance, using the keys the batch still references. It then emits
 * a messages_available event, and every path ends the fetch with Terminate.
 */
package app.messages

import app.delivery.FetchMessagesContext
import app.events3.AnalyticsEvent
import app.events3.EventPipeline
import app.model.DomainMercuryMessage
import app.model.MessageCategory
import app.model.toAssetKey
import app.repository.AssetStore

class MakeMessagesAvailable(
    private val messagePublisher: MessagePublisher,
    private val localAssetsRepository: AssetStore,
    private val eventBus: EventPipeline,
) : PublishPhase {

    private var assetsRequested = false

    override suspend fun execute(context: FetchMessagesContext): FetchAction.ActionResult {
        // A null or empty batch ends the fetch without publishing, pruning assets or emitting an
        // event.
        val messages = context.messages ?: return FetchAction.ActionResult.Terminate
        if (messages.isEmpty()) return FetchAction.ActionResult.Terminate

        val cleaned = messagePublisher.prepareMessages(messages, context)
        requestLocalAssets(messages)

        // CHILD messages are left out of the reported count, so three prepared messages with one
        // CHILD report 2.
        val displayed = cleaned.count { it.messageType != MessageCategory.CHILD }
        eventBus.publish(
            AnalyticsEvent.Lifecycle(
                type = "messages_available",
                data = mapOf(
                    "message_count" to displayed.toString(),
                    "has_local_assets" to (context.assetsPath != null).toString(),
                ),
            ),
        )
        return FetchAction.ActionResult.Terminate
    }

    // Only the first call hands the set of assets still in use to the local repository.
    private suspend fun requestLocalAssets(messages: List<DomainMercuryMessage>) {
        if (assetsRequested) return
        assetsRequested = true
        // Keys are taken from the unprepared input messages, and the set merges assets shared
        // between messages.
        val activeAssetKeys = messages.flatMap { it.collectAssets() }.mapTo(mutableSetOf()) { it.toAssetKey() }
        localAssetsRepository.removeStaleAssets(activeAssetKeys)
    }
}
