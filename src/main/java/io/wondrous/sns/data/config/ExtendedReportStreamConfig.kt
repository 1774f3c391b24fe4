/*
 * Settings for an extended stream-report flow; every field has a default, so a no-argument
 * instance is disabled and offers only the OTHER reason.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.data.model.broadcast.report.ReportStreamReason

data class ExtendedReportStreamConfig(
    val enabled: Boolean = false,
    val contentPolicyUrl: String? = null,
    val reasonList: List<ReportStreamReason> = listOf(ReportStreamReason.OTHER),
    val reportDetailsPageEnabled: Boolean = false,
    val addTextEnabled: Boolean = false,
    val uploadFileEnabled: Boolean = false,
    val limitations: ReportStreamLimitations = ReportStreamLimitations()
)
