package com.aa.swipe.streaks.interstitial.view

import androidx.compose.runtime.Composable

// Empty content slot used by the streaks rewards page.
internal val RewardsPageComposableSingletons: @Composable () -> Unit = {}
