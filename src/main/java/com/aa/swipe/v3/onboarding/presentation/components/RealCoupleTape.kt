/*
 * Lays out a tape image with a header line and a names line on top of it, mirrored by side. A
 * fixed aspect ratio sets the height from the width. The image takes the full height and 70% of
 * the width and is flipped horizontally when side is not Trailing. The text column sits centred
 * vertically against the matching edge.
 */
package com.aa.swipe.v3.onboarding.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.profile.onboarding.TransitionAlignment
import app.ui.text2.Text

/**
 * Both insets are 18dp. TapeTextInset pads the text from its aligned edge, and TapeTextInsetTop is
 * applied as bottom padding, which lifts the centred text upward.
 */
private val TapeTextInset = 18.dp
private val TapeTextInsetTop = 18.dp
private const val TapeAspectRatio = 2.5636363f
private const val TapeWidthFraction = 0.7f
private const val TapeEdgeOffsetFraction = 0.2676399f

@Composable
fun RealCoupleTape(
    coupleHeader: String,
    coupleNames: String,
    @DrawableRes tapeRes: Int,
    side: TransitionAlignment = TransitionAlignment.Trailing,
    modifier: Modifier = Modifier,
) {
    // aspectRatio makes the height the width divided by 2.5636363, e.g. 282dp wide gives about
    // 110dp tall. maxHeight below reads that height.
    BoxWithConstraints(
        modifier =
            modifier
                .aspectRatio(TapeAspectRatio),
    ) {
        // scaleX -1 mirrors the image for a non-Trailing side. The x offset is the box height
        // times 0.2676399, e.g. a 110dp box gives about 29.4dp, which moves the trailing tape
        // right.
        Image(
            painter = painterResource(id = tapeRes),
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(TapeWidthFraction)
                    .scale(
                        scaleX = if (side == TransitionAlignment.Trailing) 1f else -1f,
                        scaleY = 1f,
                    ).offset(x = maxHeight * TapeEdgeOffsetFraction),
            contentScale = ContentScale.FillHeight,
        )
        // For Trailing, the column aligns to the end and is inset 18dp only at the end. Otherwise
        // it aligns to the start and is inset 18dp only at the start.
        Column(
            modifier =
                Modifier
                    .align(if (side == TransitionAlignment.Trailing) Alignment.CenterEnd else Alignment.CenterStart)
                    .padding(
                        start = if (side == TransitionAlignment.Trailing) 0.dp else TapeTextInset,
                        end = if (side == TransitionAlignment.Trailing) TapeTextInset else 0.dp,
                        bottom = TapeTextInsetTop,
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header is drawn in secondary colour above the names, which use bold primary
            // text.
            Text(
                text = coupleHeader,
                style = TypographyBodyTokens.heading,
                color = DesignTokens.Color.OnBackground.secondary,
            )
            Text(
                text = coupleNames,
                style = TypographyBodyTokens.mdBold,
                color = DesignTokens.Color.OnBackground.primary,
            )
        }
    }
}
