/*
 * Describes one gift choice with its name, thumbnail, weight, price and animations.
 */
package io.wondrous.sns.data.model.gifts

data class GiftOption(
        val name: String?,
        val thumbnail: String?,
        val weight: Int,
        val exchangePrice: Int,
        val animations: List<GiftAnimation> = emptyList()
)
