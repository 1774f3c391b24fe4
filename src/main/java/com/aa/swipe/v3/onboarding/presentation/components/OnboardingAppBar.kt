/*
 * Draws the top bar of an onboarding screen: a back slot, an optional centered title and an
 * actions slot in one row, with an optional progress bar beneath. The same `onBackClick` both
 * turns on system Back interception and becomes the icon button's click handler, so the two cannot
 * drift apart. `isFutureBoarding` is passed through to pick the back icon and its sizing, and to
 * style the progress bar.
 */
package com.aa.swipe.v3.onboarding.presentation.components

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Spacer
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.aa.swipe.R
import androidx.activity.compose.BackHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton

@Suppress("CyclomaticComplexMethod")
@Composable
fun OnboardingAppBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    onBackClick: (() -> Unit)? = null,
    actions: (@Composable (() -> Unit))? = null,
    progress: Float? = null,
    isFutureBoarding: Boolean = false,
) {
    // System Back is intercepted only when a back handler is passed; the same handler
    // also drives the icon button below.
    BackHandler(enabled = onBackClick != null, onBack = { onBackClick?.invoke() })
    // The Column stacks the row above the progress bar, so the bar spans the full width under
    // every slot.
    Column {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no back handler, a 48dp spacer stands in for the button. The title then sits
            // between equal side widths when the actions slot is also empty.
            if (onBackClick != null) {
                IconButton(onClick = onBackClick) {
                    Icon(
                        painter =
                            painterResource(
                                if (isFutureBoarding) {
                                    R.drawable.ic_arrow_back_24
                                } else {
                                    R.drawable.ic_chevron_left_24
                                },
                            ),
                        contentDescription = stringResource(R.string.back_button_content_description),
                        modifier = if (isFutureBoarding) Modifier.size(24.dp) else Modifier.width(24.dp),
                        tint = DesignTokens.Color.OnBackground.primary.color,
                    )
                }
            } else {
                Spacer(modifier = Modifier.width(48.dp))
            }
            // `weight(1f)` makes the title take all space left between the two slots. With no
            // title nothing expands, and `Arrangement.Start` packs both slots to the left.
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = DesignTokens.Color.OnBackground.primary.color,
                    style = TypographyBodyTokens.mdBold,
                    textAlign = TextAlign.Center,
                )
            }
            // Supplied actions render at their own width, so the title is only visually centered
            // when that width matches the left slot.
            if (actions != null) {
                actions()
            } else {
                Spacer(modifier = Modifier.width(48.dp))
            }
        }
        // A null `progress` draws no bar at all. A value is forwarded unchanged, without clamping
        // here.
        progress?.let {
            OnboardingProgressBar(
                progress = it,
                isFutureBoarding = isFutureBoarding,
            )
        }
    }
}
