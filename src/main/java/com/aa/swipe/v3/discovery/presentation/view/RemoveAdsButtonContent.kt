/*
 * Wraps removeAdsButton as a parameterless composable lambda that forwards the stored
 * onRemoveAdsClick callback.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.runtime.Composable

private class RemoveAdsButtonContent(
    private val onRemoveAdsClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        removeAdsButton(onRemoveAdsClick = onRemoveAdsClick)
    }
}
