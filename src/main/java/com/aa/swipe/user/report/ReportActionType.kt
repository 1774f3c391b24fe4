package com.aa.swipe.user.report

/**
 * The member action a confirmation dialog asks about; RacConfirmationDialog picks its message from
 * this.
 */
enum class ReportActionType {
    REPORT,
    BLOCK,
    UNMATCH,
}
