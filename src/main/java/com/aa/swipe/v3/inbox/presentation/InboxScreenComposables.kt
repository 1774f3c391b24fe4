/*
 * Holds three prebuilt composable lambdas for the inbox screen, each typed with the receiver scope
 * its caller must supply. One shows the expanded header with isMondayToShow set. One is a
 * lazy-list item that loads a Lottie animation and animates its own insertion and removal. One is
 * a placeholder bar shown inside animated visibility.
 */
package com.aa.swipe.v3.inbox.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import components.AppText
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

object InboxScreenComposables {
    val lambda1: @Composable () -> Unit = {
        ExpandedHeaderEntry(isMondayToShow = true)
    }

    /**
     * The LazyItemScope receiver is what makes Modifier.animateItem available. The delegated
     * composition stays null until the raw resource has loaded, so SectionSkeletonEntry receives
     * null at first.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.new_category))
        SectionSkeletonEntry(skeletonText = composition, modifier = Modifier.animateItem(fadeInSpec = tween(300), fadeOutSpec = tween(300)))
    }

    /**
     * The box is fixed at 56dp tall, and clipToBounds cuts off any content taller than that.
     */
    val lambda3: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(DesignTokens.Color2.Background.color)
                .clipToBounds()
                .height(56.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The box places the text at its top-start corner, while TextAlign.Center only aligns
            // lines within the text's own bounds.
            AppText(
                text = stringResource(R.string.placeholder_placeholder),
                color = DesignTokens.Color2.OnBackground.Primary,
                style = TypographyBodyTokens.zero,
                textAlign = TextAlign.Center
            )
        }
    }
}
