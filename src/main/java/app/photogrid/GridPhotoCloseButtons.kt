/*
 * Draws a small circular close button for a photo tile placed in a Column, in one of two looks
 * chosen by the frame style. GridPhotoCloseButton is the entry point and passes the tap handler
 * through to the variant it picks. The classic variant blurs the content captured by the given
 * HazeState behind the button. The outlined variant paints a ring and an inner disc instead. Both
 * variants take their colors, opacities, blur and border widths from DesignTokens. Both are
 * centred horizontally in the column and shifted up and to the right of their slot.
 */
package app.photogrid

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.DesignTokens
import app.design.toColorValue
import app.telmelix.defaults.IconResources
import app.telmelix.defaults.PhotoTileDimens
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewCloseButton
import com.e2p.feature.telmelix.presentation.shared.reorderablegrid.TelmeLixGridOutlinedCloseButton
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.HazeState

object GridPhotoCloseButtons {

    @Composable
    fun ColumnScope.ClassicCloseButton(
        hazeState: HazeState,
        onClick: () -> Unit,
    ) {
        // The same tint serves as the haze background color and, with the token opacity applied,
        // as the haze tint overlay.
        val backgroundTint = DesignTokens.colors
            .colorFor(TelmeLixReviewCloseButton.BackgroundTint)
            .toColorValue()
        val backgroundStyle = HazeStyle(
            backgroundColor = backgroundTint,
            tint = HazeTint(
                backgroundTint.copy(alpha = DesignTokens.state[TelmeLixReviewCloseButton.BackgroundOpacity]),
            ),
            blurRadius = DesignTokens.spacing[TelmeLixReviewCloseButton.BackgroundBlurRadius],
        )
        // copy replaces the color's alpha with the token opacity rather than multiplying it.
        val borderColor = DesignTokens.colors
            .colorFor(TelmeLixReviewCloseButton.BorderColor)
            .toColorValue()
            .copy(alpha = DesignTokens.state[TelmeLixReviewCloseButton.BorderOpacity])

        // offset moves drawing and input 6dp right and 6dp up without changing the space the Box
        // takes in the column. clip comes before hazeEffect so the blurred backdrop fills only the
        // circle.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .offset(x = 6.dp, y = (-6).dp)
                .size(24.dp)
                .clip(CircleShape)
                .hazeEffect(state = hazeState, style = backgroundStyle)
                .border(0.5.dp, borderColor, CircleShape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // No tint is passed, so the Material Icon uses the current content color.
            Icon(
                painter = painterResource(IconResources.Close),
                contentDescription = stringResource(PhotoTileDimens.Close),
                modifier = Modifier.size(15.dp),
            )
        }
    }

    @Composable
    fun ColumnScope.GridPhotoCloseButton(
        style: FrameStyle,
        hazeState: HazeState,
        onClick: () -> Unit,
    ) {
        // Only the classic variant uses hazeState. The outlined variant draws opaque token colors
        // and ignores it.
        when (style) {
            FrameStyle.CLASSIC -> ClassicCloseButton(hazeState, onClick)
            FrameStyle.OUTLINED -> OutlinedCloseButton(onClick)
        }
    }

    @Composable
    fun ColumnScope.OutlinedCloseButton(onClick: () -> Unit) {
        // The ring comes from modifier order. The outer circle is filled with the border color.
        // The padding then insets by the token border width, and the second clip and background
        // fill a smaller inner circle, leaving a ring of that width. clickable sits before the
        // padding, so taps on the ring count too. The shift is 4dp here, against 6dp for the
        // classic button.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .offset(x = 4.dp, y = (-4).dp)
                .size(24.dp)
                .clip(CircleShape)
                .background(
                    DesignTokens.colors
                        .colorFor(TelmeLixGridOutlinedCloseButton.BorderColor)
                        .toColorValue(),
                )
                .clickable(onClick = onClick)
                .padding(DesignTokens.spacing[TelmeLixGridOutlinedCloseButton.BorderWidth])
                .clip(CircleShape)
                .background(
                    DesignTokens.colors
                        .colorFor(TelmeLixGridOutlinedCloseButton.BackgroundColor)
                        .toColorValue(),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Unlike the classic button, the icon color comes explicitly from a token.
            Icon(
                painter = painterResource(IconResources.Close),
                contentDescription = stringResource(PhotoTileDimens.Close),
                modifier = Modifier.size(15.dp),
                tint = DesignTokens.colors
                    .colorFor(TelmeLixGridOutlinedCloseButton.IconTint)
                    .toColorValue(),
            )
        }
    }
}
