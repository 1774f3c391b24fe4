/*
 * The shorter create overload fills in the three hide flags and calls the longer one. The longer
 * one builds MiniProfileDialogFragment from a subset of its arguments. Neither overload shows the
 * fragment; the caller does that. Both exists checks look up a fragment under TAG, so they find a
 * sheet only if it was added with that tag.
 */
package io.wondrous.sns.util

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.miniprofile.MiniProfileDialogFragment

/**
 * The library's default [MiniProfileViewManager] (SnsAppSpecifics.miniProfileViewManager): creates the library's mini
 * profile sheet, [MiniProfileDialogFragment], shown under [TAG].
 */
class ConfigurableMiniProfileFragmentManager private constructor() : MiniProfileViewManager {

    override fun exists(fragmentManager: FragmentManager): Boolean =
        fragmentManager.findFragmentByTag(TAG) != null

    /**
     * Delegates to the FragmentManager overload using the activity's support fragment manager.
     */
    override fun exists(activity: FragmentActivity): Boolean = exists(activity.supportFragmentManager)

    /**
     * Behaves like the longer overload with hideBroadcastButton, hideChatButton and hideGiftButton
     * all false. Those flags are passed in their positions around isCurrentUser.
     */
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
    ): MiniProfileViewManager.MiniProfileView = create(userId, source, broadcastId, participantObjectId, isBroadcasting, isGuest,
        isBouncer, false, isCurrentUser, false, false, battleId, battleSide, isStreamerProfile, isGuestBroadcaster, extraSource)

    /**
     * The returned fragment is not added to any manager here, so exists stays false until the
     * caller shows it under TAG.
     */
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
    ): MiniProfileViewManager.MiniProfileView = MiniProfileDialogFragment.newInstance(userId, source, broadcastId, participantObjectId,
        isBroadcasting, isBouncer, isCurrentUser, hideGiftButton, isStreamerProfile)

    /**
     * The constructor is private, so DEFAULT is the only instance made. JvmField exposes DEFAULT
     * to Java as a plain static field.
     */
    companion object {
        // This must match the tag the sheet is shown with, or exists returns false while the sheet
        // is open.
        const val TAG = "MiniProfileDialogFragment"

        @JvmField
        val DEFAULT: MiniProfileViewManager = ConfigurableMiniProfileFragmentManager()
    }
}
