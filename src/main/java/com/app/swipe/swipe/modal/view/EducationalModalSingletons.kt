/*
 * Holds composable lambdas as fields of one object, so the educational modal's pager content and
 * button labels are created once and passed by reference. The pager lambda hands its page index to
 * renderPage, and the two labels read SwipeThemeV1Locals each time they compose, so theme changes
 * still show. The private fields wrap renderActions with empty callbacks, and a themed column
 * calling renderAds, renderOnboardingPhotos and renderSliders.
 */
package com.app.swipe.swipe.modal.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.ThemeColors

// Shared composable lambdas used by the educational modal.
internal object EducationalModalSingletons {
    /**
     * The index from the pager's content slot goes through unchanged, so page 0 shows whatever
     * renderPage draws for 0.
     */
    val pagerContent: @Composable PagerScope.(Int) -> Unit = { page ->
        renderPage(page)
    }

    /**
     * stringResource and the theme locals are read at composition, so the label follows the active
     * locale and theme.
     */
    val firstButtonLabel: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.swipe_to_play)
        Text(text, style = TextStyle(color = SwipeThemeV1Locals.colorScheme.modalSocialTextButton, fontSize = SwipeThemeV1Locals.fontSize.medium, fontWeight = FontWeight.Bold, fontFamily = SwipeThemeV1Locals.fontFamily.value))
    }

    /**
     * Same style as firstButtonLabel; only the string resource differs.
     */
    val secondButtonLabel: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.for_heaven_sake)
        Text(text, style = TextStyle(color = SwipeThemeV1Locals.colorScheme.modalSocialTextButton, fontSize = SwipeThemeV1Locals.fontSize.medium, fontWeight = FontWeight.Bold, fontFamily = SwipeThemeV1Locals.fontFamily.value))
    }

    /**
     * Both callbacks are empty, so taps in this rendering trigger nothing.
     */
    @Suppress("unused")
    private val actionsLambda4: @Composable () -> Unit = {
        renderActions(onAction = {}, onSuperLike = {})
    }
    /**
     * Same body as actionsLambda4, held as a separate lambda instance.
     */
    @Suppress("unused")
    private val actionsLambda5: @Composable () -> Unit = {
        renderActions(onAction = {}, onSuperLike = {})
    }
    @Suppress("unused")
    private val actionsLambda6: @Composable () -> Unit = {
        renderActions(onAction = {}, onSuperLike = {})
    }
    @Suppress("unused")
    private val previewColumnLambda7: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(ThemeColors.modalSocialBackgroundPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Column stacks children in call order from the top, start-aligned, so ads sit above
            // photos, then sliders.
            renderAds()
            renderOnboardingPhotos()
            renderSliders()
        }
    }
    /**
     * Same layout as previewColumnLambda7.
     */
    @Suppress("unused")
    private val previewColumnLambda8: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(ThemeColors.modalSocialBackgroundPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            renderAds()
            renderOnboardingPhotos()
            renderSliders()
        }
    }
    /**
     * Same layout as previewColumnLambda7.
     */
    @Suppress("unused")
    private val previewColumnLambda9: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(ThemeColors.modalSocialBackgroundPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            renderAds()
            renderOnboardingPhotos()
            renderSliders()
        }
    }
}
