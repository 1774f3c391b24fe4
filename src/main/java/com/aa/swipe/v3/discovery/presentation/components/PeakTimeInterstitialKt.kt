/*
 * Shows a full-screen promotional overlay made of a cropped background image, a centred
 * illustration, a title and a description, a primary call to action and a text link. The caller
 * owns all state. isBoostActive only swaps the button label, and both taps are handed to the
 * supplied callbacks with no handling here. The layout stacks a flexible illustration area above a
 * text and button block whose fixed spacers pin it toward the bottom.
 */
package com.aa.swipe.v3.discovery.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.app.swipe.ui.compose.SystemBarsAppearanceControl
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.WhiteString
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

@Composable
fun PeakTimeInterstitial(
    isBoostActive: Boolean,
    onGetBoostTapped: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Called before the Box, so it runs each time this overlay composes; its three flags are
    // passed by position.
    SystemBarsAppearanceControl(false, true, true)

    Box(
        modifier = modifier
            .fillMaxSize()
            // Capture pointer input so it doesn't reach the content behind the interstitial.
            .pointerInput(Unit) {
                // The endless loop keeps reading events for as long as the Box stays composed and
                // ends only when the pointerInput block is cancelled. Because the key is Unit,
                // recomposition never restarts it. The button and link still receive taps because
                // they sit inside this Box.
                awaitPointerEventScope {
                    while (true) {
                        awaitPointerEvent()
                    }
                }
            }
    ) {
        // Decorative, so it has no content description. Crop scales the image to cover the whole
        // screen and trims whatever overflows.
        Image(
            painter = painterResource(R.drawable.boost_interstitial_image_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one below the illustration take equal shares of the leftover
            // height. The illustration therefore sits centred in the space above the text, and the
            // Top arrangement has no free space left to act on.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painterResource(R.drawable.boost_interstitial_illustration),
                contentDescription = null,
                modifier = Modifier.size(280.dp)
            )
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
            Text(
                text = stringResource(R.string.discovery_peak_time_interstitial_title),
                color = DesignTokens.Color.OnDarkBackground.primary.value,
                textAlign = TextAlign.Center,
                style = TypographyHeadingTokens.zero.textStyle
            )
            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )
            Text(
                text = stringResource(R.string.discovery_peak_time_interstitial_description),
                color = DesignTokens.Color.OnDarkBackground.primary.value,
                textAlign = TextAlign.Center,
                style = TypographyBodyTokens.zero.textStyle
            )
            // A fixed 80dp gap, so shorter screens squeeze the weighted spacers around the
            // illustration rather than this one.
            Spacer(
                modifier = Modifier
                    .height(80.dp)
            )

            // When isBoostActive is true the label reads see_your_profile, otherwise it is the
            // get-boost prompt. Both labels call onGetBoostTapped, so the caller must check the
            // same flag to decide what a tap does.
            WhiteString(
                style = ButtonStyles.ButtonVariantStyle.Primary,
                modifier = Modifier.fillMaxWidth(),
                text = if (isBoostActive) stringResource(R.string.see_your_profile)
                else stringResource(R.string.discovery_peak_time_interstitial_get_boost_cta),
                enabled = true,
                onClick = onGetBoostTapped
            )

            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
            // Padding comes before clickable in the chain, so the 8dp margin surrounds the
            // tappable area instead of enlarging it.
            Text(
                modifier = Modifier
                    .padding(8.dp)
                    .clickable(onClick = onDismiss),
                text = stringResource(R.string.discovery_peak_time_interstitial_maybe_later_cta),
                color = DesignTokens.Color.OnDarkBackground.primary.value,
                textAlign = TextAlign.Center,
                style = TypographyBodyTokens.link.textStyle
            )
            // Keeps a 16dp gap between the link and the navigation bar inset applied on the
            // Column.
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
        }
    }
}
