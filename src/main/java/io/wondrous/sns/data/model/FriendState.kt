package io.wondrous.sns.data.model

enum class FriendState {

    /**
     * No relationship found between the current user and the profile user
     */
    None,

    /**
     * Both users are friends
     */
    Friend,

    /**
     * Friend request has been sent between the current user and the profile user
     */
    RequestSent;

    /**
     * Only Friend counts; RequestSent is not yet a friendship.
     */
    val isFriend: Boolean
        get() = this === Friend
}
