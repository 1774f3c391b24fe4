/*
 * Fills InfoBanner with the vouch banner's fixed strings, the surfaceBanner background and a 1dp
 * outline border. It passes no icon, so InfoBanner's iconRes default of null applies.
 */
package com.aa.swipe.v3.discovery.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import theme.AppTheme

/** Banner in the discovery header asking the user to get vouched for; dismissable. */
@Composable
fun DiscoveryVouchBanner(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    // The caller's modifier and onDismiss pass straight through. InfoBanner calls onDismiss from
    // its close icon.
    InfoBanner(
        title = stringResource(R.string.discovery_vouch_banner_title),
        message = stringResource(R.string.discovery_vouch_banner_message),
        backgroundColor = AppTheme.Colors.surfaceBanner,
        border = BorderStroke(1.dp, AppTheme.Colors.Content.outline.color),
        modifier = modifier,
        onDismiss = onDismiss,
    )
}
