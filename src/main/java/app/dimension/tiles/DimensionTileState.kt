package app.dimension.tiles

import cu.c_2

/**
 * Done carries mapped tiles; Empty carries only a tile count, taken from questionCount.
 */
sealed interface DimensionTileState {
    data class Done(
        val tiles: c_2<DimensionTileModel>
    ) : DimensionTileState

    data class Empty(
        val tileCount: Int
    ) : DimensionTileState
}
