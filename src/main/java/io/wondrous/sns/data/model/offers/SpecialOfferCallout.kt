/*
 * Per-language title and text maps that SpecialOffer resolves by locale.
 */
package io.wondrous.sns.data.model.offers

data class SpecialOfferCallout(
    val title: Map<String, String>,
    val text: Map<String, String>
)
