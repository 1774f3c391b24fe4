/*
 * UI state for one report reason: selection, optional details text, and an optional minimum
 * length.
 */
package reportreason

import report.ReportReasonInfo

data class ReportReasonViewState(
    val info: ReportReasonInfo,
    val isSelected: Boolean = false,
    val isDetailsVisible: Boolean = false,
    val details: String = "",
    val detailsMinCharacters: Int? = null
)
