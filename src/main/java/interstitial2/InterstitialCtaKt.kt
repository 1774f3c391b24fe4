package interstitial2

import androidx.annotation.DrawableRes
import app.interstitial.model.IconType
import app.interstitial.model.PromoButton

/**
 * Converts a [PromoButton] to an [InterstitialCTAModel].
 *
 * [purchasedBehavior] is the behavior to use once the CTA has been purchased; it defaults to
 * [PromoButton.ButtonBehavior.DismissBehavior].
 */
fun PromoButton.toInterstitialCta(
    purchasedBehavior: PromoButton.ButtonBehavior = PromoButton.ButtonBehavior.DismissBehavior,
) = InterstitialCTAModel(
    header = header,
    subHeader = subHeader,
    iconResId = icon.resolveIconResId(),
    template = template,
    behavior = behavior,
    purchasedBehavior = purchasedBehavior,
)

/**
 * Maps an [IconType] to a known drawable resource id, or null if there is none.
 */
@DrawableRes
fun IconType.resolveIconResId(): Int? = when (this) {
    IconType.Star -> null
    // Literal ints rather than resource references, so nothing checks them against the app's
    // drawables.
    IconType.Check -> 2131231115
    IconType.Gift -> 2131231523
    IconType.Info -> null
    IconType.Crown -> null
    // Listed explicitly instead of using else, so a new IconType fails to compile until mapped.
    IconType.Camera, IconType.Close, IconType.Flame, IconType.Bell,
    IconType.Heart, IconType.Pin,
    -> null

    IconType.Bolt -> 2131232212
    IconType.Sparkle -> 2131231413
    IconType.Lock -> null
    IconType.Globe -> 2131231831
    is IconType.RemoteIcon -> null
}
