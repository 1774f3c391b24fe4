package com.aa.swipe.ratecard.ui.base

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The spinner rate card screens show while their content or a purchase is loading.
 */
@Composable
fun RateCardLoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier)
}
