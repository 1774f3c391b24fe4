package io.wondrous.sns

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.view.SurfaceView
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import com.aa.swipe.R
import com.meetme.broadcast.BroadcastService
import com.meetme.util.android.ContextMenuBottomSheet
import com.meetme.util.android.DialogDismissListener
import components.ComponentLocator
import follow.FollowState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder
import io.wondrous.sns.broadcast.StreamSurfaceViewProvider
import io.wondrous.sns.broadcast.end.streamer.BroadcastEndStreamerFragment
import io.wondrous.sns.broadcast.end.viewer.BroadcastEndViewerFragment
import io.wondrous.sns.broadcast.start.BroadcastStartFragment
import io.wondrous.sns.chat.store.RechargeBottomSheet
import io.wondrous.sns.data.BroadcastRepository
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SnsVideoViewer
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantInfo
import io.wondrous.sns.di.SnsLiveBroadcastComponent
import io.wondrous.sns.di.SnsLiveComponent
import io.wondrous.sns.economy.ConsumablesScreenType
import io.wondrous.sns.nextdate.NextDateListener
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature
import io.wondrous.sns.ui.ChatMessagesFragment
import io.wondrous.sns.streamerprofile.StreamerProfileFragmentManager
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager
import io.wondrous.sns.streamhistory.viewers.StreamViewersFragment
import io.wondrous.sns.util.ConfigurableMiniProfileFragmentManager
import io.wondrous.sns.util.MiniProfileViewManager
import io.wondrous.sns.util.OnBackPressedListener

/**
 * The live broadcast screen's controller (no file held it; written from its callers).
 * LiveBroadcastFragment and LiveBroadcastLifecycleObserver forward the screen's lifecycle, back
 * press, bottom-sheet menu, dialog/activity results and new intents to it, and the screen's child
 * fragments reach it as their [BroadcastCallback] (findBroadcastCallbacks).
 *
 * It reads what to show from the activity intent (the extras LiveBroadcastIntentBuilder writes: one
 * broadcast id, a broadcaster's id, or a list of ids with a position), keeps the current broadcast
 * (a [BroadcastFragment] child holds it in its view model), joins it as a viewer through the
 * module's VideoRepository while the screen is resumed, and keeps the state the children ask for.
 * An intent naming none (the navigation's startBroadcasting) opens the start screen: the user's
 * broadcast it creates streams on its channel, and the close ends it and shows its end screen; a
 * watched broadcast that ends on the backend brings the viewer's end screen.
 * While started it binds to a running BroadcastService (never starting one), whose VideoStreamer
 * gives the stream's surface views, camera switch and microphone mute.
 * The streamer's next-date helper (made by the BroadcastFragment child) reports the game to it as its
 * [NextDateListener]; this screen shows no contestant view, so the contestant's updates end here.
 */
class LiveBroadcastHelper : BroadcastCallback, ContextMenuBottomSheet.Listener, OnBackPressedListener, NextDateListener {

    private var fragment: LiveBroadcastFragment? = null
    private var activity: AppCompatActivity? = null

    private lateinit var liveComponent: SnsLiveComponent
    private lateinit var videoRepository: VideoRepository
    private lateinit var broadcastRepository: BroadcastRepository
    private lateinit var followRepository: FollowRepository
    private lateinit var profileRepository: SnsProfileRepository
    private lateinit var nextDateRepository: NextDateRepository

    /**
     * The apps' managers come with SnsAppSpecifics; these are its defaults, which the helper, built
     * outside the component, can reach.
     */
    private val miniProfileViewManager: MiniProfileViewManager = ConfigurableMiniProfileFragmentManager.DEFAULT
    private val streamerProfileViewManager: StreamerProfileViewManager = StreamerProfileFragmentManager.DEFAULT

    private val disposables = CompositeDisposable()
    private var viewDisposable: Disposable? = null
    private var endDisposable: Disposable? = null

    /** The ids the screen pages through and the one shown. */
    private val broadcastIds = ArrayList<String>()
    private var position = 0
    private var source: String? = null

    private var currentUserId: String? = null
    private var broadcast: SnsVideo? = null
    private var viewer: SnsVideoViewer? = null
    private var broadcasting = false
    /** The intent named no broadcast: the user goes live, from the start screen. */
    private var goingLive = false
    private var guestBroadcaster = false

    /** The next-date contestant on now, as the last nextContestant call gave it. */
    private var contestant: SnsNextDateContestantInfo? = null

    /** Following state by user id, as the end and streaming screens report it. */
    private val following = HashMap<String, Boolean>()

    // The overflow sheet's state, as the button reported it
    private var isPublicView = true
    private var isBroadcastMuted = false
    private var currentCameraId = 0

    private var broadcastService: BroadcastService? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            broadcastService = (binder as? BroadcastService.LocalBinder)?.service
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            broadcastService = null
        }
    }

    private val streamSurfaceViewProvider = object : StreamSurfaceViewProvider {
        // The engine renders the local camera under uid 0.
        override fun createViewerLocalSurfaceView(): SurfaceView? =
            broadcastService?.videoStreamer?.createLocalVideo(0)

        override fun createViewerRemoteSurfaceView(streamUid: Int): SurfaceView? =
            broadcastService?.videoStreamer?.createRemoteView(streamUid)
    }

    private val headerLeftGuideline = BehaviorSubject.create<Int>()
    private val headerRightGuideline = BehaviorSubject.create<Int>()

    fun attachFragment(fragment: LiveBroadcastFragment) {
        this.fragment = fragment
    }

    fun onCreate(activity: AppCompatActivity, savedState: Bundle?) {
        this.activity = activity
        liveComponent = ComponentLocator.from(activity)
        val data = liveComponent.dataComponent()
        videoRepository = data.video()
        broadcastRepository = data.broadcast()
        followRepository = data.follow()
        profileRepository = data.profile()
        nextDateRepository = data.nextDate()

        disposables += profileRepository.currentUserId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ currentUserId = it }, {})

        // A saved state wins over the intent, which may have been consumed already.
        if (savedState != null) {
            savedState.getStringArrayList(KEY_BROADCAST_IDS)?.let { broadcastIds.addAll(it) }
            position = savedState.getInt(KEY_POSITION)
            source = savedState.getString(KEY_SOURCE)
            broadcasting = savedState.getBoolean(KEY_BROADCASTING)
            savedState.getString(KEY_OWN_BROADCAST_ID)?.let {
                broadcastIds.clear()
                broadcastIds.add(it)
                position = 0
            }
        } else {
            readIntent(activity.intent)
        }
    }

    fun onPostCreate() {
        val host = fragment ?: return
        // The current broadcast lives in a BroadcastFragment child, whose view model the broadcast
        // screens observe; it shows the broadcast's chat.
        if (host.childFragmentManager.findFragmentByTag(TAG_BROADCAST) == null) {
            host.childFragmentManager.beginTransaction()
                .add(R.id.broadcastContainer, BroadcastFragment(), TAG_BROADCAST)
                .commitNow()
        }
        loadCurrentBroadcast()
        // The start screen reports the broadcast it creates to this screen, its target.
        if (goingLive && host.parentFragmentManager.findFragmentByTag(TAG_START) == null) {
            @Suppress("DEPRECATION")
            val start = BroadcastStartFragment.newInstance().apply { setTargetFragment(host, 0) }
            host.parentFragmentManager.beginTransaction()
                .add(android.R.id.content, start, TAG_START)
                .commit()
        }
    }

    fun onStart() {
        // Flags 0: binds only to a service the streaming screen already runs. The intent equals
        // the one it bound with (extras aside), so the service hands out its binder unchanged.
        requireActivity().bindService(BroadcastService.createServiceIntent(requireActivity()), serviceConnection, 0)
        broadcastFragment()?.viewModel?.setVisible(true)
    }

    fun onResume() {
        joinCurrentBroadcast()
    }

    fun onPause() {
        leaveCurrentBroadcast()
    }

    fun onStop() {
        requireActivity().unbindService(serviceConnection)
        broadcastService = null
        broadcastFragment()?.viewModel?.setVisible(false)
    }

    fun onDestroy() {
        disposables.dispose()
        viewDisposable?.dispose()
        endDisposable?.dispose()
        fragment = null
        activity = null
    }

    fun saveState(): Bundle = bundleOf(
        KEY_BROADCAST_IDS to broadcastIds,
        KEY_POSITION to position,
        KEY_SOURCE to source,
        KEY_BROADCASTING to broadcasting,
        KEY_OWN_BROADCAST_ID to broadcast?.objectId?.takeIf { broadcasting }
    )

    fun onNewIntent(intent: Intent?) {
        if (intent == null) return
        leaveCurrentBroadcast()
        broadcastIds.clear()
        position = 0
        readIntent(intent)
        loadCurrentBroadcast()
        if (fragment?.isResumed == true) joinCurrentBroadcast()
    }

    /**
     * Results of dialogs and screens the broadcast's children opened go back to those children.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fragment?.childFragmentManager?.fragments?.forEach {
            (it as? DialogDismissListener)?.onDialogFragmentDismissed(requestCode, resultCode, data)
        }
    }

    /**
     * A child screen that handles the press itself comes first; a broadcasting user leaves through
     * the close path, which ends the broadcast.
     */
    override fun onBackPressed(): Boolean {
        val consumed = fragment?.childFragmentManager?.fragments
            ?.any { (it as? OnBackPressedListener)?.onBackPressed() == true } ?: false
        if (consumed) return true
        if (broadcasting) {
            closeBtnClicked()
            return true
        }
        return false
    }

    // region overflow menu (ContextMenuBottomSheet.Listener)

    override fun onPrepareBottomSheetContextMenu(view: ContextMenuBottomSheet, menu: Menu) {
        menu.findItem(R.id.sns_menu_switch_camera)?.isVisible = broadcasting
        menu.findItem(R.id.sns_menu_mute)?.isVisible = broadcasting && !isBroadcastMuted
        menu.findItem(R.id.sns_menu_unmute)?.isVisible = broadcasting && isBroadcastMuted
        menu.findItem(R.id.sns_viewers)?.isVisible = isPublicView && broadcast != null
    }

    override fun onBottomSheetContextMenuSelected(view: ContextMenuBottomSheet, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.sns_menu_switch_camera -> switchCamera()
            R.id.sns_menu_mute, R.id.sns_menu_unmute -> {
                isBroadcastMuted = item.itemId == R.id.sns_menu_mute
                broadcastService?.videoStreamer?.muteLocalAudio(isBroadcastMuted)
            }
            R.id.sns_viewers -> showViewers()
            else -> return false
        }
        return true
    }

    override fun onBottomSheetDismissed(view: ContextMenuBottomSheet) {
        // nothing is held for the open sheet
    }

    // endregion

    // region BroadcastCallback

    override fun getBroadcast(): SnsVideo? = broadcast

    override fun setFollowingInStreamingFragment() {
        val userId = broadcast?.userDetails?.objectId ?: return
        disposables += followRepository.isFollowing(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setFollowing(it, userId) }, {})
    }

    override fun setFollowing(following: Boolean, userId: String) {
        this.following[userId] = following
    }

    override fun isGuestBroadcaster(): Boolean = guestBroadcaster

    override fun isBroadcasting(): Boolean = broadcasting

    override fun getSnackbarView(): View = ActivityCompat.requireViewById(requireActivity(), android.R.id.content)

    /**
     * A tap on the stream likes it (viewers only); the like goes out with the viewer record the
     * join returned.
     */
    override fun sendLikesClicked(event: MotionEvent): Boolean {
        if (broadcasting || event.actionMasked != MotionEvent.ACTION_UP) return false
        val broadcastId = broadcast?.objectId ?: return false
        val viewerId = viewer?.objectId ?: return false
        disposables += videoRepository.likeBroadcast(broadcastId, viewerId, 1)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
        return true
    }

    override fun overflowMenuBtnClicked(isPublicView: Boolean, isBroadcastMuted: Boolean, currentCameraId: Int) {
        this.isPublicView = isPublicView
        this.isBroadcastMuted = isBroadcastMuted
        this.currentCameraId = currentCameraId
        val host = fragment ?: return
        ContextMenuBottomSheet.Builder(R.menu.sns_broadcast_overflow_menu)
            .setItem(null)
            .build()
            .show(host.childFragmentManager, TAG_OVERFLOW)
    }

    /** The streamer switches and saves the camera (1 front, 0 back). */
    override fun switchCamera() {
        val streamer = broadcastService?.videoStreamer ?: return
        streamer.switchCamera()
        currentCameraId = if (currentCameraId == 1) 0 else 1
    }

    override fun showMiniProfile(userDetails: SnsUserDetails, showFollow: Boolean, showGuestOption: Boolean, guestUserId: String?) {
        showMiniProfile(userDetails.objectId, showFollow, null, null, showGuestOption && guestUserId != null)
    }

    override fun showMiniProfile(userId: String, showFollow: Boolean, source: String?) {
        showMiniProfile(userId, showFollow, source, null)
    }

    override fun showMiniProfile(userId: String, showFollow: Boolean, source: String?, headerDescription: String?) {
        showMiniProfile(userId, showFollow, source, headerDescription, false)
    }

    private fun showMiniProfile(userId: String, showFollow: Boolean, source: String?, extraSource: String?, isGuest: Boolean) {
        val host = fragment ?: return
        if (miniProfileViewManager.exists(host.childFragmentManager)) return
        miniProfileViewManager.create(
            userId,
            source,
            broadcast?.objectId,
            null,
            broadcasting,
            isGuest,
            false,
            !showFollow,
            userId == currentUserId,
            false,
            false,
            null,
            null,
            false,
            guestBroadcaster,
            extraSource
        ).show(host)
    }

    override fun showStreamerProfile(userDetails: SnsUserDetails, showFollow: Boolean) {
        val host = fragment ?: return
        if (streamerProfileViewManager.exists(host)) return
        streamerProfileViewManager.create(
            userDetails.networkUserId,
            userDetails.objectId,
            userDetails.socialNetwork.name(),
            userDetails.tmgUserId,
            source,
            broadcast?.objectId,
            null,
            null,
            broadcasting,
            false,
            false,
            showFollow,
            userDetails.tmgUserId == currentUserId,
            broadcast?.userDetails?.tmgUserId == userDetails.tmgUserId,
            guestBroadcaster,
            null
        ).show(host)
    }

    override fun showViewers() {
        val host = fragment ?: return
        val broadcastId = broadcast?.objectId ?: return
        StreamViewersFragment.show(host, broadcastId)
    }

    /**
     * The header ends where the animations' area begins: both guidelines follow its top edge.
     */
    override fun updateAnimationBounds(rect: Rect) {
        headerLeftGuideline.onNext(rect.top)
        headerRightGuideline.onNext(rect.top)
    }

    override fun onDateNightBadgeClick() {
        val userId = broadcast?.userDetails?.objectId ?: return
        showMiniProfile(userId, true, SOURCE_DATE_NIGHT_BADGE)
    }

    override fun getLiveBroadcastInjector(context: Context): SnsLiveBroadcastComponent =
        ComponentLocator.from(context).liveBroadcastComponentBuilder().build()

    /** The censored message's author is opened, so the viewer can act on them. */
    override fun showCensoredChatMessage(message: SnsChatMessage) {
        val userId = message.participant?.userId ?: return
        showMiniProfile(userId, false, SOURCE_CHAT)
    }

    /**
     * Ends the user's own broadcast and shows its end screen once it has ended, or leaves the one
     * being watched and closes the screen.
     */
    override fun closeBtnClicked() {
        val current = broadcast
        if (broadcasting && current != null) {
            disposables += videoRepository.endBroadcast(current.objectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showStreamerEnd(current.objectId) }, { activity?.finish() })
            broadcasting = false
            broadcastFragment()?.viewModel?.endBroadcast()
            return
        }
        leaveCurrentBroadcast()
        broadcastFragment()?.viewModel?.endBroadcast()
        activity?.finish()
    }

    override fun getStreamSurfaceViewProvider(): StreamSurfaceViewProvider = streamSurfaceViewProvider

    override fun getViewer(): SnsVideoViewer? = viewer

    override fun onStartBroadcast(video: SnsVideo) {
        broadcasting = true
        guestBroadcaster = video.userDetails?.tmgUserId.let { it != null && it != currentUserId }
        setBroadcast(video)
        // The start screen gives way to the stream, which goes out on the broadcast's channel.
        fragment?.parentFragmentManager?.findFragmentByTag(TAG_START)?.let {
            fragment?.parentFragmentManager?.beginTransaction()?.remove(it)?.commit()
        }
        disposables += broadcastService?.viewModel?.joinChannel(video.objectId, false)
            ?.subscribe({}, {}) ?: return
    }

    override fun headerLeftBottomGuideline(): Observable<Int> = headerLeftGuideline.hide()

    override fun headerRightBottomGuideline(): Observable<Int> = headerRightGuideline.hide()

    /** While the snapchat overlay is up the stream's views give way to it. */
    override fun onSnapchatSharingOverlayDisplayed(isSharingSnapchatVideo: Boolean) {
        broadcastFragment()?.viewModel?.setVisible(!isSharingSnapchatVideo)
    }

    /**
     * Moves to the next broadcast of the list; with no list (or at its end) the screen closes.
     */
    override fun onNextBroadcast(isPostMatch: Boolean) {
        if (broadcasting) return
        if (position + 1 >= broadcastIds.size) {
            closeBtnClicked()
            return
        }
        leaveCurrentBroadcast()
        fragment?.childFragmentManager?.findFragmentByTag(TAG_VIEWER_END)?.let {
            fragment?.childFragmentManager?.beginTransaction()?.remove(it)?.commit()
        }
        position++
        loadCurrentBroadcast()
        joinCurrentBroadcast()
    }

    override fun onBlindDateBlurEnded() {
        val broadcastId = broadcast?.objectId ?: return
        disposables += nextDateRepository.notifyBlurEnded(broadcastId)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    override fun onToggleViewsForBattles(showOrHide: Int) {
        broadcastFragment()?.viewModel?.setVisible(showOrHide == View.VISIBLE)
    }

    override fun onBattleStarted() {
        broadcastFragment()?.viewModel?.setHasBattle(true)
    }

    /** The shout-out's sender (the chat passes the participant's user id). */
    override fun onShoutoutClicked(trackingData: String?) {
        if (trackingData == null) return
        showMiniProfile(trackingData, true, SOURCE_SHOUTOUT)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.sns_close_btn -> closeBtnClicked()
            R.id.sns_viewers -> showViewers()
        }
    }

    override fun showRechargeScreen(screenType: ConsumablesScreenType) {
        val host = fragment ?: return
        RechargeBottomSheet.show(host.childFragmentManager, screenType)
    }

    /** The button is the number of votes the loveometer adds. */
    override fun onNextDateVoteButtonClick(button: Int) {
        val current = broadcast ?: return
        val broadcasterId = current.userDetails?.objectId ?: return
        disposables += nextDateRepository.loveometerVote(button, current.objectId, broadcasterId)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    override fun onNextDateAcceptDateClick() {
        val participantId = contestant?.participantId ?: return
        disposables += nextDateRepository.acceptDate(participantId)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    /** The date was turned down: the next contestant comes on. */
    override fun onNextDateHeartBreakAnimationEnded() {
        nextContestant(NextDateContestantEndReason.NEXT)
    }

    override fun showNextGameMiniProfile(userId: String, source: String?) {
        showMiniProfile(userId, true, source)
    }

    override fun onNextGameReportContestantClick(contestantId: String, userName: String) {
        val current = broadcast ?: return
        val onNow = contestant ?: return
        disposables += nextDateRepository.reportContestant(current.objectId, contestantId, onNow.participantId, onNow.streamClientId)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    override fun onNextGameNextContestantClick() {
        nextContestant(NextDateContestantEndReason.NEXT)
    }

    override fun onNextGameEndGameButtonClick() {
        val broadcastId = broadcast?.objectId ?: return
        disposables += nextDateRepository.endGame(broadcastId)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    // endregion

    // region NextDateListener

    /** The uid the engine joined the broadcast's channel with. */
    override fun getUserId(): Int = broadcastService?.viewModel?.getStreamerId() ?: 0

    /** The chat's participant with that user id (empty while the chat has not seen them). */
    override fun getChatParticipantId(parseUserId: String): String =
        ((broadcastFragment()?.childFragmentManager?.findFragmentByTag(TAG_CHAT) as? ChatMessagesFragment)
            ?.chatViewModel?.findParticipant(parseUserId)?.objectId).orEmpty()

    override fun onNextDateGameActivated(isActivated: Boolean) = Unit

    override fun onNextDateGameModeChanged() = Unit

    override fun onQueueUpdated(queueCount: Int?) = Unit

    override fun onDateNightStateChanged(isDateNight: Boolean) = Unit

    override fun getBroadcasterNetworkUserId(): String? = broadcast?.userDetails?.networkUserId

    override fun setBroadcastChatAlpha(alpha: Float) {
        broadcastFragment()?.view?.findViewById<View>(R.id.sns_chat_container)?.alpha = alpha
    }

    override fun hideNextDateContestantDateLoading() = Unit

    override fun hideNextDateContestantNextLoading() = Unit

    override fun onNextDateFeatureUpdated(feature: SnsNextDateFeature) = Unit

    override fun onChangeActiveGameContestantConnection(contestantData: SnsNextDateContestantData?) = Unit

    override fun onNextDateSuccessDate() = Unit

    override fun setBlindDateBlurRadius(radius: Int) = Unit

    override fun setNextDateUserCanJoinGame(canJoin: Boolean) = Unit

    override fun onFaceDetection(isFaceDetected: Boolean, faceObscureValue: Int) = Unit

    override fun stopProvidingNextGameContestantVideo() = Unit

    override fun setBroadcastSwipeEnabled(enabled: Boolean) = Unit

    // endregion

    private fun nextContestant(reason: NextDateContestantEndReason) {
        disposables += nextDateRepository.nextContestant(reason.apiValue)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ contestant = it }, {})
    }

    private fun requireActivity(): AppCompatActivity =
        activity ?: throw IllegalStateException("LiveBroadcastHelper is not attached to an activity")

    private fun broadcastFragment(): BroadcastFragment? =
        fragment?.childFragmentManager?.findFragmentByTag(TAG_BROADCAST) as? BroadcastFragment

    private fun readIntent(intent: Intent) {
        source = intent.getStringExtra(LiveBroadcastIntentBuilder.EXTRA_SOURCE)
        val ids = intent.getStringArrayListExtra(LiveBroadcastIntentBuilder.EXTRA_BROADCAST_IDS)
        val broadcastId = intent.getStringExtra(LiveBroadcastIntentBuilder.EXTRA_BROADCAST_ID)
        if (ids != null) {
            broadcastIds.addAll(ids)
            position = intent.getIntExtra(LiveBroadcastIntentBuilder.EXTRA_POSITION, 0)
        } else if (broadcastId != null) {
            broadcastIds.add(broadcastId)
        } else {
            // A broadcaster's id: their active broadcast is looked up.
            val broadcasterId = intent.getStringExtra(LiveBroadcastIntentBuilder.EXTRA_BROADCASTER_ID)
            if (broadcasterId == null) {
                goingLive = true
                return
            }
            disposables += videoRepository.getActiveBroadcastByUser(broadcasterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ videos ->
                    val video = videos.firstOrNull()
                    if (video == null) {
                        activity?.finish()
                    } else {
                        broadcastIds.add(video.objectId)
                        position = broadcastIds.size - 1
                        setBroadcast(video)
                        if (fragment?.isResumed == true) joinCurrentBroadcast()
                    }
                }, { activity?.finish() })
        }
    }

    private fun loadCurrentBroadcast() {
        val broadcastId = broadcastIds.getOrNull(position) ?: return
        disposables += videoRepository.getBroadcast(broadcastId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setBroadcast(it) }, { onNextBroadcast(false) })
    }

    private fun setBroadcast(video: SnsVideo) {
        broadcast = video
        broadcastFragment()?.viewModel?.setBroadcast(video)
        setFollowingInStreamingFragment()
    }

    /** Joins the current broadcast as a viewer (not one's own); the viewer record is kept. */
    private fun joinCurrentBroadcast() {
        if (broadcasting) return
        val broadcastId = broadcastIds.getOrNull(position) ?: return
        viewDisposable?.dispose()
        viewDisposable = videoRepository.viewBroadcast(broadcastId, source)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewer = it }, {})
        // the broadcast's end on the backend brings the viewer's end screen
        endDisposable?.dispose()
        endDisposable = broadcastRepository.subscribeToBroadcast(broadcastId)
            .filter { it.`object`?.isActive == false }
            .firstElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showViewerEnd(it.`object`!!) }, {})
    }

    /** The ended broadcast's end screen over the broadcast, with the streamer's follow state as reported. */
    private fun showViewerEnd(video: SnsVideo) {
        val host = fragment ?: return
        if (host.childFragmentManager.findFragmentByTag(TAG_VIEWER_END) != null) return
        leaveCurrentBroadcast()
        val followState = when (following[video.userDetails?.objectId]) {
            true -> FollowState.FOLLOWING
            false -> FollowState.NOT_FOLLOWING
            null -> FollowState.DEFAULT
        }
        host.childFragmentManager.beginTransaction()
            .add(R.id.broadcastContainer, BroadcastEndViewerFragment.newInstance(video, followState), TAG_VIEWER_END)
            .commit()
    }

    /** The streamer's end screen over the broadcast's screen, as the start screen was. */
    private fun showStreamerEnd(broadcastId: String) {
        val host = fragment ?: return
        host.parentFragmentManager.beginTransaction()
            .add(android.R.id.content, BroadcastEndStreamerFragment.newInstance(broadcastId), TAG_STREAMER_END)
            .commit()
    }

    private fun leaveCurrentBroadcast() {
        viewDisposable?.dispose()
        endDisposable?.dispose()
        val left = viewer ?: return
        viewer = null
        disposables += videoRepository.endViewingBroadcast(left.broadcast.objectId)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    companion object {
        private const val KEY_BROADCAST_IDS = "broadcastIds"
        private const val KEY_POSITION = "position"
        private const val KEY_SOURCE = "source"
        private const val KEY_BROADCASTING = "broadcasting"
        private const val KEY_OWN_BROADCAST_ID = "ownBroadcastId"
        private const val TAG_BROADCAST = "sns.broadcast"
        private const val TAG_CHAT = "sns.broadcast.chat"
        private const val TAG_START = "sns.broadcast.start"
        private const val TAG_VIEWER_END = "sns.broadcast.viewerEnd"
        private const val TAG_STREAMER_END = "sns.broadcast.streamerEnd"
        private const val TAG_OVERFLOW = "sns.broadcast.overflow"
        private const val SOURCE_CHAT = "miniprofile_via_chat"
        private const val SOURCE_SHOUTOUT = "miniprofile_via_shoutout"
        private const val SOURCE_DATE_NIGHT_BADGE = "miniprofile_via_date_night_badge"
    }
}
