/*
 * Supplies the default string resource IDs for reporting, with separate title and confirmation
 * strings for posts and for comments. Each getter reads StringResources when it is called rather
 * than storing the value.
 */
package app.evvetra.report

import app.resources.StringResources

internal data object DefaultReportResources: ReportResources {
    override val ctaText: Int
        get() = StringResources.evvetra_report_cta
    override val descriptionText: Int
        get() = StringResources.evvetra_report_description
    override val postTitleText: Int
        get() = StringResources.evvetra_report_post_title
    override val postReported: Int
        get() = StringResources.evvetra_post_reported
    override val commentTitleText: Int
        get() = StringResources.evvetra_report_comment_title
    override val commentReported: Int
        get() = StringResources.evvetra_comment_reported
}
