/*
 * Describes one selectable option with full text, short text and an integer value.
 */
package app.dimensions

data class DimensionOption(
    val id: String,
    val text: String,
    val shortText: String,
    val value: Int
)
