/*
 * Pairs a video gift product with its gift message and chat message options.
 */
package io.wondrous.sns.data.model

 data class VideoGiftMessage(
    val product: VideoGiftProduct,
    val message: SnsGiftMessage,
    val options: ChatMessageOptions
)
