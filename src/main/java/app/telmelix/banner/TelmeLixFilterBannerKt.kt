/*
 * Shows a warning banner about duplicate and undersized photos, choosing its text and icon from
 * which of the two conditions hold. TelmeLixFilterBanner works out visibility and a
 * BannerViewState, then passes them to TelmeLixBanner with a three-second auto-hide, a
 * slide-and-fade animation and one dismiss callback that covers both conditions.
 * TelmeLixFilterBannerOverlay puts the same banner in a non-focusable, unclipped popup at the top
 * center. It pads the banner below the status bar and by a horizontal margin before applying the
 * caller's modifier.
 */
package app.telmelix.banner

import androidx.compose.foundation.layout.statusBars
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.design.DesignTokens
import app.telmelix.defaults.IconResources
import app.telmelix.defaults.PhotoTileDimens
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.HorizontalMargin

/**
 * Banner warning about duplicate and undersized photos.
 *
 * @param hasDuplicate whether duplicates were found
 * @param duplicateCount number of duplicates
 * @param undersizedCount number of photos below the minimum size
 * @param minWidth current minimum width criterion
 * @param minHeight current minimum height criterion
 * @param onDuplicateBannerDismissed callback when duplicate warning is dismissed
 * @param onUndersizedBannerDismissed callback when undersized warning is dismissed
 * @param modifier modifier for the banner
 * @param bannerKey key that, paired with [undersizedCount], is passed to the banner as its key
 */
@Composable
fun TelmeLixFilterBanner(
    hasDuplicate: Boolean,
    duplicateCount: Int,
    undersizedCount: Int,
    minWidth: Int,
    minHeight: Int,
    onDuplicateBannerDismissed: () -> Unit,
    onUndersizedBannerDismissed: () -> Unit,
    modifier: Modifier = Modifier,
    bannerKey: Int = 0
) {
    // A zero or negative undersizedCount counts as no undersized photos.
    val hasUndersized = undersizedCount > 0
    val visible = hasDuplicate || hasUndersized
    
    // The combined case must be tested first, or the single-condition branches would take it. The
    // fallback branch with empty text is reached only when visible is false. In the combined case
    // the two counts are summed, so 2 duplicates and 3 undersized photos put 5 into the text,
    // shown with the duplicate icon.
    val bannerState = when {
        hasDuplicate && hasUndersized -> BannerViewState(
            text = AnnotatedString(
                text = stringResource(
                    PhotoTileDimens.duplicateAndUndersizedText,
                    duplicateCount + undersizedCount,
                    minWidth,
                    minHeight
                )
            ),
            icon = painterResource(id = IconResources.duplicateIcon)
        )

        // The duplicate-only text takes no format arguments, so duplicateCount is not shown here.
        hasDuplicate -> BannerViewState(
            text = AnnotatedString(
                text = stringResource(
                    PhotoTileDimens.duplicateText
                )
            ),
            icon = painterResource(id = IconResources.duplicateIcon)
        )

        hasUndersized -> BannerViewState(
            text = AnnotatedString(
                text = stringResource(
                    PhotoTileDimens.undersizedText,
                    undersizedCount,
                    minWidth,
                    minHeight
                )
            ),
            icon = painterResource(
                id = IconResources.undersizedIcon
            )
        )

        else -> BannerViewState(
            text = AnnotatedString(text = ""),
            icon = painterResource(
                id = IconResources.undersizedIcon
            )
        )
    }

    // Passed as autoHideDelayMillis, so this is three seconds.
    val autoDismissTime = 3000L

    // A new pair results whenever bannerKey or undersizedCount changes, and it is passed on as the
    // banner's key.
    val transitionTrigger = Pair(bannerKey, undersizedCount)

    // Only the callbacks for conditions that currently hold are called. When both hold, one
    // dismissal sends both callbacks.
    val onDismissed = {
        if (hasDuplicate) {
            onDuplicateBannerDismissed()
        }
        if (hasUndersized) {
            onUndersizedBannerDismissed()
        }
    }


    // The lambda { -it } starts the enter slide, and ends the exit slide, one full banner height
    // above its place. Each slide runs for 300 ms alongside a fade of the same length.
    TelmeLixBanner(
        visible = visible,
        bannerViewState = bannerState,
        modifier = modifier,
        autoHideDelayMillis = autoDismissTime,
        key = transitionTrigger,
        onDismiss = onDismissed,
        enter = slideInVertically(tween(300), { -it }) +
            fadeIn(animationSpec = tween(300)),
        exit = slideOutVertically(tween(300), { -it }) +
            fadeOut(animationSpec = tween(300))
    )
}

/**
 * Shows [TelmeLixFilterBanner] in a non-focusable popup, offset by the top window insets.
 */
@Composable
fun TelmeLixFilterBannerOverlay(
    hasDuplicate: Boolean,
    duplicateCount: Int,
    undersizedCount: Int,
    minWidth: Int,
    minHeight: Int,
    onDuplicateBannerDismissed: () -> Unit,
    onUndersizedBannerDismissed: () -> Unit,
    modifier: Modifier = Modifier,
    bannerKey: Int = 0
) {
    // The status bar's top inset is read here, outside the popup, and then applied to the banner
    // as top padding.
    val safeZoneOffset = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    val alignment = Alignment.TopCenter

    // With focusable false, the popup does not take focus from the screen beneath it. With
    // clippingEnabled false, the popup is not clipped to the window bounds.
    val popupProperties = PopupProperties(
        focusable = false,
        clippingEnabled = false
    )

    Popup(
        alignment = alignment,
        properties = popupProperties
    ) {
        val margin = DesignTokens.spacing.resolve(HorizontalMargin)

        // The caller's modifier is chained after the fixed width and padding, so it adds to them
        // rather than replacing them.
        TelmeLixFilterBanner(
            hasDuplicate = hasDuplicate,
            duplicateCount = duplicateCount,
            undersizedCount = undersizedCount,
            minWidth = minWidth,
            minHeight = minHeight,
            onDuplicateBannerDismissed = onDuplicateBannerDismissed,
            onUndersizedBannerDismissed = onUndersizedBannerDismissed,
            modifier = Modifier.fillMaxWidth()
                .padding(top = safeZoneOffset)
                .padding(horizontal = margin)
                .then(modifier),
            bannerKey = bannerKey
        )
    }
}
