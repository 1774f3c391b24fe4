package app.messages

import android.util.Log
import app.delivery.FetchMessagesContext
import app.events3.AnalyticsEvent
import app.events3.EventPipeline
import app.model.MessageCategory

/**
 * First phase of the asset acquisition split: download only the assets of the priority messages and publish those
 * messages as soon as their assets are stored.
 *
 * Always forwards to the remaining-assets phase so that one still does its work.
 */
class AcquirePriorityAssets(
    private val assetDownloader: AssetDownloader,
    private val messagePublisher: MessagePublisher,
    private val eventBus: EventPipeline,
    private val acquireRemainingAssets: RemainingAssetsPhase,
) : PriorityPhase {

    override suspend fun execute(context: FetchMessagesContext): FetchAction.ActionResult {
        // The directory goes on the context first, so every later phase sees assetsPath set,
        // including the early forwards.
        val loadedContext = context.copy(assetsPath = assetDownloader.getDirectory())
        val priorityMessages = loadedContext.priorityMessages
        if (priorityMessages.isNullOrEmpty()) {
            // No priority messages - leave publication entirely to the remaining phase.
            return FetchAction.ActionResult.Continue(acquireRemainingAssets, loadedContext)
        }

        // A null priority asset list is requested as an empty one.
        val result = assetDownloader.downloadAssets(loadedContext.priorityAssetsToDownload.orEmpty())

        // Only Failed defers publication. Moved and NothingRequested both go on to publish the
        // priority messages.
        if (result is AssetDownloader.DownloadResult.Failed) {
            Log.w(TAG, "Priority asset download landed nothing - deferring to the remaining phase")
            // The failure flag travels on the context, so the remaining phase can end the fetch if
            // nothing gets moved there either.
            return FetchAction.ActionResult.Continue(
                acquireRemainingAssets,
                loadedContext.copy(anyDownloadFailed = true),
            )
        }

        // CHILD messages are excluded from the count, matching the messages_available event.
        val publicCount = messagePublisher.prepareMessages(priorityMessages, loadedContext).count {
            it.messageType != MessageCategory.CHILD
        }
        publishPriorityAvailable(publicCount, loadedContext)

        return FetchAction.ActionResult.Continue(
            acquireRemainingAssets,
            loadedContext.copy(
                anyAssetsMoved = loadedContext.anyAssetsMoved ||
                        result is AssetDownloader.DownloadResult.Moved,
            ),
        )
    }

    private fun publishPriorityAvailable(publicCount: Int, context: FetchMessagesContext) {
        eventBus.publish(
            AnalyticsEvent.Lifecycle(
                type = "priority_messages_available",
                data = mapOf(
                    "message_count" to publicCount.toString(),
                    "has_local_assets" to (context.assetsPath != null).toString(),
                ),
            ),
        )
    }

    private companion object {
        const val TAG = "AcquirePriorityAssets"
    }
}
