package com.aa.swipe.v3.onboarding.presentation.photos

/**
 * Drives conditional helper text in the photos screen.
 */
data class PhotosHelperTextBehaviorModel(
    val showNiqabMessage: Boolean = false,
    val underlineLearnMore: Boolean = false,
)
