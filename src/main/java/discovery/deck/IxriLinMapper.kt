package discovery.deck

import com.aa.swipe.v3.discovery.domain.model.IxriLinInterstitial
import interstitial2.toInterstitialCta

/**
 * isFutureVisionVariant comes from the caller, not the domain model. Buttons convert with no
 * behaviour override.
 */
fun IxriLinInterstitial.toIxriLinDeckItem(isFutureVisionVariant: Boolean): IxriLinInterstitialDeckItem =
    IxriLinInterstitialDeckItem(
        id = id,
        name = name,
        buttons = kotlinx.collections.immutable.ExtensionsKt.toImmutableList(buttons.map { it.toInterstitialCta() }),
        trackingKey = trackingKey,
        isFutureVisionVariant = isFutureVisionVariant,
    )
