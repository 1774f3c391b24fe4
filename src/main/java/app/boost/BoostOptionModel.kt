/*
 * Holds immutable display data for one boost option, including a bold text range.
 */
package app.boost

data class BoostOptionModel(
    val id: String,
    val title: String,
    val subTitle: String,
    val highlightBackground: Boolean,
    val bannerText: String,
    val consumableCount: Int,
    val startIndexBold: Int,
    val endIndexBold: Int,
)
