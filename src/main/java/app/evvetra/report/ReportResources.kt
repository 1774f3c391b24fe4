package app.evvetra.report

/**
 * String resource ids for the post/comment report sheet (titles, description, CTA and the
 * reported toasts); [DefaultReportResources] supplies the app's own.
 */
interface ReportResources {
    val postTitleText: Int
    val commentTitleText: Int
    val descriptionText: Int
    val ctaText: Int
    val postReported: Int
    val commentReported: Int
}
