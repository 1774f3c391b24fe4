package com.app.swipe.v3.design.components.profile.animations

import android.provider.Settings
import android.util.DisplayMetrics
import androidx.annotation.RawRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlin.math.roundToInt

@Composable
public fun AnimateProfileContent(
    dismissalDirection: ProfileAnimation,
    onAnimationFinished: () -> Unit,
    @RawRes passResId: Int,
    @RawRes rewindResId: Int,
    modifier: Modifier = Modifier,
    skipSlideInAnimation: Boolean = false,
    hideContentAfterLottie: Boolean = false,
    onCompleteAnimationSequence: (() -> Unit)? = null,
    content: @Composable (Modifier) -> Unit,
) {
    // --- 1. Animation State Management ---
    val animationState = remember { mutableStateOf(AnimationState.Idle) }
    val currentDirection = remember { mutableStateOf(ProfileAnimation.None) }
    val shouldHideContent = remember { mutableStateOf(false) }

    // Controls the vertical offset of the content, in pixels.
    val offsetY = remember { Animatable(0f) }

    val configuration = LocalConfiguration.current
    // Converts dp to px: 800 dp at 420 dpi gives 800 * 420 / 160 = 2100 px, enough to start the
    // content fully below the screen.
    val screenHeightPx =
        configuration.screenHeightDp * configuration.densityDpi /
            DisplayMetrics.DENSITY_DEFAULT.toFloat()

    // --- 2. Decide which Lottie to play ---
    val lottieResId =
        when (currentDirection.value) {
            ProfileAnimation.Pass -> passResId
            ProfileAnimation.Rewind -> rewindResId
            ProfileAnimation.InterstitialPass -> passResId
            else -> null // No lottie to play
        }

    // The composition needs a resource even when no direction is active, so it falls back to
    // passResId. That composition is only drawn while lottieResId is non-null.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieResId ?: passResId))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = animationState.value == AnimationState.PlayingLottie,
    )

    // --- 3. Animation Orchestration ---

    // Start the whole animation sequence when a new direction is passed in.
    LaunchedEffect(dismissalDirection) {
        // A new direction is ignored while a sequence is running. Because the effect is keyed on
        // the value, sending the same direction twice in a row does not restart it.
        if (dismissalDirection != ProfileAnimation.None && animationState.value == AnimationState.Idle) {
            currentDirection.value = dismissalDirection
            animationState.value = AnimationState.PlayingLottie
        }
    }

    // Run the slide-in animation once the state becomes AnimatingIn.
    LaunchedEffect(animationState.value) {
        if (animationState.value == AnimationState.AnimatingIn) {
            offsetY.animateTo(0f, tween(400))
            // Reset state to Idle for the next dismissal.
            animationState.value = AnimationState.Idle
            currentDirection.value = ProfileAnimation.None
            offsetY.snapTo(0f) // Ensure final position is exactly 0.
            onCompleteAnimationSequence?.invoke()
        }
    }

    // Gracefully handle the end of the Lottie animation.
    LaunchedEffect(progress) {
        // The lottieResId check stops a finished progress value from counting once the direction
        // has been reset to None.
        if (progress == 1f && lottieResId != null) {
            onAnimationFinished()

            if (!skipSlideInAnimation) {
                // --- NORMAL BEHAVIOR: Slide In ---
                offsetY.snapTo(screenHeightPx)
                animationState.value = AnimationState.AnimatingIn
                shouldHideContent.value = false
            } else {
                // --- KEEP INVISIBLE BEHAVIOR ---
                if (hideContentAfterLottie) {
                    shouldHideContent.value = true
                }
                // Reset the state here so the animation can be
                // triggered by a new 'dismissalDirection' in the next cycle.
                animationState.value = AnimationState.Idle
                currentDirection.value = ProfileAnimation.None
                offsetY.snapTo(0f)
                onCompleteAnimationSequence?.invoke()
            }
        }
    }

    Box(modifier = modifier) {
        // The content is replaced by the Lottie while it plays and stays hidden afterwards when
        // shouldHideContent is set.
        if (animationState.value != AnimationState.PlayingLottie &&
            !shouldHideContent.value
        ) {
            content(
                Modifier
                    .fillMaxSize()
                    // --- 4. Offset with a Density-aware lambda ---
                    .offset {
                        // Convert our float pixel value to an integer pixel value.
                        IntOffset(0, offsetY.value.roundToInt())
                    },
            )
        }

        if (animationState.value == AnimationState.PlayingLottie && lottieResId != null) {
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

@Composable
fun areAnimationsEnabled(): Boolean {
    val context = LocalContext.current
    val animationsEnabled =
        remember(context) {
            // Missing settings default to 1. A scale of 0 means animations are off. The value is
            // read once per context and does not follow later changes.
            Settings.Global.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f,
            ) > 0.0f
        }
    return animationsEnabled
}
