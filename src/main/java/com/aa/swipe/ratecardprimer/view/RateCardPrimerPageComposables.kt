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
     * Typed with a LazyItemScope receiver so it can be passed directly as a lazy list item's
     * content; held in a val so every use shares one instance.
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }

    /**
     * All callbacks are empty, so taps in this rendering change nothing.
     */
    private val firstPreviewLambda: @Composable () -> Unit = {
        rateCardPrimerPageContent(
            state = RateCardPrimerState(
                carouselIndex = 0,
                comparison = defaultFeatureComparison(),
                userName = "Sarah",
                appTier = "BLK",
            ),
            onFirstAction = { },
            onSecondAction = { },
            onSelectIndex = { },
        )
    }

    /**
     * Same state as the first preview except carouselIndex = 1, showing the carousel at index 1
     * instead of 0.
     */
    private val secondPreviewLambda: @Composable () -> Unit = {
        rateCardPrimerPageContent(
            state = RateCardPrimerState(
                carouselIndex = 1,
                comparison = defaultFeatureComparison(),
                userName = "Sarah",
                appTier = "BLK",
            ),
            onFirstAction = { },
            onSecondAction = { },
            onSelectIndex = { },
        )
    }

    private val ratingListLambda: @Composable () -> Unit = {
        Column(Modifier.padding(24.dp)) {
            // Selects index 0 of the default cards; with an empty onSelect, tapping another tab
            // leaves it unchanged.
            premiumFeaturesTabs(
                tabs = defaultFeatureComparison().cards,
                selectedIndex = 0,
                onSelect = { },
            )
        }
    }

    private val seeEveryoneLambda: @Composable () -> Unit = {
        Column(Modifier.padding(24.dp)) {
            premiumFeatureRow("See everyone who likes you", hasIcon = false)
        }
    }

    private val standOutLambda: @Composable () -> Unit = {
        Column(Modifier.padding(24.dp)) {
            // Same kind of row as above but with hasIcon = true, giving the icon and no-icon
            // variants.
            premiumFeatureRow("Stand out with Priority Likes", hasIcon = true)
        }
    }

    private val buttonsLambda: @Composable () -> Unit = {
        premiumFeaturesFooter(
            onPrimaryClick = { },
            onSecondaryClick = { },
            modifier = Modifier.padding(24.dp),
        )
    }
}
