/*
 * Holds the id, label and answer shown on one dimension tile.
 */
package app.dimension.tiles

data class DimensionTileModel(
    val id: String,
    val label: String,
    val answer: String
)
