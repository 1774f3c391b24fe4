/*
 * Describes one gift animation, with optional hi-fi and audio variants.
 */
package io.wondrous.sns.data.model.gifts

data class GiftAnimation(
        val animation: String,
        val hiFiAnimation: String?,
        val audio: String?,
        val canUseHiFi: Boolean
)
