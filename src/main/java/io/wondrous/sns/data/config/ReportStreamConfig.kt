/*
 * Report-stream settings: a block on/off flag plus the nested extended report configuration.
 */
package io.wondrous.sns.data.config

data class ReportStreamConfig(
    val blockEnabled: Boolean,
    val extendedReportStream: ExtendedReportStreamConfig
)
