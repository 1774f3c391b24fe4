/*
 * Holds a report's reason, text and media; omitted fields default to OTHER and null.
 */
package io.wondrous.sns.data.model.broadcast.report

data class ReportDetails(
        val reason: ReportStreamReason = ReportStreamReason.OTHER,
        val reportText: String? = null,
        val mediaUrl: String? = null
)
