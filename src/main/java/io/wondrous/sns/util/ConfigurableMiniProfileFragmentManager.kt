package io.wondrous.sns.util

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * The library's default [MiniProfileViewManager] (SnsAppSpecifics.miniProfileViewManager).
 * The tree holds no concrete mini profile sheet of the library's own (only
 * BaseMiniProfileDialogFragment), so, like SnsAppSpecifics' other defaults, creating one is left to
 * the host app, which overrides miniProfileViewManager.
 */
class ConfigurableMiniProfileFragmentManager private constructor() : MiniProfileViewManager {

    override fun exists(fragmentManager: FragmentManager): Boolean =
        fragmentManager.findFragmentByTag(TAG) != null

    override fun exists(activity: FragmentActivity): Boolean = exists(activity.supportFragmentManager)

    override fun create(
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
    ): MiniProfileViewManager.MiniProfileView = throw UnsupportedOperationException("Not implemented")

    override fun create(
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
    ): MiniProfileViewManager.MiniProfileView = throw UnsupportedOperationException("Not implemented")

    companion object {
        const val TAG = "MiniProfileDialogFragment"

        @JvmField
        val DEFAULT: MiniProfileViewManager = ConfigurableMiniProfileFragmentManager()
    }
}
