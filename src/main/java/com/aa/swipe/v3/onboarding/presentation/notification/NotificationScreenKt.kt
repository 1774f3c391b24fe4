/*
 * Builds the notification onboarding screen with Compose. NotificationScreen fills
 * OnboardingScaffold with an app bar, a call-to-action bar and NotificationContent, and turns back
 * and enable clicks into OnboardingEvent dispatches. NotificationContent stacks a 160dp
 * illustration above a centered title and body text. The illustration is drawn either as a plain
 * image or as an offscreen composite that tints a background painter through a bitmap mask. The
 * state's canGoBack flag picks which of the two is used.
 */
package com.aa.swipe.v3.onboarding.presentation.notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingActionBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingAppBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingScaffold
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import dispatch.ActionDispatcher
import kotlin.math.roundToInt
import app.profile.onboarding.OnboardingEvent
import app.profile.onboarding.OnboardingState
import app.ui.text2.Text

/**
 * The scaffold's barsPadding is applied first and the page margin second, so the horizontal margin
 * is added inside the bar insets rather than replacing them.
 */
@Composable
fun NotificationContent(useOffscreen: Boolean = false, barsPadding: PaddingValues = PaddingValues()) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(barsPadding)
            .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        NotificationIllustration(useOffscreen = useOffscreen)

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.classic_notifications_title),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyHeadingTokens.title,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.notification_don_t_miss),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.body,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun NotificationIllustration(useOffscreen: Boolean = false) {
    if (useOffscreen) {
        // The mask is loaded as an ImageBitmap because drawImage with a blend mode needs a bitmap,
        // while the background only needs a painter to fill the area.
        val mask = ImageBitmap.imageResource(id = R.drawable.notifications_illustration)

        val background = painterResource(id = R.drawable.light_illustration)

        Spacer(
            modifier = Modifier
                .size(160.dp)
                .graphicsLayer {
                    // Offscreen compositing gives this spacer its own layer, so DstIn blends only
                    // against the pixels drawn here and not against whatever lies behind the
                    // spacer on screen.
                    compositingStrategy = CompositingStrategy.Offscreen
                }
                .drawBehind {
                    // dstSize takes whole pixels, so the float draw size is rounded. For example,
                    // a width of 419.6 px becomes 420.
                    val size = IntSize(
                        this@drawBehind.size.width.roundToInt(),
                        this@drawBehind.size.height.roundToInt(),
                    )

                    // Draw the painter first as background
                    with(background) {
                        // Drawn at the full float size so the background fills exactly the area
                        // the mask is stretched over.
                        draw(
                            size = this@drawBehind.size,
                        )
                    }

                    // Multiply the bitmap over the background, then keep only the pixels the bitmap covers
                    drawImage(mask, dstSize = size, blendMode = BlendMode.Multiply)
                    // DstIn scales the existing alpha by the mask's alpha, so areas where the mask
                    // is transparent become fully transparent.
                    drawImage(mask, dstSize = size, blendMode = BlendMode.DstIn)
                },
        )
    } else {
        // The plain path draws the same drawable unmasked at the same 160dp, and it is marked
        // decorative for accessibility.
        Image(
            painter = painterResource(id = R.drawable.notifications_illustration),
            contentDescription = null,
            modifier = Modifier
                .size(160.dp),
        )
    }
}

/**
 * Reads title, progress and canGoBack from the essay state, and only sends events through the
 * dispatcher.
 */
@Composable
fun NotificationScreen(dispatcher: ActionDispatcher, state: OnboardingState.OnboardingEssayItem) {
    OnboardingScaffold(
        appBar = {
            val onBackPressed = remember(dispatcher) {
                {
                    // Wrapped in remember keyed on dispatcher, so the lambda keeps the same
                    // identity across recompositions and is rebuilt only when the dispatcher
                    // changes.
                    dispatcher.dispatch(OnboardingEvent.BackClicked)
                }
            }

            OnboardingAppBar(
                title = state.title,
                onBackClick = if (state.canGoBack) {
                    onBackPressed
                } else {
                    // When going back isn't allowed, the app bar receives no click handler at all.
                    null
                },
                progress = state.progress,
            )
        },
        bottomBar = {
            val onEnable = remember(dispatcher) {
                {
                    // The enable button only dispatches the event.
                    dispatcher.dispatch(OnboardingEvent.EnableNotificationPressed)
                }
            }

            OnboardingActionBar(
                ctaText = stringResource(R.string.notification_enable_notifications),
                onCtaClick = onEnable,
            )
        },
        content = { padding ->
            NotificationContent(useOffscreen = state.canGoBack, barsPadding = padding)
        },
    )
}
