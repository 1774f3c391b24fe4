/*
 * Defines the taps a screen can report. Objects carry no data, and data classes carry the id the
 * router needs.
 */
package app.events6

import app.gate.AccountStatus

/**
 * Each tap is an AccountStatus, so EvveTraRouter.onStateChange can receive and match it.
 */
sealed class TapEvent : AccountStatus {

        data object ActivityTapped : TapEvent()

        /**
         * groupId is null by default.
         */
        data class CreatePostTapped(
            val groupId: Int? = null,
        ) : TapEvent()

        data class PostTapped(
            val postId: Long,
        ) : TapEvent()

        data class UserProfileTapped(
            val userId: String,
        ) : TapEvent()

        data class BlockUserTapped(
            val userId: String,
        ) : TapEvent()

        data object CurrentUserProfileTapped : TapEvent()

        /**
         * GroupTapped, ShowMatched and ShowDMs have no branch in EvveTraRouter.onStateChange, so
         * sending them there does nothing.
         */
        data class GroupTapped(
            val groupId: Int,
        ) : TapEvent()

        data class ShowMatched(
            val userId: String,
        ) : TapEvent()

        data class ShowDMs(
            val userId: String,
        ) : TapEvent()
    }
