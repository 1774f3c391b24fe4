/*
 * Tile screen state, which is either a finished list of tiles or an empty state holding a tile
 * count.
 */
package app.dimension.tiles

import kotlinx.collections.immutable.ImmutableList

sealed interface DimensionTileState {
    data class Done(
        val tiles: ImmutableList<DimensionTileModel>
    ) : DimensionTileState

    data class Empty(
        val tileCount: Int
    ) : DimensionTileState
}
