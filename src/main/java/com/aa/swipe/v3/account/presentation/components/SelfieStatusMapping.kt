/*
 * Turns a selfie verification status into the state the verification row displays.
 */
package com.aa.swipe.v3.account.presentation.components

import com.aa.swipe.selfie.status.model.SelfieVerificationStatusState

/**
 * Successful maps to Verified and UnderReview maps to Pending. Hidden maps to Unavailable, not to
 * Unverified.
 */
fun SelfieVerificationStatusState.toVerificationStatus(): VerificationRowState =
    when (this) {
        is SelfieVerificationStatusState.Successful -> VerificationRowState.Verified
        is SelfieVerificationStatusState.UnderReview -> VerificationRowState.Pending
        is SelfieVerificationStatusState.Unverified -> VerificationRowState.Unverified
        is SelfieVerificationStatusState.Hidden -> VerificationRowState.Unavailable
    }
