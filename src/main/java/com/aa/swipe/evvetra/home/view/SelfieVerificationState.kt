package com.aa.swipe.evvetra.home.view

/**
 * The selfie verification dialog the EvveTra home shows after a blocked write: none, a request
 * to verify, or a notice that verification is pending.
 */
enum class SelfieVerificationState {
    None,
    VerificationNeeded,
    VerificationPending,
}
