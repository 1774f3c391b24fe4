package io.wondrous.sns.data.model

/** A hand gesture that triggers a gesture product. */
enum class GestureType {
    CLOSED,
    MEOW,
    PALM,
    HANG,
    PRAY,
    THUMBS,
    POINT,
    HEART
}
