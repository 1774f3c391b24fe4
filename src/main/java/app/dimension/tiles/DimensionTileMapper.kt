package app.dimension.tiles

import app.dimensions.Dimension
import app.dimensions.DimensionsOverview
import cu.c_2
import cu.i

/**
 * Tiles keep the order of the dimension list.
 */
fun List<Dimension>.toTiles(): c_2<DimensionTileModel> = map { dimension ->
    DimensionTileModel(
        id = dimension.id,
        label = dimension.label,
        answer = dimension.answer
    )
}.i()

/**
 * Only an empty list falls back to questionCount.
 */
fun DimensionsOverview.toTileState(): DimensionTileState = if (dimensions.isEmpty()) {
    DimensionTileState.Empty(tileCount = questionCount)
} else {
    DimensionTileState.Done(tiles = dimensions.toTiles())
}
