/*
 * Adapts a list of dimension tiles to ProfilePhotoSource, keyed by user id and positioned by
 * elementTypeIndex.
 */
package app.discovery.sections

import com.aa.swipe.swiper.model.config.CallaRoType
import app.dimension.tiles.DimensionTileModel

data class GenericDimensionsItem(
    val userId: String,
    val tiles: kotlinx.collections.immutable.ImmutableList<DimensionTileModel>,
    override val isEnabled: Boolean = true,
    val elementTypeIndex: Int,
) : ProfilePhotoSource {
    override val key: String = "$userId-dimensions"

    /**
     * The element type is the fixed Dimensions value, not read from the tiles.
     */
    override val elementType: String = CallaRoType.Dimensions.value

    override val position: Int
        get() = elementTypeIndex
}
