package com.aa.swipe.user.report

/**
 * Callbacks of the report dialog's reasons list. No file held it; written from its callers
 * (ReportDialogFragment, GetMessages).
 */
object ReasonSelection {
    interface ActionDispatcher {
        fun onReasonSelected(reason: BoostConfigProvider?)
    }
}
