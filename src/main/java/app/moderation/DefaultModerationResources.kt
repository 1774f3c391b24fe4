/*
 * Singleton ModerationResources whose fields each copy one resource id from ReportResources when
 * the object is initialized. @JvmField exposes them as static fields, so Java code reads
 * DefaultModerationResources.reportTitleRes directly, without a getter.
 */
package app.moderation

import reporting.ReportResources

internal data object DefaultModerationResources : ModerationResources {
    @JvmField val reportTitleRes: Int = ReportResources.reportTitleRes
    @JvmField val reportReasonSpamRes: Int = ReportResources.reportReasonSpamRes
    @JvmField val reportReasonAbuseRes: Int = ReportResources.reportReasonAbuseRes
    @JvmField val reportReasonOtherRes: Int = ReportResources.reportReasonOtherRes
    @JvmField val confirmTitleRes: Int = ReportResources.confirmTitleRes
    @JvmField val confirmMessageRes: Int = ReportResources.confirmMessageRes
    @JvmField val cancelRes: Int = ReportResources.cancelRes
    @JvmField val successMessageRes: Int = ReportResources.successMessageRes
    @JvmField val errorMessageRes: Int = ReportResources.errorMessageRes
}
