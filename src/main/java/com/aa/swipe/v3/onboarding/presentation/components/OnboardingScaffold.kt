package com.aa.swipe.v3.onboarding.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import graphics.blur.BlurSourceState
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.design.components.blur.backdropBlurChild
import com.aa.swipe.v3.design.components.blur.backdropBlurSource
import app.design.tokens.DesignTokens
import app.designtokens2.tokenBackground

/**
 * Reusable full-screen scaffold for onboarding steps.
 *
 * Structure (inline layout, drawContentUnderBars = false):
 *   - app bar at the top
 *   - content: main region in remaining height with top padding
 *   - scrim line at the bottom of the content region (when [showScrimLine] is true)
 *   - optional [fixedBottomContent], followed by [bottomBar]
 *   - the whole column is padded by the safe drawing insets
 *
 * [fixedBottomContent] defaults to `{}` for screens with no extra pinned UI.
 *
 * ## Over-content mode (`drawContentUnderBars = true`)
 *
 * Content scrolls behind blurred bar overlays:
 *   - [appBar] is overlaid at the top, [fixedBottomContent] and [bottomBar] at the bottom;
 *     [content] is padded by the measured bar heights (plus [topPadding] at the top).
 *   - Scrim line spacer above the bottom overlay (when [showScrimLine] is true); the footer
 *     backdrop then fades in over the scrim height.
 *   - Fade is driven by [scrollState] via canScrollBackward / canScrollForward
 *     with a 300 ms animation; [alwaysShowBottomBarBackdrop] keeps the bottom backdrop shown.
 *   - Without [scrollState] the bar backdrops stay hidden (except the bottom one when
 *     [alwaysShowBottomBarBackdrop] is true).
 *   - The app bar overlay and the bottom column consume taps.
 */
@Composable
fun OnboardingScaffold(
    modifier: Modifier = Modifier,
    scrimHeight: Dp = DefaultScrimHeight,
    appBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    fixedBottomContent: @Composable () -> Unit = {},
    showScrimLine: Boolean = true,
    topPadding: Dp = DesignTokens.Spacing.layoutMarginPage.size,
    drawContentUnderBars: Boolean = false,
    scrollState: ScrollState? = null,
    alwaysShowBottomBarBackdrop: Boolean = false,
    content: @Composable (PaddingValues) -> Unit,
) {
    SwipeTheme {
        if (drawContentUnderBars) {
            OverlayBarsLayout(
                modifier = modifier,
                scrimHeight = scrimHeight,
                appBar = appBar,
                bottomBar = bottomBar,
                fixedBottomContent = fixedBottomContent,
                showScrimLine = showScrimLine,
                topPadding = topPadding,
                scrollState = scrollState,
                alwaysShowBottomBarBackdrop = alwaysShowBottomBarBackdrop,
                content = content,
            )
        } else {
            InlineBarsLayout(
                modifier = modifier,
                scrimHeight = scrimHeight,
                appBar = appBar,
                bottomBar = bottomBar,
                fixedBottomContent = fixedBottomContent,
                showScrimLine = showScrimLine,
                topPadding = topPadding,
                content = content,
            )
        }
    }
}

@Composable
private fun InlineBarsLayout(
    modifier: Modifier,
    scrimHeight: Dp,
    appBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    fixedBottomContent: @Composable () -> Unit,
    showScrimLine: Boolean,
    topPadding: Dp,
    content: @Composable (PaddingValues) -> Unit,
) {
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .consumeWindowInsets(WindowInsets.safeDrawing),
    ) {
        appBar()

        // weight(1f) gives the content whatever height the bars leave. Its top padding is added
        // inside that region.
        Box(modifier = Modifier.weight(1f).padding(top = topPadding)) {
            // In this layout the bars are not drawn over the content, so the content needs no
            // padding.
            content(PaddingValues())

            if (showScrimLine) {
                // The scrim is declared after the content, so it draws over the bottom of the
                // content.
                ScrimLine(scrimHeight = scrimHeight)
            }
        }

        fixedBottomContent()

        bottomBar()
    }
}

@Composable
private fun OverlayBarsLayout(
    modifier: Modifier,
    scrimHeight: Dp,
    appBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    fixedBottomContent: @Composable () -> Unit,
    showScrimLine: Boolean,
    topPadding: Dp,
    scrollState: ScrollState?,
    alwaysShowBottomBarBackdrop: Boolean,
    content: @Composable (PaddingValues) -> Unit,
) {
    val density = LocalDensity.current
    // Shared blur source: the content stack is recorded once and sampled by both bar backdrops.
    val source = remember { BlurSourceState() }
    var topBarHeight by remember { mutableStateOf(0.dp) }
    var bottomBarHeight by remember { mutableStateOf(0.dp) }

    // derivedStateOf recomposes only when the boolean flips, not on every scroll offset. With a
    // null scrollState this stays false, so the top backdrop never shows.
    val canScrollBack by remember(scrollState) {
        derivedStateOf { scrollState?.canScrollBackward == true }
    }
    // With a null scrollState this is false, so only alwaysShowBottomBarBackdrop can show the
    // bottom backdrop.
    val canScrollFwd by remember(scrollState) {
        derivedStateOf { scrollState?.canScrollForward == true }
    }
    val appBarBackdropAlpha by animateFloatAsState(
        targetValue = if (canScrollBack) 1f else 0f,
        animationSpec = tween(BACKDROP_FADE_MILLIS),
        label = "appBarBackdropAlpha",
    )
    val bottomBarBackdropAlpha by animateFloatAsState(
        targetValue = if (canScrollFwd || alwaysShowBottomBarBackdrop) 1f else 0f,
        animationSpec = tween(BACKDROP_FADE_MILLIS),
        label = "bottomBarBackdropAlpha",
    )
    // The footer tint is the overlay surface color at 80% alpha, so blurred content stays faintly
    // visible.
    val footerColor = DesignTokens.Color.footerOverlay.color.copy(alpha = OVERLAY_FOOTER_ALPHA)

    Box(modifier = modifier.fillMaxSize()) {
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .backdropBlurSource(source),
        ) {
            // The background sits inside the blur source, so the bar backdrops sample it together
            // with the content.
            OnboardingContentBackground()

            // Content stays invisible until both bars have been measured, so it never jumps.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .graphicsLayer { alpha = if (topBarHeight > 0.dp && bottomBarHeight > 0.dp) 1f else 0f },
            ) {
                // The bottom height includes the scrim spacer when it is shown. For example, a
                // 64.dp scrim over an 80.dp bar gives 144.dp of bottom padding. The top height
                // already includes the safe drawing inset.
                content(PaddingValues(top = topBarHeight + topPadding, bottom = bottomBarHeight))
            }
        }

        // App bar overlay: blurred backdrop behind the bar, faded in while content can scroll back.
        Box(
            modifier =
                Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .onSizeChanged { topBarHeight = with(density) { it.height.toDp() } }
                    .consumeTapGestures(),
        ) {
            // The alpha layer wraps the clip and blur so that the whole backdrop fades in
            // together.
            Box(
                modifier =
                    Modifier
                        .matchParentSize()
                        .graphicsLayer { alpha = appBarBackdropAlpha }
                        .clipToBounds()
                        .backdropBlurChild(source, OverlayTopBarBlur)
                        .tokenBackground(DesignTokens.Color.primaryOverlay),
            )

            // The insets are applied inside the measured box. This way topBarHeight counts the
            // status bar area, and the backdrop, which matches the parent size, also covers it.
            Box(modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing)) {
                appBar()
            }
        }

        // Bottom overlay: scrim spacer, fixed bottom content and bottom bar over a blurred footer.
        Box(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .onSizeChanged {
                        // This runs after layout, so the first frame still sees 0.dp and the
                        // content stays hidden until then.
                        bottomBarHeight = with(density) { it.height.toDp() }
                    },
        ) {
            // Converts the scrim height to pixels for the two gradients below. With the default
            // 64.dp at a density of 2.75 this is 176 px, so blur and tint both ramp up over the
            // top 176 px of the bottom overlay.
            val scrimHeightPx = with(density) { scrimHeight.toPx() }

            Box(
                modifier =
                    Modifier
                        .matchParentSize()
                        .graphicsLayer { alpha = bottomBarBackdropAlpha }
                        .clipToBounds()
                        .backdropBlurChild(
                            source,
                            OverlayFooterBlur,
                            fadeMask =
                                if (showScrimLine) {
                                    // The mask makes the blur start at zero at the top edge and
                                    // reach full strength at the bottom of the scrim. The content
                                    // then blends into the footer instead of cutting off sharply.
                                    Brush.verticalGradient(
                                        listOf(Color.Transparent, Color.Black),
                                        startY = 0f,
                                        endY = scrimHeightPx,
                                    )
                                } else {
                                    // Without a scrim the blur is uniform over the whole overlay.
                                    null
                                },
                        )
                        .background(
                            if (showScrimLine) {
                                // The tint follows the same ramp as the blur mask, from fully
                                // transparent up to footerColor.
                                Brush.verticalGradient(
                                    listOf(footerColor.copy(alpha = 0f), footerColor),
                                    startY = 0f,
                                    endY = scrimHeightPx,
                                )
                            } else {
                                SolidColor(footerColor)
                            },
                        ),
            )

            Column {
                if (showScrimLine) {
                    Spacer(modifier = Modifier.height(scrimHeight))
                }

                // Only this column consumes taps. The scrim spacer above it has no pointer
                // handler, so taps on the faded strip fall through to the content.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .consumeTapGestures(),
                ) {
                    fixedBottomContent()

                    bottomBar()
                }
            }
        }
    }
}

/**
 * Full-size background image drawn over the onboarding surface color.
 */
@Composable
fun OnboardingContentBackground() {
    Image(
        painter = painterResource(2131231987),
        contentDescription = null,
        modifier =
            Modifier
                .fillMaxSize()
                .tokenBackground(DesignTokens.Color.onboardingBackground),
        contentScale = ContentScale.Crop,
    )
}

/** Bottom-aligned gradient fading from transparent into the onboarding surface color. */
@Composable
private fun BoxScope.ScrimLine(
    scrimHeight: Dp,
) {
    val surfaceColor = DesignTokens.Color.onboardingBackground.color
    // The gradient has no explicit end, so it spans the box height, which is scrimHeight.
    Box(
        modifier =
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(scrimHeight)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            surfaceColor.copy(alpha = 0f),
                            surfaceColor,
                        ),
                    ),
                ),
    )
}

/**
 * Consumes the first down of every gesture, so taps on the overlay don't reach what is drawn below.
 */
private fun Modifier.consumeTapGestures(): Modifier =
    pointerInput(Unit) {
        awaitEachGesture {
            // requireUnconsumed = false lets the overlay take downs that the bar's own children
            // have already consumed. Only the down is consumed, not later moves.
            awaitFirstDown(requireUnconsumed = false).consume()
        }
    }

/**
 * This is public because it is the default for the scaffold's scrimHeight parameter.
 */
val DefaultScrimHeight = 64.dp
private val OverlayTopBarBlur = 20.dp
private val OverlayFooterBlur = 8.dp
private const val BACKDROP_FADE_MILLIS = 300
private const val OVERLAY_FOOTER_ALPHA = 0.8f
