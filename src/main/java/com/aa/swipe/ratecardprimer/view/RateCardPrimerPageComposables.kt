/*
 * Holds composable lambdas as stored values: one public spacer for lazy lists, and private ones
 * that render the rate card primer page and its parts with fixed sample state and empty callbacks.
 */
package com.aa.swipe.ratecardprimer.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aa.swipe.ratecardprimer.model.RateCardPrimerState

object RateCardPrimerPageComposables {
    /**
     * The LazyItemScope receiver lets this be passed directly as lazy list item content, adding a
     * 24dp vertical gap.
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }

    /**
     * Renders the full page with loading off and tab index 0; the empty callbacks mean taps change
     * nothing.
     */
    private val firstPreviewLambda: @Composable () -> Unit = {
        RateCardPrimerPageContent(
            state = RateCardPrimerState(
                isLoading = false,
                selectedTabIndex = 0,
                featureComparison = defaultFeatureComparison(),
                userName = "Sarah",
                brandName = "BLK",
            ),
            onContinueTapped = { },
            onCtaTapped = { },
            onTabTapped = { },
        )
    }

    /**
     * Differs from firstPreviewLambda only in selectedTabIndex 1.
     */
    private val secondPreviewLambda: @Composable () -> Unit = {
        RateCardPrimerPageContent(
            state = RateCardPrimerState(
                isLoading = false,
                selectedTabIndex = 1,
                featureComparison = defaultFeatureComparison(),
                userName = "Sarah",
                brandName = "BLK",
            ),
            onContinueTapped = { },
            onCtaTapped = { },
            onTabTapped = { },
        )
    }

    /**
     * Shows the tabs alone, using the same default cards as the page previews; tab 0 stays
     * selected because onTabSelected ignores the choice.
     */
    private val ratingListLambda: @Composable () -> Unit = {
        Column(Modifier.padding(24.dp)) {
            PremiumFeaturesTabs(
                cards = defaultFeatureComparison().cards,
                selectedTabIndex = 0,
                onTabSelected = { },
            )
        }
    }

    private val seeEveryoneLambda: @Composable () -> Unit = {
        Column(Modifier.padding(24.dp)) {
            // Unlocked row; standOutLambda shows the locked variant of the same row.
            PremiumFeatureRow("See everyone who likes you", locked = false)
        }
    }

    private val standOutLambda: @Composable () -> Unit = {
        Column(Modifier.padding(24.dp)) {
            PremiumFeatureRow("Stand out with Priority Likes", locked = true)
        }
    }

    /**
     * Padding reaches the footer through its modifier parameter rather than a wrapping Column.
     */
    private val buttonsLambda: @Composable () -> Unit = {
        PremiumFeaturesFooter(
            onSeePlansClick = { },
            onContinueFreeClick = { },
            modifier = Modifier.padding(24.dp),
        )
    }
}
