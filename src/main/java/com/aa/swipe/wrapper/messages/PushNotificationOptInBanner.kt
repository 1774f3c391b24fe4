/*
 * Draws a push-notification opt-in banner as a full-width rounded card. The card holds a title, a
 * description, a turn-on button and a close action. The enable and dismiss callbacks are passed
 * straight through, so the banner keeps no state.
 */
package com.aa.swipe.wrapper.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.banner.BannerStyle
import com.aa.swipe.v3.design.components.banner.Optional
import app.design.tokens.DesignTokens
import app.designtokens2.tokenBackground

@Composable
fun PushNotificationOptInBannerContent(
    onEnableClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier.Companion,
) {
    // The caller's modifier comes first, and clipping comes before the background so the colour
    // stays inside the 20dp rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .tokenBackground(DesignTokens.Color.OnBackground.inverse),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.Start,
    ) {
        // A button click calls onEnableClick and the close control calls onDismiss, with all text
        // taken from string resources.
        BannerStyle.Optional(
            title = stringResource(R.string.push_notifications_title),
            description = stringResource(R.string.push_notifications_content),
            buttonText = stringResource(R.string.turn_on),
            onButtonClick = onEnableClick,
            onCloseClick = onDismiss
        )
        // Leaves 8dp of empty space below the banner, inside the clipped background.
        Spacer(modifier = Modifier.Companion.height(8.dp))
    }
}
