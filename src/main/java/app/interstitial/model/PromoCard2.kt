/*
 * Bundles an order value with optional background, rate card type, timer, title, item list and
 * buttons.
 */
package app.interstitial.model

import app.ratecard.RateCardType2

class PromoCard2(
    val order: Int,
    val backgroundAsset: NavigationAction?,
    val rateCardType: RateCardType2?,
    val timer: CountdownCard?,
    val title: PromoCard?,
    val list: ItemListCard?,
    val buttons: List<PromoButton>?
)
