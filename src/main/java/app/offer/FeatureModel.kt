/*
 * Holds the data for one offer feature: a logo Int and its height, title texts, an optional
 * countdown, an image URL and a type that defaults to Undefined.
 */
package app.offer

import androidx.compose.ui.unit.Dp
import app.countdown.CountdownTimer
import app.ratecard.FeatureType

data class FeatureModel(
    val logo: Int,
    val logoHeight: Dp,
    val title: String,
    val subTitle: String,
    val timerEndDate: CountdownTimer?,
    val imageUrl: String,
    val featureType: FeatureType = FeatureType.Undefined,
)
