/*
 * Maps dimension data into tile display models. Each Dimension becomes one tile, and an overview
 * with no dimensions becomes an empty state that carries its question count instead.
 */
package app.dimension.tiles

import app.dimensions.Dimension
import app.dimensions.DimensionsOverview
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

fun List<Dimension>.toTiles(): ImmutableList<DimensionTileModel> = map { dimension ->
    DimensionTileModel(
        id = dimension.id,
        label = dimension.label,
        answer = dimension.answer
    )
}.toImmutableList()

fun DimensionsOverview.toTileState(): DimensionTileState = if (dimensions.isEmpty()) {
    DimensionTileState.Empty(tileCount = questionCount)
} else {
    DimensionTileState.Done(tiles = dimensions.toTiles())
}
