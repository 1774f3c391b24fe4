package com.aa.swipe.v3.account.presentation.components

/** The photo-verification row of the account screen's safety section, as mapped from the selfie status. */
enum class VerificationRowState {
    Verified,
    Pending,
    Unverified,
    Unavailable
}
