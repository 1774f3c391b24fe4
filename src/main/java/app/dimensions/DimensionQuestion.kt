/*
 * Describes one question with its options and the lowest and highest number of selections allowed.
 */
package app.dimensions

data class DimensionQuestion(
    val id: String,
    val attributeId: Int,
    val label: String,
    val title: String,
    val minSelections: Int,
    val maxSelections: Int,
    val options: List<DimensionOption>
)
