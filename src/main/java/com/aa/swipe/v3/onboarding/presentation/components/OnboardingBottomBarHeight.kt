package com.aa.swipe.v3.onboarding.presentation.components

import androidx.compose.ui.unit.dp

/**
 * Room kept below scrolling onboarding content for the action bar: its 16dp top and bottom
 * padding around a 56dp CTA.
 */
val OnboardingBottomBarHeight = 88.dp
