/*
 * Defines the report flow's UI actions: opening a report for a post, cancelling, choosing a reason
 * by id, confirming, and acknowledging the shown toast.
 */
package app.report.model

import app.ui.action.UiAction

sealed class ReportAction : UiAction() {
    data class ShowReportPost(
        val postId: Long,
        val userFirstName: String,
    ) : ReportAction()

    data object CancelReport : ReportAction()

    data class ReportReasonSelected(
        val reasonId: Int,
    ) : ReportAction()

    data object ConfirmReport : ReportAction()

    data object ReportToasted : ReportAction()
}
