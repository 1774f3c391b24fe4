package io.wondrous.sns.data.model

/** What a system chat message refers to. */
enum class MessageReferenceType {
    LEVELS_STREAMER_LEVEL_UP_AWARD,
    UNKNOWN
}
