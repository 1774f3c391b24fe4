/*
 * Request marquee settings: visibility, card count, minimum size to show, chat bubble and delete
 * options, and batch placement.
 */
package io.wondrous.sns.data.config

data class RequestMarqueeConfig(
    val enabled: Boolean,
    val numberOfCardsShown: Int,
    val minSizeToShow: Int,
    val enableChatBubble: Boolean,
    val enableDeleteButton: Boolean,
    val chatBubbleMaxLines: Int,
    val batchPlacement: String
)
