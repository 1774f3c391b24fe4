package io.wondrous.sns.data.model.gifts

/** Where a gift is sent from. */
enum class GiftSource {
    VIDEO,
    VIDEO_CHAT,
    CHAT,
    BATTLES
}
