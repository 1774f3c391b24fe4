/*
 * Holds the gift and buy callouts of an offer and picks each one's title or text for a locale by
 * its language code.
 */
package io.wondrous.sns.data.model.offers

import java.util.Locale

data class SpecialOffer(
    val calloutGift: SpecialOfferCallout,
    val calloutBuy: SpecialOfferCallout
) {
    /**
     * Only the language part of the locale is used, so fr_FR and fr_CA both look up "fr".
     */
    fun getBuyTitle(locale: Locale) = localize(locale.language, calloutBuy.title)
    fun getBuyText(locale: Locale) = localize(locale.language, calloutBuy.text)
    fun getGiftTitle(locale: Locale) = localize(locale.language, calloutGift.title)
    fun getGiftText(locale: Locale) = localize(locale.language, calloutGift.text)

    // Falls back to the English entry, then to an empty string
    private fun localize(key: String, map: Map<String, String>): String {
        return map[key] ?: map[Locale.ENGLISH.language] ?: ""
    }
}
