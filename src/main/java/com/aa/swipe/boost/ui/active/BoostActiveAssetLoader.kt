package com.aa.swipe.boost.ui.active

import app.rive.runtime.kotlin.core.FileAsset
import app.rive.runtime.kotlin.core.FileAssetLoader
import app.rive.runtime.kotlin.core.ImageAsset
import com.app.swipe.boost.repo.ProfileThumbnailCache

/**
 * Feeds the boost animation's image slot with the cached profile thumbnail, sized to the slot.
 * Any other asset, or an image when no thumbnail is cached, uses the file's in-band bytes.
 * No file held it; written from its callers (BoostProvidersModule, BoostActiveViewModel) and
 * ProfileThumbnailCache, which provides PNG bytes "for a rive asset".
 */
class BoostActiveAssetLoader(private val thumbnailRepo: ProfileThumbnailCache) : FileAssetLoader() {

    override fun loadContents(asset: FileAsset, inBandBytes: ByteArray): Boolean {
        val imageAsset = asset as? ImageAsset ?: return asset.decode(inBandBytes)
        thumbnailRepo.getThumbnailBytes(imageAsset.width.toInt(), imageAsset.height.toInt())?.let {
            return imageAsset.decode(it)
        }
        return asset.decode(inBandBytes)
    }
}
