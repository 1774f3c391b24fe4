/*
 * Shows a banner with an optional icon and styled text that animates in and out with visible, and
 * can hide itself after a delay. A remembered transition state drives AnimatedVisibility, while a
 * second Boolean flag, set once the delay elapses, forces the target to hidden. After the exit
 * animation settles, a snapshot flow passes a signal to BannerVisibilityCollector, which calls
 * onDismiss and clears the flag.
 */
package app.telmelix.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.design.DesignTokens
import app.design.toColorValue
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.BackgroundColor
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.ContentPadding
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.CornerRadius
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.IconTextGap
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.TextColor
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.TextStyle
import kotlinx.coroutines.delay

@Composable
fun TelmeLixBanner(
    visible: Boolean,
    bannerViewState: BannerViewState,
    modifier: Modifier = Modifier,
    backgroundColor: Color = DesignTokens.colors.resolve(BackgroundColor).toColorValue(),
    textColor: Color = DesignTokens.colors.resolve(TextColor).toColorValue(),
    autoHideDelayMillis: Long? = null,
    key: Any? = null,
    onDismiss: (() -> Unit)? = null,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
) {
    // Starts at false so that the first time visible is true the enter transition plays instead of
    // the banner appearing already shown.
    val visibleState = remember { MutableTransitionState(false) }
    // Becomes true once the auto-hide delay has elapsed; while it is true it overrides visible and
    // keeps the banner hidden.
    val isVisibleState = remember { mutableStateOf(false) }
    // Lets the long-lived collector below call the newest onDismiss without restarting its effect.
    val bannerCallback = rememberUpdatedState(onDismiss)

    // Recomputed on every recomposition: visible = true with the flag false gives a target of
    // true; after the delay the flag turns true, the target drops to false and the exit animation
    // starts.
    visibleState.targetState = visible && !isVisibleState.isBannerVisible()
    if (autoHideDelayMillis != null) {
        // Keyed on visible and key, so a new key while shown cancels the running timer and starts
        // a full new delay; when visible turns false the old timer is cancelled and nothing is
        // scheduled.
        LaunchedEffect(visible, key) {
            if (visible) {
                // Clears any earlier expiry first so the banner is shown for the whole delay
                // again.
                isVisibleState.setBannerVisible(false)
                delay(autoHideDelayMillis)
                isVisibleState.setBannerVisible(true)
            }
        }
        // Once the exit animation has settled, notify the caller and reset the auto-hide flag.
        LaunchedEffect(Unit) {
            // snapshotFlow emits only when this condition changes, so the collector sees true once
            // per completed auto-hide rather than on every frame.
            snapshotFlow {
                // isIdle waits for the exit animation to finish, and requiring the flag excludes
                // hides caused only by visible turning false.
                visibleState.isIdle && !visibleState.targetState && isVisibleState.isBannerVisible()
            }
                .collect(BannerVisibilityCollector(bannerCallback, isVisibleState))
        }
    }

    // The content is composed only while it is shown or still animating out.
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = modifier,
        enter = enter,
        exit = exit,
    ) {
        BannerContent(backgroundColor, bannerViewState, textColor)
    }
}

@Composable
private fun BannerContent(
    backgroundColor: Color,
    bannerViewState: BannerViewState,
    textColor: Color
) {
    val rounding = DesignTokens.cornerRadii.resolveRadius(CornerRadius)
    val contentPadding = DesignTokens.spacing.resolve(ContentPadding)
    val iconTextGap = DesignTokens.spacing.resolve(IconTextGap)
    // Only the colour of the resolved token style is replaced, by textColor.
    val textStyle = DesignTokens.typography.resolve(TextStyle).copy(color = textColor)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(rounding)
            .background(backgroundColor)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(iconTextGap),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon the row holds only the text, and spacedBy adds no gap.
        bannerViewState.icon?.let {
            Image(
                painter = it,
                contentDescription = null
            )
        }
        Text(
            text = bannerViewState.text,
            textAlign = TextAlign.Start,
            style = textStyle
        )
    }
}

/**
 * These accessors read and write the auto-hide flag and the latest dismiss callback, and
 * BannerVisibilityCollector uses them as well.
 */
internal fun MutableState<Boolean>.isBannerVisible(): Boolean = value

internal fun MutableState<Boolean>.setBannerVisible(visible: Boolean) {
    value = visible
}

internal fun State<(() -> Unit)?>.getBannerCallback(): (() -> Unit)? = value
