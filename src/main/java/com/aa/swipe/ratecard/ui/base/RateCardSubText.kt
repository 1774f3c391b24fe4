/*
 * Renders a rate-card subtitle as centred, small, secondary-colour text, capped at three lines
 * with an ellipsis. Its font weight comes from LocalRateCardResources.
 */
package com.aa.swipe.ratecard.ui.base

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

@Composable
fun RateCardSubText(
    modifier: Modifier,
    subTitle: String,
) {
    // The style is rebuilt on each composition from the current composition locals. Turning off
    // includeFontPadding drops the platform's extra line padding, which keeps the text tight.
    val subTitleTextStyle =
        TextStyle(
            color = SwipeThemeV1Locals.colorScheme.textSecondary,
            fontSize = SwipeThemeV1Locals.fontSize.small,
            fontWeight = LocalRateCardResources.current.subTitleFontWeight,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    Text(
        text = subTitle,
        modifier = modifier,
        style = subTitleTextStyle,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
    )
}
