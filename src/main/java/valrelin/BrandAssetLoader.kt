/*
 * Loads Rive file assets. The asset named by ICONS takes image bytes from the reactions
 * repository, sized to the asset's width and height. Any other asset, or the case where the
 * repository returns null, decodes the in-band bytes.
 */
package valrelin

import app.rive.runtime.kotlin.core.FileAsset
import app.rive.runtime.kotlin.core.FileAssetLoader
import app.rive.runtime.kotlin.core.ImageAsset
import com.aa.swipe.reactions.repository.ReactionsRepository
import java.util.Locale

class BrandAssetLoader(private val reactionsRepository: ReactionsRepository) : FileAssetLoader() {

    override fun loadContents(asset: FileAsset, inBandBytes: ByteArray): Boolean {
        // Lowercasing with Locale.ROOT makes the match ignore case and not depend on the device
        // locale.
        val assetName = asset.name.lowercase(Locale.ROOT)
        if (assetName == ICONS) {
            asset.apply {
                // An asset with that name that isn't an ImageAsset falls back to its in-band
                // bytes.
                val imageAsset = this as? ImageAsset ?: return decode(inBandBytes)
                reactionsRepository.getBrandBytes(imageAsset.width.toInt(), imageAsset.height.toInt())?.let {
                    return decode(it)
                }
            }
        }
        return asset.decode(inBandBytes)
    }

    companion object {
        private const val ICONS = "yuzu_brand"
    }
}
