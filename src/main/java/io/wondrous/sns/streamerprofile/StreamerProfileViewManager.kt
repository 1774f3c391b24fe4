package io.wondrous.sns.streamerprofile

import androidx.fragment.app.Fragment

/**
 * Creates the full streamer profile for a user. The app supplies its own through
 * SnsAppSpecifics.streamerProfileViewManager; screens check [exists] first so copies don't stack.
 */
interface StreamerProfileViewManager {

    /** True while a streamer profile made by this manager is attached under [fragment]. */
    fun exists(fragment: Fragment): Boolean

    fun create(
        networkUserId: String,
        objectId: String?,
        socialNetwork: String?,
        tmgUserId: String?,
        source: String?,
        broadcastId: String?,
        battleId: String?,
        battleSide: String?,
        isBroadcasting: Boolean,
        isGuest: Boolean,
        isBouncer: Boolean,
        showBroadcastButton: Boolean,
        isCurrentUser: Boolean,
        isChannelOwner: Boolean,
        isGuestBroadcaster: Boolean,
        extraSource: String?
    ): StreamerProfileView

    /** A created streamer profile, shown over [fragment]. */
    interface StreamerProfileView {
        fun show(fragment: Fragment)
    }
}
