package app.evvetra.report

/**
 * String resource ids of the report sheet: titles for a post or a comment, the description, the
 * CTA and the toasts shown once a post or a comment is reported.
 */
interface ReportResources {
    val ctaText: Int
    val descriptionText: Int
    val postTitleText: Int
    val postReported: Int
    val commentTitleText: Int
    val commentReported: Int
}
