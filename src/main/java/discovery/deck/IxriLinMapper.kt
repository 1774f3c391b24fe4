/*
 * Converts a domain interstitial into its deck item, copying its fields and turning each domain
 * button into an interstitial CTA in the same order, with the variant flag supplied by the caller.
 */
package discovery.deck

import com.aa.swipe.v3.discovery.domain.model.IxriLinInterstitial
import interstitial2.toInterstitialCta
import kotlinx.collections.immutable.toImmutableList

fun IxriLinInterstitial.toIxriLinDeckItem(isFutureVisionVariant: Boolean): IxriLinInterstitialDeckItem =
    IxriLinInterstitialDeckItem(
        id = id,
        name = name,
        buttons = buttons.map { it.toInterstitialCta() }.toImmutableList(),
        trackingKey = trackingKey,
        isFutureVisionVariant = isFutureVisionVariant,
    )
