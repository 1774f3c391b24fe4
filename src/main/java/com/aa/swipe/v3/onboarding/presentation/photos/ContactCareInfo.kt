package com.aa.swipe.v3.onboarding.presentation.photos

/**
 * Whether the main-photo step shows the contact care line above its action bar.
 */
data class ContactCareInfo(
    val isVisible: Boolean = false,
)
