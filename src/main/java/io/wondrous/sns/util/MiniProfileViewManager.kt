package io.wondrous.sns.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Creates the mini profile sheet for a user. The app supplies its own through
 * SnsAppSpecifics.miniProfileViewManager; screens check [exists] first so only one shows at a time.
 */
interface MiniProfileViewManager {

    /** True while a mini profile made by this manager is attached to [fragmentManager]. */
    fun exists(fragmentManager: FragmentManager): Boolean

    /** True while a mini profile made by this manager is attached to [activity]. */
    fun exists(activity: FragmentActivity): Boolean

    fun create(
        userId: String,
        source: String?,
        broadcastId: String?,
        participantObjectId: String?,
        isBroadcasting: Boolean,
        isGuest: Boolean,
        isBouncer: Boolean,
        isCurrentUser: Boolean,
        battleId: String?,
        battleSide: String?,
        isStreamerProfile: Boolean,
        isGuestBroadcaster: Boolean,
        extraSource: String?
    ): MiniProfileView

    fun create(
        userId: String,
        source: String?,
        broadcastId: String?,
        participantObjectId: String?,
        isBroadcasting: Boolean,
        isGuest: Boolean,
        isBouncer: Boolean,
        hideBroadcastButton: Boolean,
        isCurrentUser: Boolean,
        hideChatButton: Boolean,
        hideGiftButton: Boolean,
        battleId: String?,
        battleSide: String?,
        isStreamerProfile: Boolean,
        isGuestBroadcaster: Boolean,
        extraSource: String?
    ): MiniProfileView

    /** A created mini profile, shown on the host the caller has at hand. */
    interface MiniProfileView {
        fun show(fragment: Fragment)

        fun show(activity: FragmentActivity)

        fun show(fragmentManager: FragmentManager)
    }
}
