/*
 * Pairs a question count with a list of dimensions; the count is stored as given, not computed
 * from the list.
 */
package app.dimensions

data class DimensionsOverview(
    val questionCount: Int,
    val dimensions: List<Dimension>
)
