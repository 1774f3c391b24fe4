package io.wondrous.sns.streamerprofile

import androidx.fragment.app.Fragment

/**
 * The library's default [StreamerProfileViewManager] (SnsAppSpecifics.streamerProfileViewManager).
 * The tree holds no streamer profile screen of the library's own, so, like SnsAppSpecifics' other
 * defaults, creating one is left to the host app, which overrides streamerProfileViewManager.
 */
class StreamerProfileFragmentManager private constructor() : StreamerProfileViewManager {

    override fun exists(fragment: Fragment): Boolean =
        fragment.childFragmentManager.findFragmentByTag(TAG) != null

    override fun create(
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
    ): StreamerProfileViewManager.StreamerProfileView = throw UnsupportedOperationException("Not implemented")

    companion object {
        const val TAG = "StreamerProfileFragmentManager"

        @JvmField
        val DEFAULT: StreamerProfileViewManager = StreamerProfileFragmentManager()
    }
}
