package reporting

import com.aa.swipe.R

/**
 * The string resources of the report flow: its title, the spam / abuse / other reasons, the
 * confirmation dialog and the messages shown after the report succeeds or fails.
 */
object ReportResources {
    val reportTitleRes: Int = R.string.report_a_concern
    val reportReasonSpamRes: Int = R.string.report_fake_profile_or_spam
    val reportReasonAbuseRes: Int = R.string.report_inappropriate_messages
    val reportReasonOtherRes: Int = R.string.rac_other
    val confirmTitleRes: Int = R.string.report
    val confirmMessageRes: Int = R.string.confirm_report_message
    val cancelRes: Int = R.string.cancel
    val successMessageRes: Int = R.string.report_thanks
    val errorMessageRes: Int = R.string.error_generic
}
