/*
 * Maps the domain dimensions introduction interstitial to its deck item field for field. Buttons
 * are converted one by one into interstitial CTAs, keeping their order, then frozen into an
 * immutable list.
 */
package discovery.deck

import com.aa.swipe.v3.discovery.domain.model.DimensionsIntroductionInterstitial
import interstitial2.toInterstitialCta
import kotlinx.collections.immutable.toImmutableList

fun DimensionsIntroductionInterstitial.toDimensionsDeckItem(): DimensionsIntroductionDeckItem =
    DimensionsIntroductionDeckItem(
        id = id,
        name = name,
        buttons = buttons.map { it.toInterstitialCta() }.toImmutableList(),
        headline = this.headline,
        body = this.body,
        imageUrl = this.imageUrl,
        backgroundImageUrl = this.backgroundImageUrl,
    )
