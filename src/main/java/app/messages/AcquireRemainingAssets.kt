package app.messages

import app.delivery.FetchMessagesContext
import app.model.toPair

/**
 * Second phase of the asset acquisition split: download the assets of the batch that the priority phase did not
 * already request.
 *
 * Ends the fetch when a download failed and no assets were moved; otherwise forwards to the publishing phase.
 */
class AcquireRemainingAssets(
    private val assetDownloader: AssetDownloader,
    private val makeMessagesAvailable: PublishPhase,
) : RemainingAssetsPhase {

    override suspend fun execute(context: FetchMessagesContext): FetchAction.ActionResult {
        // References are compared through toPair(), so an asset the priority phase requested is
        // not downloaded again, even as a distinct object.
        val alreadyRequested = context.priorityAssetsToDownload.orEmpty()
            .mapTo(mutableSetOf()) { it.toPair() }
        val remaining = context.assetsToDownload.orEmpty().filterNot { it.toPair() in alreadyRequested }
        val result = assetDownloader.downloadAssets(remaining)
        val moved = context.anyAssetsMoved || result is AssetDownloader.DownloadResult.Moved
        val failed = context.anyDownloadFailed || result is AssetDownloader.DownloadResult.Failed

        // The fetch ends only on a failure with no move in either phase. For example, a priority
        // Failed followed by Moved(3) here still publishes.
        if (failed && !moved) return FetchAction.ActionResult.Terminate
        val updatedContext = context.copy(anyAssetsMoved = moved, anyDownloadFailed = failed)
        return FetchAction.ActionResult.Continue(makeMessagesAvailable, updatedContext)
    }
}
