package app.messages

import app.model.AssetReference
import java.nio.file.Path

interface AssetDownloader {
    /** The directory under which downloaded assets are stored. */
    fun getDirectory(): Path

    /** Download the assets in [assets]. */
    suspend fun downloadAssets(assets: List<AssetReference>): DownloadResult

    /**
     * Phases count only Moved as progress and only Failed as failure. NothingRequested changes
     * neither flag.
     */
    sealed interface DownloadResult {
        data class Moved(val count: Int) : DownloadResult
        data object Failed : DownloadResult
        data object NothingRequested : DownloadResult
    }
}
