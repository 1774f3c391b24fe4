/*
 * Sealed base for interstitial deck items, adding a name and CTA buttons to DeckItem. The default
 * cancel and CTA event getters apply to any implementer that does not override them. Displayed and
 * background events are not interface members, so each implementation exposes them itself through
 * the shared defaults.
 */
package discovery.deck

import analytics.events.AnalyticsEvent
import kotlinx.collections.immutable.ImmutableList
import interstitial2.InterstitialCTAModel

sealed interface InterstitialDeckItem : DeckItem {
    val name: String
    val buttons: ImmutableList<InterstitialCTAModel>

    // Interstitial events
    val cancelEvent: AnalyticsEvent
        get() = InterstitialDeckItemDefaults.cancelEvent(this)
    val ctaEventMapper: (InterstitialCTAModel) -> AnalyticsEvent
        get() = InterstitialDeckItemDefaults.defaultCtaEventMapper(this)

    /**
     * Shared event factories; every function returns a fixed constant and ignores its item
     * argument.
     */
    object InterstitialDeckItemDefaults {
        // The cta argument does not affect the result, so every button reports the same event.
        fun ctaTappedEvent(cta: InterstitialCTAModel): AnalyticsEvent =
            AnalyticsEvent.INTERSTITIAL_CTA_TAPPED

        fun displayedEvent(item: InterstitialDeckItem): AnalyticsEvent =
            AnalyticsEvent.INTERSTITIAL_DISPLAYED

        fun backgroundEvent(item: InterstitialDeckItem): AnalyticsEvent =
            AnalyticsEvent.INTERSTITIAL_APP_BACKGROUNDED

        fun cancelEvent(item: InterstitialDeckItem): AnalyticsEvent =
            AnalyticsEvent.INTERSTITIAL_CANCEL_TAPPED

        // Wraps ctaTappedEvent in a lambda so implementers can expose it as their ctaEventMapper.
        fun defaultCtaEventMapper(item: InterstitialDeckItem): (InterstitialCTAModel) -> AnalyticsEvent =
            { cta ->
                ctaTappedEvent(cta)
            }
    }
}
