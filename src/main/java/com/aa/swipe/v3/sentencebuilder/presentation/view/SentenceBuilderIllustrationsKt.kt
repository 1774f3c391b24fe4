/*
 * Three composables animate the sentence builder's artwork from plain inputs, with no state of
 * their own beyond the animated values. The first is a background image that moves down and loses
 * its faded top edge in the hometown state. The second cross-fades between illustration ids and
 * moves up, widens and gains top padding in the future state. The third is a tradition icon that
 * fades and slides in when it gets an id. Callers only change the parameters, and each animation
 * runs toward targets worked out from them over a fixed tween. A null resource id hides or empties
 * the image in question.
 */
package com.aa.swipe.v3.sentencebuilder.presentation.view

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.aa.swipe.v3.sentencebuilder.presentation.getTopBarHeight
import com.aa.swipe.v3.sentencebuilder.presentation.sentenceBuilderSharedElement

@Composable
internal fun BackgroundStoryImage(
    backgroundImage: Int?,
    isHometown: Boolean,
    modifier: Modifier = Modifier
) {
    // With isHometown true the image slides 80dp down over 500ms; switching back returns it to 0dp
    // over the same duration.
    val topOffset by animateDpAsState(
        targetValue = if (isHometown) HOMETOWN_SUMMARY_TOP_OFFSET else 0.dp,
        animationSpec = tween(HOMETOWN_FADE_IN_DURATION_MS),
        label = "Hometown offset"
    )

    // This value drives the gradient's first stop as alpha 1 - topFade. In the hometown state
    // topFade is 0, so the top stays fully opaque and nothing is masked. Otherwise topFade is 1,
    // so the top edge is transparent and reaches full opacity 30% of the way down.
    val topFade by animateFloatAsState(
        targetValue = if (isHometown) 0f else 1f,
        animationSpec = tween(HOMETOWN_FADE_IN_DURATION_MS),
        label = "Hometown top fade"
    )

    // Only the enter fade is customised here; the exit uses the AnimatedVisibility default.
    AnimatedVisibility(
        visible = backgroundImage != null,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(HOMETOWN_FADE_IN_DURATION_MS)),
    ) {
        // Once the id turns null the content stays composed while the exit runs, but this check
        // means nothing is drawn during that time.
        if (backgroundImage != null) {
            val bgPainter = painterResource(backgroundImage)
            // The offset comes before the graphics layer, so the layer with its mask moves as one
            // piece and the gradient stays attached to the image.
            Image(
                painter = bgPainter,
                contentDescription = null,
                modifier = Modifier
                    .offset { IntOffset(0, topOffset.roundToPx()) }
                    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                    .drawWithContent {
                        drawContent()
                        // Masks the top of the image with a gradient; the offscreen layer
                        // keeps the DstIn blend limited to the image itself.
                        drawRect(
                            brush = Brush.verticalGradient(
                                0f to Color.Black.copy(alpha = 1f - topFade),
                                0.3f to Color.Black,
                                1.0f to Color.Black
                            ),
                            blendMode = BlendMode.DstIn
                        )
                    },
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
internal fun ImageMatrix(illustration: Int?, isFuture: Boolean, modifier: Modifier = Modifier) {
    // This duration is shared by the three state animations below. The content swap uses its own
    // 500ms literal, so both must be changed together to stay in sync.
    val animationMillis = 500

    // The status bar inset and the top bar height together give the vertical clearance used
    // outside the future state.
    val statusPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    val appBarHeight = getTopBarHeight()

    // Despite its name, this value moves the content vertically. It is 0dp in the future state and
    // the status bar plus top bar height otherwise, so the illustration rises as the future state
    // begins.
    val horizontalOffset =
        animateDpAsState(
            targetValue = if (isFuture) 0.dp else (statusPadding + appBarHeight),
            animationSpec = tween(animationMillis),
            label = "Illustration offset"
        )
    // The padding is applied after the custom layout, so it lies inside the widened bounds. It
    // pushes the image down within the 1.4 aspect-ratio box.
    val extraPaddingOnDone =
        animateDpAsState(
            targetValue = if (isFuture) FUTURE_ILLUSTRATION_TOP_PADDING else 0.dp,
            animationSpec = tween(animationMillis),
            label = "Illustration summary padding"
        )
    // This fraction runs from 0 to 1 and is read by the layout block to blend between intrinsic
    // and full width.
    val widthTransition = animateFloatAsState(
        targetValue = if (isFuture) 1f else 0f,
        animationSpec = tween(animationMillis),
        label = "Illustration width fill"
    )
    // A null target shows nothing, so a change to or from null fades a single image in or out.
    AnimatedContent(
        targetState = illustration,
        modifier = modifier
            .offset { IntOffset(0, horizontalOffset.value.roundToPx()) }
            .aspectRatio(1.4f)
            .offset(y = appBarHeight / 2)
            // Widens the image from its intrinsic width to the full width as the transition runs
            .layout { measurable, constraints ->
                val minimumWidth = measurable.maxIntrinsicWidth(constraints.maxHeight)
                    .coerceAtMost(constraints.maxWidth)
                // For example, an intrinsic width of 200px, a max width of 400px and a fraction of
                // 0.5 give a target of 300px.
                val targetWidth = lerp(minimumWidth, constraints.maxWidth, widthTransition.value)
                // Setting minWidth and maxWidth both to the target fixes the child's width, and
                // the height follows from the aspect ratio further up the chain.
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = targetWidth,
                        maxWidth = targetWidth,
                    )
                )
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }
            .padding(top = extraPaddingOnDone.value),
        transitionSpec = {
            fadeIn(animationSpec = tween(durationMillis = 500)) togetherWith fadeOut(
                animationSpec = tween(
                    durationMillis = 500
                )
            )
        },
        contentAlignment = Alignment.Center,
        label = "Illustration swap",
    ) { config ->
        if (config != null) {
            val painter = painterResource(config)
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier,
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}

@Composable
internal fun TraditionIcon(illustration: Int?, modifier: Modifier = Modifier) {
    // The dp distance is turned into pixels through the current density, because
    // slideInHorizontally expects a pixel offset. A positive value starts the icon 24dp to the
    // right of its final spot.
    val slideDistance = LocalDensity.current.run { TRADITION_ICON_SLIDE_DISTANCE.roundToPx() }

    AnimatedVisibility(
        visible = illustration != null,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(durationMillis = TRADITION_ICON_ANIMATION_DURATION_MS)) +
            slideInHorizontally(animationSpec = tween(durationMillis = TRADITION_ICON_ANIMATION_DURATION_MS)) { slideDistance },
    ) {
        if (illustration != null) {
            val painter = painterResource(id = illustration)
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.sentenceBuilderSharedElement("sentence_builder_tradition"),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * This duration is shared by both the fade and the slide, so the two finish together.
 */
private const val TRADITION_ICON_ANIMATION_DURATION_MS = 400

/**
 * This duration is used by the background image's offset, its mask fade and its enter fade.
 */
private const val HOMETOWN_FADE_IN_DURATION_MS = 500

// Vertical offset of the hometown background image while in the summary state.
private val HOMETOWN_SUMMARY_TOP_OFFSET: Dp = 80.dp

// Top padding applied to the illustration while in the future state.
private val FUTURE_ILLUSTRATION_TOP_PADDING: Dp = 172.dp

// Horizontal distance the tradition icon slides in from while fading in.
private val TRADITION_ICON_SLIDE_DISTANCE: Dp = 24.dp
