/*
 * Keeps a row of guest video views in step with a list of guest statuses during a live broadcast,
 * for both the broadcaster and viewers. A caller passes onGuestsUpdated a new status list together
 * with a DiffUtil result. The result is dispatched to UpdateCallback, which reorders the mutable
 * guestViews list so that view i shows guestStatuses[i], then binds loading, broadcasting or empty
 * content. Mute, gift, VIP badge and guest visibility flags are held here and reapplied to
 * broadcasting slots when they change. Lookups by stream uid or user id turn a status index into
 * the view at the same index.
 */
package io.wondrous.sns.broadcast.guest

import android.util.Log
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel
import io.wondrous.sns.broadcast.BroadcastMode
import io.wondrous.sns.broadcast.StreamSurfaceViewProvider
import io.wondrous.sns.broadcast.view.BroadcastModeView
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.ui.views.lottie.AnimationMedia
import io.wondrous.sns.ui.views.lottie.AnimationMediaCallbacks
import io.wondrous.sns.util.extensions.replace
import kotlin.math.min
import com.aa.swipe.R
import app.ui.res.ViewUtils

/**
 * guestViews is reordered in place by UpdateCallback, so the position of a given view object in
 * that list changes as guests join, leave or move; currentBroadcastMode is read again on every
 * refresh.
 */
class GuestHelper(
    private val viewModel: GuestViewModel,
    private val guestViews: MutableList<GuestBroadcasterView>,
    private val broadcastModeView: BroadcastModeView,
    private val animationsViewModel: BroadcastAnimationsViewModel,
    private val isBroadcaster: Boolean,
    private val appSpecifics: SnsAppSpecifics,
    private val streamProvider: StreamSurfaceViewProvider,
    private val currentBroadcastMode: () -> BroadcastMode
) {
    /**
     * Read by updateMuteState; setMuteEnabled reapplies it to every broadcasting guest.
     */
    private var muteEnabled = false
    /**
     * Combined with the guest status in shouldShowGiftButton; setGiftEnabled reapplies it.
     */
    private var giftEnabled = false
    /**
     * Honoured only when exactly one guest status exists, in updateVipBadge and
     * updateStreamerGuestName.
     */
    private var showVipBadge = false
    /**
     * While false, applyVisibilityToGuests does nothing.
     */
    private var guestVisibilityEnabled = false

    companion object {
        private const val TAG = "GuestHelper"
    }

    /**
     * Id for each slot position; refreshFrom gives the view at index i the id at index i, so ids
     * follow position rather than the view object.
     */
    private val guestViewIds = listOf(
        R.id.sns_guest_view,
        R.id.sns_second_guest_view,
        R.id.sns_third_guest_view,
        R.id.sns_fourth_guest_view
    )

    /**
     * Latest statuses in display order; after each dispatch, index i here belongs to
     * guestViews[i].
     */
    private var guestStatuses: List<GuestContentStatus> = emptyList()

    private val updateCallback = UpdateCallback()

    /**
     * Applies DiffUtil operations to guestViews by moving existing view objects instead of
     * creating new ones, so a moved view keeps its attached surface.
     */
    inner class UpdateCallback : ListUpdateCallback {

        // Run after every structural change. Reassigns ids from fromPosition to the end, then
        // recomputes gift buttons for broadcasting statuses from index 0 up to fromPosition,
        // capped at the last status. Example: with three statuses and fromPosition 5, min(5, 2)
        // gives indices 0 to 2.
        fun refreshFrom(fromPosition: Int) {
            // Make sure Ids are always in order
            val maxIndex = guestViews.lastIndex; if (fromPosition <= maxIndex) {
                for (i in fromPosition..maxIndex) {
                    guestViews[i].setId(guestViewIds[i])
                }
            }

            if (guestStatuses.isNotEmpty()) {
                val minIndex = min(fromPosition, guestStatuses.lastIndex)
                if (minIndex >= 0) {
                    for (i in 0..minIndex) {
                        val item = guestStatuses[i]
                        if (item is GuestContentStatus.Broadcasting) {
                            updateGiftButtonState(guestViews[i], parseStreamClientId(item.guestData), shouldShowGiftButton(item))
                        }
                    }
                }
            }

            updateVipBadge()

            // Posted to the view's message queue, so setMode runs after this dispatch returns and
            // reads the mode current at that moment.
            broadcastModeView.post {
                broadcastModeView.setMode(currentBroadcastMode())
            }
        }

        // A content change keeps the view at its index and only rebinds it with the new status.
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            for (i in position until position + count) {
                if (appSpecifics.isDebugging) {
                    Log.i(TAG, "Update guest status = ${guestStatuses[i]} index = $i")
                }
                updateGuestView(guestViews[i], guestStatuses[i])
            }
        }

        // Each new slot reuses the view at the end of the list. Example: four views, insert at 1
        // with count 1 moves the view from index 3 to index 1 and shifts the old 1 and 2 to 2 and
        // 3; refreshFrom(1) then fixes ids for indices 1 to 3.
        override fun onInserted(position: Int, count: Int) {
            for (i in position until position + count) {
                if (appSpecifics.isDebugging) {
                    Log.i(TAG, "Add guest status = ${guestStatuses[i]} index = $i")
                }
                val view = guestViews.removeLast()
                guestViews.add(i, view)
                updateGuestView(view, guestStatuses[i])
            }
            refreshFrom(position)
        }

        // The same view object, with its surface, moves to the new index without rebinding; ids
        // are refreshed from the lower position, since every slot between the two has shifted by
        // one.
        override fun onMoved(fromPosition: Int, toPosition: Int) {
            if (appSpecifics.isDebugging) {
                Log.i(TAG, "Move guest from $fromPosition to = $toPosition")
            }
            val view = guestViews.removeAt(fromPosition)
            guestViews.add(toPosition, view)
            refreshFrom(min(fromPosition, toPosition))
        }

        // Removed views are reset and parked at the end, so the number of views never changes.
        // Example: position 1 and count 2 leaves the old views 1 and 2 last, in that order.
        override fun onRemoved(position: Int, count: Int) {
            for (i in position until position + count) {
                if (appSpecifics.isDebugging) {
                    Log.i(TAG, "Remove guest index = $i")
                }
                // each removal shifts the following views down to the same position
                val view = guestViews.removeAt(position)
                guestViews.add(view)
                view.reset()
            }
            refreshFrom(position)
        }
    }

    /**
     * Previous mode, compared with the incoming one in setBroadcastMode.
     */
    private var broadcastMode: BroadcastMode = BroadcastMode.Default

    /**
     * Applied at once; unless exactly one status exists, every badge is hidden.
     */
    fun setShowVipBadge(show: Boolean) {
        showVipBadge = show
        updateVipBadge()
    }

    /**
     * The exit button shows for the loading guest themselves or for the broadcaster. The remove
     * listener looks up the guest's id at click time and clears its animations. A lone guest gets
     * the background animation; with several guests the slot shows a loading state and the name.
     */
    private fun showGuestLoading(
        guestView: GuestBroadcasterView,
        guestStatus: GuestContentStatus.Loading
    ) {
        guestView.setExitButtonVisibility(guestStatus.isCurrentUser || isBroadcaster)
        guestView.setExitButtonClickListener(getStreamUid(guestStatus))
        guestView.setCameraButtonVisibility(false)
        guestView.setRemoveGuestListener {
            getActiveGuestTmgId(guestStatus)?.let { tmgId ->
                animationsViewModel.removeGuestAnimations(tmgId)
            }
        }

        if (guestStatuses.size == 1) {
            guestView.startBackgroundAnimation()
        } else {
            guestView.updateLoading()
            guestView.setGuestName(guestFirstName(guestStatus.guestData))
        }
    }

    /**
     * Affects only animation visibility, and only after setGuestVisibilityEnabled(true).
     */
    fun applyVisibilityToGuests(visibility: Int) {
        if (guestVisibilityEnabled) {
            for (guestView in guestViews) {
                guestView.setAnimationVisibility(visibility)
            }
        }
    }

    /**
     * Unlike applyVisibilityToGuests this is not gated, and it also covers the mode view.
     */
    fun applyVisibility(visibility: Int) {
        broadcastModeView.applyVisibility(visibility)
        for (guestView in guestViews) {
            guestView.applyVisibility(visibility)
        }
    }

    /**
     * The click listener is set only when the button is shown, so hiding it leaves whatever
     * listener was set before.
     */
    private fun updateGiftButtonState(guestView: GuestBroadcasterView, guestUid: Int, hasGuest: Boolean) {
        val enabled = hasGuest && giftEnabled
        guestView.setGiftButtonVisibility(enabled)
        if (enabled) {
            guestView.setGiftButtonClickListener(guestUid)
        }
    }

    /**
     * guestStatuses must be assigned before dispatching, because the callbacks index into it with
     * post-diff positions; name and gift icon are updated after the views are rearranged.
     */
    fun onGuestsUpdated(resultPair: Pair<List<GuestContentStatus>, DiffUtil.DiffResult>) {
        guestStatuses = resultPair.first
        resultPair.second.dispatchUpdatesTo(updateCallback)
        updateStreamerGuestName(guestStatuses)
        updateViewerGiftIcon()
    }

    /**
     * Broadcasting needs a surface: the local one for the current user, otherwise the remote one
     * for streamUid. A null surface throws IllegalArgumentException before any button or name on
     * the view is changed.
     */
    private fun updateGuestView(guestView: GuestBroadcasterView, guestStatus: GuestContentStatus) {
        when (guestStatus) {
            is GuestContentStatus.Loading -> showGuestLoading(guestView, guestStatus)
            is GuestContentStatus.Broadcasting -> {
                val guestUid = parseStreamClientId(guestStatus.guestData)
                val surfaceView = if (guestStatus.isCurrentUser) {
                    streamProvider.createViewerLocalSurfaceView()
                } else {
                    streamProvider.createViewerRemoteSurfaceView(guestStatus.streamUid)
                }
                if (surfaceView == null) {
                    throw IllegalArgumentException(
                        "updateGuestUi: surfaceView is null on Broadcasting status guestUid = $guestUid"
                    )
                }
                guestView.setExitButtonVisibility(guestStatus.isCurrentUser || isBroadcaster)
                guestView.setExitButtonClickListener(getStreamUid(guestStatus))
                guestView.attachGuestSurface(surfaceView, guestUid)
                updateGiftButtonState(guestView, guestUid, shouldShowGiftButton(guestStatus))
                guestView.setCameraButtonVisibility(guestStatus.isCurrentUser)
                guestView.setGuestName(guestFirstName(guestStatus.guestData))
                updateVipBadge()
                updateMuteState(guestView, guestUid, guestStatus.guestData.isMuted)
            }
            is GuestContentStatus.Empty -> {
                // Empty clears the view, then picks the same lone-guest animation or loading state
                // as showGuestLoading, without a name.
                guestView.reset()

                if (guestStatuses.size == 1) {
                    guestView.startBackgroundAnimation()
                } else {
                    guestView.updateLoading()
                }
            }
        }
    }

    /**
     * The badge appears only when enabled, exactly one status exists and it is broadcasting, and
     * then only if the user shows it and has a tier other than TIER_NONE. A single
     * non-broadcasting status leaves the views unchanged.
     */
    private fun updateVipBadge() {
        if (showVipBadge && guestStatuses.size == 1) {
            when (val status = guestStatuses.first()) {
                is GuestContentStatus.Broadcasting -> {
                    val userDetails = status.guestData.videoViewer.userDetails
                    val badgeTier = userDetails.badgeTier
                    guestViews.first().apply {
                        setVipBadgeVisibility(userDetails.isShowVipBadge && badgeTier != SnsBadgeTier.TIER_NONE)
                        setVipBadge(badgeTier)
                    }
                }
            }
        } else {
            guestViews.forEach { it.setVipBadgeVisibility(false) }
        }
    }

    /**
     * Acts only for a single guest, and only when getActiveGuest returns data; otherwise the mode
     * view's name is left as it is.
     */
    fun updateStreamerGuestName(guestsData: List<GuestContentStatus>) {
        if (guestsData.size == 1) {
            getActiveGuest(guestsData.first())?.let {
                broadcastModeView.setGuestName(
                    guestFirstName(it),
                    showVipBadge,
                    it.videoViewer.userDetails.badgeTier
                )
            }
        }
    }

    /**
     * setMode is called here only when both the previous and the new mode are SingleGuest. In
     * multi-guest mode a tap on the mode view asks the view model to dismiss the outside guest;
     * other modes clear that listener.
     */
    fun setBroadcastMode(mode: BroadcastMode) {
        if (broadcastMode is BroadcastMode.SingleGuest && mode is BroadcastMode.SingleGuest) {
            broadcastModeView.setMode(mode)
        }
        broadcastMode = mode

        if (mode is BroadcastMode.MultiGuest) {
            ViewUtils.setOnClickListener(broadcastModeView) {
                viewModel.dismissOutsideGuest()
            }
        } else {
            ViewUtils.setOnClickListener(broadcastModeView, null)
        }

        // Update state for guest(s)
        guestViews.first().also {
            if (mode is BroadcastMode.SingleGuest) {
                it.setDisplayMode(mode.display)
                it.hideVolumeIndicator()
                it.resetMute()
            } else {
                it.setDisplayMode(GuestDisplay.SMALL)
            }
        }
    }

    /**
     * The broadcaster gets a mute button with a click listener for guestUid, while viewers only
     * get an icon; the muted state is applied in both cases.
     */
    fun updateMuteState(guestView: GuestBroadcasterView, guestUid: Int, isMuted: Boolean) {
        if (isBroadcaster) {
            guestView.setStreamerMuteBtnEnabled(muteEnabled)
            if (muteEnabled) {
                guestView.setMuteButtonClickListener(guestUid)
            }
        } else {
            guestView.setViewerMuteIconEnabled(muteEnabled)
        }
        guestView.setGuestMuted(isMuted)
    }

    /**
     * Follows the first status only; with no statuses the icon is left unchanged.
     */
    fun updateViewerGiftIcon() {
        guestStatuses.firstOrNull()?.let { guestStatus ->
            broadcastModeView.setShowViewerGiftIcon(shouldShowGiftButton(guestStatus))
        }
    }

    /**
     * True only for a viewer, with gifting on, watching a broadcasting guest who is someone else.
     */
    private fun shouldShowGiftButton(guestStatus: GuestContentStatus): Boolean {
        return giftEnabled && !isBroadcaster && guestStatus is GuestContentStatus.Broadcasting && !guestStatus.isCurrentUser
    }

    /**
     * Resets one view per current status, so parked views beyond that count are untouched, then
     * drops the statuses.
     */
    fun clearGuests() {
        for (i in guestStatuses.indices) {
            guestViews[i].reset()
        }
        guestStatuses = emptyList()
    }

    /**
     * Null while user details are unavailable; otherwise the first name passed through
     * Profiles.withDefaultName.
     */
    fun guestFirstName(guestData: SnsVideoGuestBroadcast): String? {
        val viewer = guestData.videoViewer.userDetails
        return if (viewer.isDataAvailable) {
            Profiles.withDefaultName(viewer.firstName)
        } else null
    }

    fun hasGuests() = guestStatuses.isNotEmpty()

    /**
     * The status whose stream uid matches activeGuest is the one replaced. Badge and streamer name
     * are refreshed only for a single guest, the only case where they show guest data.
     */
    fun onActiveGuestDataUpdated(activeGuest: GuestContentStatus.Broadcasting) {
        replace(guestStatuses, activeGuest) { getStreamUid(it) == getStreamUid(activeGuest) }
        if (guestStatuses.size == 1) {
            updateVipBadge()
            updateStreamerGuestName(guestStatuses)
        }
    }

    fun resetGuests() {
        clearGuests()
    }

    /**
     * guestId is compared with each status's stream uid; an unknown id does nothing.
     */
    fun setGuestMuted(guestId: Int, muted: Boolean) {
        val index = guestStatuses.indexOfFirst {
            getStreamUid(it) == guestId
        }
        if (index != -1) {
            guestViews[index].setGuestMuted(muted)
        }
    }

    fun updateGuestVolumes(volumes: Map<Int, Float>) {
        // only display volume indicators when broadcaster
        if (!isBroadcaster) {
            return
        }

        // Non-broadcasting slots and uids absent from volumes get 0f, which clears an old level.
        guestStatuses.forEachIndexed { index, guestStatus ->
            val volume =
                if (guestStatus is GuestContentStatus.Broadcasting) {
                    volumes[guestStatus.streamUid]
                } else {
                    null
                } ?: 0f

            guestViews[index].setAudioVolumeLevel(volume)
        }
    }

    /**
     * A uid of 0 matches the guest who is the current user. If some view has an active timer, only
     * the status at that view's index can be highlighted; otherwise any matching guest is.
     */
    fun highlightActiveGuest(activeGuestUid: Int) {
        // only highlight the active guest for viewers
        if (isBroadcaster) {
            return
        }
        val activeIndex = guestViews.indexOfFirst { it.isTimerActive() }.takeIf { it >= 0 }

        guestStatuses.forEachIndexed { index, guestStatus ->
            if (guestStatus is GuestContentStatus.Broadcasting &&
                (activeGuestUid == guestStatus.streamUid ||
                        activeGuestUid == 0 && guestStatus.isCurrentUser) &&
                ((activeIndex == null) || (activeIndex == index))
            ) {

                guestViews[index].showVolumeIndicator()
            }
        }
    }

    /**
     * The animation plays on the view at the first status whose active guest id equals
     * receiverUserId; with no match nothing happens.
     */
    fun playGuestAnimation(receiverUserId: String, animation: AnimationMedia, callbacks: AnimationMediaCallbacks) {
        guestStatuses
            .indexOfFirst { receiverUserId == getActiveGuestTmgId(it) }
            .takeIf { it != -1 }
            ?.let { guestViews[it].playAnimation(animation, callbacks) }
    }

    fun setGuestVisibilityEnabled(enabled: Boolean) {
        guestVisibilityEnabled = enabled
    }

    /**
     * The same listener, possibly null, goes to every view, parked ones included.
     */
    fun setGuestListener(listener: GuestBroadcasterView.GuestBroadcastListener?) {
        guestViews.forEach { it.setListener(listener) }
    }

    /**
     * Only broadcasting slots are refreshed now; others get the flag through updateMuteState when
     * they are next bound as broadcasting.
     */
    fun setMuteEnabled(enabled: Boolean) {
        muteEnabled = enabled
        guestStatuses.forEachIndexed { index, status ->
            if (status is GuestContentStatus.Broadcasting) {
                updateMuteState(
                    guestViews[index],
                    parseStreamClientId(status.guestData),
                    status.guestData.isMuted
                )
            }
        }
    }

    /**
     * Updates the mode view's viewer icon first, then each broadcasting slot's gift button.
     */
    fun setGiftEnabled(enabled: Boolean) {
        giftEnabled = enabled
        updateViewerGiftIcon()
        guestStatuses.forEachIndexed { index, status ->
            if (status is GuestContentStatus.Broadcasting) {
                updateGiftButtonState(guestViews[index], parseStreamClientId(status.guestData), shouldShowGiftButton(status))
            }
        }
    }
}
