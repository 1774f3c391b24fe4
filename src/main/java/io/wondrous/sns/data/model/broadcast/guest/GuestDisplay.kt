package io.wondrous.sns.data.model.broadcast.guest

/** How large a guest's video is shown. */
enum class GuestDisplay {
    SMALL,
    MEDIUM,
    LARGE
}
