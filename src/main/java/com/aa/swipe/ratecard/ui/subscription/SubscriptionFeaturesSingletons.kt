/*
 * Holds one shared composable lambda that draws the features indicator, passing the
 * limited-edition flag unchanged to SubscriptionFeaturesIndicator.
 */
package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object SubscriptionFeaturesSingletons {
    val featuresPagerContent: @Composable ColumnScope.(limitedEdition: Boolean) -> Unit =
        { limitedEdition ->
            SubscriptionFeaturesIndicator(limitedEdition = limitedEdition)
        }
}
