/*
 * Implements StreamerProfileViewManager with a private constructor, so DEFAULT is the instance
 * this code creates. create captures only the user and broadcast ids. The returned view, when
 * shown, adds a new StreamerProfileFragment dialog to the host fragment's child fragment manager
 * under TAG. exists then looks that tag up in the same manager.
 */
package io.wondrous.sns.streamerprofile

import androidx.fragment.app.Fragment

/**
 * The library's default [StreamerProfileViewManager] (SnsAppSpecifics.streamerProfileViewManager):
 * the module's [StreamerProfileFragment] as a dialog over the fragment, under [TAG].
 */
class StreamerProfileFragmentManager private constructor() : StreamerProfileViewManager {

    /**
     * Looks only in this fragment's child manager, so it answers true for a dialog shown over this
     * same fragment under TAG, whoever added it.
     */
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
    ): StreamerProfileViewManager.StreamerProfileView = object : StreamerProfileViewManager.StreamerProfileView {
        // Every show builds a new fragment. Checking exists beforehand is what keeps two copies
        // from stacking.
        override fun show(fragment: Fragment) =
            StreamerProfileFragment.newInstance(networkUserId, broadcastId).show(fragment.childFragmentManager, TAG)
    }

    companion object {
        /**
         * Shared by show and exists; changing it on one side alone would make exists stop seeing
         * shown dialogs.
         */
        const val TAG = "StreamerProfileFragmentManager"

        @JvmField
        val DEFAULT: StreamerProfileViewManager = StreamerProfileFragmentManager()
    }
}
