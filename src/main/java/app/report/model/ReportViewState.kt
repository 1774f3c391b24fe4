/*
 * Holds the report sheet's state and turns it into display text inside composition. Text fields
 * hold resource ids, not strings, and are resolved only when the composable getters run. A null
 * commentId means a post is being reported and a non-null one means a comment, which picks the
 * title and toast texts.
 */
package app.report.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringResources
import app.evvetra.report.ReportResources

data class ReportViewState(
    val postTitleText: Int = StringResources.evvetra_report_post_title,
    val commentTitleText: Int = StringResources.evvetra_report_comment_title,
    val descriptionText: Int = StringResources.evvetra_report_description,
    val ctaText: Int = StringResources.evvetra_report_cta,
    val postReported: Int = StringResources.evvetra_post_reported,
    val commentReported: Int = StringResources.evvetra_comment_reported,
    val userId: String? = null,
    val postId: Long? = null,
    val commentId: Long? = null,
    val userName: String? = null,
    val appName: String? = null,
    val sheetVisible: Boolean = false,
    val toastVisible: Boolean = false,
    val reportInProgress: Boolean = false,
    val reportSelections: List<ReportSelection> = emptyList(),
) {
    /**
     * Takes only the six text resource ids from the given resources; every other field keeps its
     * default, so the sheet starts hidden, with nothing selected and no ids set.
     */
    constructor(reportResources: ReportResources) : this(
        postTitleText = reportResources.postTitleText,
        commentTitleText = reportResources.commentTitleText,
        descriptionText = reportResources.descriptionText,
        ctaText = reportResources.ctaText,
        postReported = reportResources.postReported,
        commentReported = reportResources.commentReported,
    )

    /**
     * Formats the description with appName as the first argument and userName as the second; a
     * missing value becomes an empty string rather than the text null.
     */
    @Composable
    fun getDescription() =
        stringResource(
            descriptionText,
            appName.orEmpty(),
            userName.orEmpty(),
        )

    /**
     * The choice rests only on commentId, so a state with both postId and commentId set gets the
     * comment title.
     */
    @Composable
    fun getTitle() =
        if (commentId == null) {
            stringResource(postTitleText)
        } else {
            stringResource(commentTitleText)
        }

    @Composable
    fun getToast() =
        if (commentId == null) {
            stringResource(postReported)
        } else {
            stringResource(commentReported)
        }

    /**
     * Resolves title, description and button text to strings, so it can only be called from
     * composition; the selection list is passed through as is.
     */
    @Composable
    fun toReportModel() =
        ReportModel(
            title = getTitle(),
            description = getDescription(),
            ctaText = stringResource(ctaText),
            reportSelections = reportSelections,
        )
}
