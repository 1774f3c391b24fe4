/*
 * Maps a report reason to the string resource that labels it in the reasons list.
 */
package io.wondrous.sns.broadcast.reportStream

import androidx.annotation.StringRes

import com.aa.swipe.R

import io.wondrous.sns.data.model.broadcast.report.ReportStreamReason

@StringRes
fun ReportStreamReason.toReportReasonStringRes(): Int {
    return when (this) {
        ReportStreamReason.UNDER_AGE_REASON -> R.string.sns_report_reason_underage_user
        ReportStreamReason.SEXUAL_CONTENT -> R.string.sns_report_reason_sexual_content
        ReportStreamReason.BULLYING_HATE_SPEECH -> R.string.sns_report_reason_bullying_hate_speech
        ReportStreamReason.ILLEGAL_ACTIVITY -> R.string.sns_report_reason_illegal_activity
        ReportStreamReason.SELF_HARM -> R.string.sns_report_reason_self_harm
        else -> R.string.sns_report_reason_other
    }
}
