/*
 * Builds a rate-card call-to-action: a text divider above a titled button whose surface carries a
 * white shimmer band. The block starts the sensor through the caller's callback on each resume and
 * stops it on pause or disposal. The rotation value is read on each recomposition and sets where
 * the shimmer band sits. The shimmer modifier measures the button's own width to scale how far the
 * band travels.
 */
package com.aa.swipe.ratecard.ui.base

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.compose.LifecycleResumeEffect
import kotlin.math.abs

import com.aa.swipe.R
import com.app.swipe.ui.compose.TitleSubTitleButton
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

@Composable
fun RateCardRedirectCta(
    contentPadding: PaddingValues,
    redirectButtonTitle: String,
    redirectButtonSubTitle: String,
    redirectDividerText: String,
    rotation: Float,
    activateSensor: () -> Unit,
    disableSensor: () -> Unit,
    redirectButtonOnClick: () -> Unit,
) {
    // Wrapping the callbacks lets the effect below, keyed on Unit, call the latest lambdas without
    // restarting when the caller passes new ones.
    val sensorActivation by rememberUpdatedState(activateSensor)
    val sensorDeactivation by rememberUpdatedState(disableSensor)

    // Activate the sensor on resume, disable it on pause or dispose
    LifecycleResumeEffect(key1 = Unit) {
        sensorActivation()
        onPauseOrDispose { sensorDeactivation() }
    }

    Column(
        modifier =
            Modifier
                .padding(contentPadding)
                .fillMaxWidth()
                .heightIn(min = 76.dp),
    ) {
        Divider(text = redirectDividerText)
        // Modifier order matters here: the opaque rounded background is drawn first, and the
        // shimmer is drawn over it in the same 28.dp shape, so the band stays inside the button's
        // outline.
        TitleSubTitleButton(
            modifier =
                Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.padding_small),
                        bottom = 16.dp,
                    ).fillMaxWidth()
                    .heightIn(min = 55.dp)
                    .background(
                        color = SwipeThemeV1Locals.colorScheme.backgroundPrimary,
                        shape = RoundedCornerShape(28.dp),
                    ).shimmerEffectBySensorData(rotation = rotation),
            title = redirectButtonTitle,
            subTitle = redirectButtonSubTitle,
            color = SwipeThemeV1Locals.colorScheme.brandAccent1,
            onClick = redirectButtonOnClick,
        )
    }
}

@Composable
private fun Divider(text: String) {
    // IntrinsicSize.Min makes the row as tall as the text, so the fillMaxHeight segments match it
    // and their lines sit at the text's vertical middle; weight 1f on each splits the leftover
    // width equally.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
    ) {
        DividerSegment(modifier = Modifier.weight(1f).fillMaxHeight())
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 10.dp),
            style =
                TextStyle(
                    color = SwipeThemeV1Locals.colorScheme.borderTertiary,
                    fontSize = SwipeThemeV1Locals.fontSize.medium,
                    fontWeight = FontWeight.Normal,
                    fontFamily = SwipeThemeV1Locals.fontFamily.value,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
        )
        DividerSegment(modifier = Modifier.weight(1f).fillMaxHeight())
    }
}

@Composable
private fun DividerSegment(modifier: Modifier = Modifier) {
    val colorOutlineVariant = SwipeThemeV1Locals.colorScheme.borderTertiary

    Box(
        modifier =
            modifier
                .drawWithCache {
                    onDrawBehind {
                        // The rect's top edge is at the vertical centre, and it extends 1.dp
                        // downward across the full width.
                        val dividerWidth = 1.dp.toPx()
                        val y = size.height / 2
                        drawRect(
                            color = colorOutlineVariant,
                            topLeft = Offset(0f, y),
                            size = Size(size.width, dividerWidth),
                        )
                    }
                },
    )
}

fun Modifier.shimmerEffectBySensorData(rotation: Float): Modifier =
    composed {
        // Used as the y of the gradient's end point, so the band slants downward instead of
        // running flat.
        val angle = remember { 270f }
        // This value is used as a pixel span: the gradient starts this many pixels left of its
        // end.
        val translateAnimDuration = remember { 500 }
        val colorStops =
            remember {
                listOf(
                    Color.White.copy(alpha = 0.0f),
                    Color.White.copy(alpha = 0.5f),
                    Color.White.copy(alpha = 1.0f),
                    Color.White.copy(alpha = 0.5f),
                    Color.White.copy(alpha = 0.0f),
                )
            }

        // This is zero until the first onSizeChanged, so the target stays 0 before layout; writing
        // the size then recomposes with the real width.
        var size by remember { mutableStateOf(IntSize.Zero) }

        // Moves the shimmer across the width according to the sensor rotation
        val translateAnimation by animateFloatAsState(
            targetValue = lerp(0, size.width * 2, abs(rotation) / 2).toFloat(),
            animationSpec =
                tween(
                    durationMillis = 200,
                    easing = LinearEasing,
                ),
            label = "",
        )

        background(
            brush =
                Brush.linearGradient(
                    colors = colorStops,
                    start = Offset(translateAnimation - translateAnimDuration, 0f),
                    end = Offset(translateAnimation, angle),
                    tileMode = TileMode.Clamp,
                ),
            shape = RoundedCornerShape(28.dp),
        ).onSizeChanged { size = it }
    }
