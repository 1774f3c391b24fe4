/*
 * Shows a full-screen dimmed overlay that marks the end of learning mode, first with a celebration
 * card and then with tips and a dismiss button. LearningModeCompletionInterstitial keeps two
 * pieces of state, the phase and whether the CTA is shown. A LaunchedEffect flips both once, after
 * the looping Lottie first wraps around and a short delay passes. The title and animation stay put
 * while AnimatedContent cross-fades only the card below them, and AnimatedVisibility fades the
 * button in. The tips card and bullet rows are shared with a static layout that draws the tips
 * screen directly, without the celebration step.
 */
package com.aa.swipe.v3.discovery.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.Ghost
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

/**
 * Used by the card cross-fade and by the CTA fade, so both finish together.
 */
private const val FADE_DURATION_MS = 600

/**
 * Pause after the first loop boundary, before the tips appear.
 */
private const val PHASE_TRANSITION_DELAY_MS = 500L

/**
 * Packed ARGB literal; the leading byte sets the dim's opacity. The same value is used by the
 * tips-only layout.
 */
private val BackgroundColor = Color(0xE50F0F0F)

/** The modal's two steps: the celebration animation, then the tips with the CTA. */
private enum class Phase {
    // Initial phase, kept until the effect below first sees the animation wrap.
    CELEBRATION,
    TIPS,
}

@Composable
fun LearningModeCompletionInterstitial(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Stored with remember, so it survives recomposition but restarts at CELEBRATION if the
    // composable leaves and re-enters composition.
    var phase by remember { mutableStateOf(Phase.CELEBRATION) }

    // The CTA stays hidden until the tips are shown.
    var showCta by remember { mutableStateOf(false) }

    // Loads the parachute animation from raw resources; the composition is null until loading
    // finishes.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_parachute))
    // Int.MAX_VALUE iterations keeps the animation looping for as long as the modal is on screen,
    // so the progress keeps cycling from 0 to 1.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = Int.MAX_VALUE
    )

    // Waits for the first loop boundary of the Lottie: the last sample was near 1 and the
    // current one is near 0. Then, after a short delay, the tips and the CTA are shown.
    LaunchedEffect(Unit) {
        // Starts at 0 so the first sample can never count as a wrap, even if playback begins near
        // 0.
        var lastProgress = 0f
        snapshotFlow { progress }
            .first { current ->
                val wrapped = lastProgress > 0.9f && current < 0.1f
                // Updated on every sample, including rejected ones, so each check compares two
                // consecutive progress values.
                lastProgress = current
                wrapped
            }
        // Runs only after first() returns, so the delay counts from the wrap and not from the
        // first frame.
        delay(PHASE_TRANSITION_DELAY_MS)
        // Both state changes happen in the same effect, so the tips card and the CTA start fading
        // in together.
        phase = Phase.TIPS
        showCta = true
    }

    // `pointerInput { … }` consumes every pointer event so taps / drags on the dim are
    // eaten — the cards behind can't be reached through the modal.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(BackgroundColor)
            .pointerInput(Unit) {
                // The loop only ends when the pointerInput coroutine is cancelled, for example
                // when the Box leaves composition.
                awaitPointerEventScope {
                    while (true) {
                        awaitPointerEvent()
                    }
                }
            }
    ) {
        // Arrangement.Center centres the whole stack vertically, so the space the CTA takes is
        // reserved by its spacer and not added when it appears.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.learning_mode_completion_title),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = TypographyHeadingTokens.title
            )

            Spacer(modifier = Modifier.height(32.dp))

            // Drawn outside AnimatedContent, so the animation keeps playing without restarting
            // when the phase changes.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.size(345.dp)
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The fadeIn and fadeOut run at the same time, so the celebration card and the tips
            // card overlap while they cross-fade.
            AnimatedContent(
                targetState = phase,
                modifier = Modifier.fillMaxWidth(),
                transitionSpec = {
                    fadeIn(tween(FADE_DURATION_MS)) togetherWith
                        fadeOut(tween(FADE_DURATION_MS))
                },
                label = "LearningModeCompletionPhase"
            ) { targetPhase ->
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Uses targetPhase from the lambda, not phase, so the outgoing content keeps
                    // drawing the old card while it fades out.
                    when (targetPhase) {
                        Phase.CELEBRATION -> Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(20.dp))
                                .background(DesignTokens.Color.OnDarkBackground.senary.color)
                                .padding(16.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // Single-line card, shown only during the celebration phase.
                            Text(
                                text = stringResource(R.string.learning_mode_completion_cheers_text),
                                color = Color.White,
                                style = TypographyBodyTokens.body
                            )
                        }
                        // The same tips card that the static tips-only layout uses.
                        Phase.TIPS -> LearningModeCompletionTipsBox()
                    }
                }
            }

            // Fixed gap above the CTA so the modal doesn't jump when the CTA appears.
            Spacer(modifier = Modifier.height(24.dp))
            AnimatedVisibility(
                visible = showCta,
                enter = fadeIn(tween(FADE_DURATION_MS)),
                exit = fadeOut(tween(FADE_DURATION_MS))
            ) {
                // Tapping the CTA only calls onDismiss; this composable has no state that hides
                // the overlay itself.
                ButtonStyles.ButtonVariantStyle.Ghost(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.learning_mode_completion_cta),
                    enabled = true,
                    onClick = onDismiss
                )
            }
        }
    }
}

@Composable
private fun LearningModeCompletionTipsBox(modifier: Modifier = Modifier) {
    // The shape and colour match the celebration card, so the cross-fade changes only the content.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = DesignTokens.Color.OnDarkBackground.senary.color
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The heading is drawn as a bullet row too, so it lines up with the tips below it.
            LearningModeCompletionBullet(stringResource(R.string.learning_mode_completion_heading))
            // The tips are shown in list order.
            listOf(
                R.string.learning_mode_completion_tip_1,
                R.string.learning_mode_completion_tip_2,
                R.string.learning_mode_completion_tip_3
            ).forEach { resId ->
                LearningModeCompletionBullet(stringResource(resId))
            }
        }
    }
}

@Composable
private fun LearningModeCompletionBullet(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The fixed 20.dp width keeps every bullet's text starting at the same x.
        Text(
            text = "•",
            color = Color.White,
            style = TypographyBodyTokens.body,
            modifier = Modifier.width(20.dp),
            textAlign = TextAlign.Center
        )
        // weight(1f) gives the text the rest of the row, so long tips wrap instead of pushing the
        // bullet out of place.
        Text(
            text = text,
            color = Color.White,
            style = TypographyBodyTokens.body,
            modifier = Modifier.weight(1f)
        )
    }
}

// Content of the tips phase on its own: title, Lottie, tips and the CTA.
@Composable
private fun LearningModeCompletionPhase2Body(onDismiss: () -> Unit) {
    // Loads its own composition and progress, so this layout plays the animation independently of
    // the interstitial's.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_parachute))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = Int.MAX_VALUE
    )

    // Same title, animation size and spacing as the interstitial, with the tips card and the CTA
    // shown at once.
    Text(
        text = stringResource(R.string.learning_mode_completion_title),
        color = Color.White,
        textAlign = TextAlign.Center,
        style = TypographyHeadingTokens.title
    )

    Spacer(modifier = Modifier.height(32.dp))

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier.size(345.dp)
    )

    Spacer(modifier = Modifier.height(24.dp))
    LearningModeCompletionTipsBox()
    Spacer(modifier = Modifier.height(24.dp))

    // Shown immediately, with no fade and no wait for the animation to wrap.
    ButtonStyles.ButtonVariantStyle.Ghost(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.learning_mode_completion_cta),
        enabled = true,
        onClick = onDismiss
    )
}

@Composable
private fun LearningModeCompletionPhase2Content(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Same dim background and insets as the interstitial, but with no pointerInput block on the
    // Box.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(BackgroundColor)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The body emits its items straight into this Column, so the Column's centring and
            // horizontal padding lay them out.
            LearningModeCompletionPhase2Body(onDismiss)
        }
    }
}
