/*
 * Pairs one guideline's text resource id with a list of span resource ids.
 */
package ui.guidelines

data class GuidelineItemState(
    val text: Int,
    val spans: List<Int>,
)
