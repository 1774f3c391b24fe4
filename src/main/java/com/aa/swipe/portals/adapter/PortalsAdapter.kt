/*
 * Drives a RecyclerView of portal result cards followed by one closing end card, and plays each
 * card's audio through a single MediaPlayer owned by the adapter. bindPortalsResponse fills the
 * list and stores the portal, count and reaction options that both holder types read while
 * binding. The shared playback fields (player, playHolder, playingPosition, playPauseState,
 * currentMediaPosition, repeatFun) are read and changed by adapter methods and ViewPagerHolder
 * methods alike. Player work runs on the IO scope, and view changes are switched onto the main
 * context. While audio plays, a main-scope loop polls the player's position into the waveform.
 */
package com.aa.swipe.portals.adapter

import android.animation.Animator
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import analytics.events.AnalyticsEvent
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.databinding.PortalsCardBinding
import com.aa.swipe.databinding.PortalsLastCardBinding
import com.aa.swipe.image.ImageLoadCallback
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.portals.model.Portal
import com.aa.swipe.portals.model.PortalReactionOptions
import com.aa.swipe.portals.model.PortalResults
import com.aa.swipe.portals.model.PortalsResponse
import com.aa.swipe.portals.view.PortalsRacTracker
import com.elvodex.util.LegacyImageUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.coroutine.scope.CoroutineScopeProvider
import java.lang.ref.WeakReference

/**
 * Holders are inner classes, so every card reads and writes the playback state declared here, and
 * at most one card's audio is tracked at a time.
 */
class PortalsAdapter(
    var imageLoader: ImageLoader,
    var coroutineScopeManager: CoroutineScopeProvider,
    var context: Context,
    var portalsRac: PortalsRacTracker,
    private var eventTrackingManager: EventTrackingManager,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the response results plus the end-card entry appended by bindPortalsResponse. Cards
     * store their index here as view tags, so removing an item shifts every later index.
     */
    var portalsList: ArrayList<PortalResults> = ArrayList()
    /**
     * Set to true when the tooltip animation starts. showToolTipDelayed checks it, so the tooltip
     * runs only once for this adapter.
     */
    var displayedToolTip: Boolean = false
    private var portal: Portal? = null
    var reactionCount: Int? = null
    var isEmptyCard: Boolean = false
    /**
     * Reaction options that addReactionOptions inflates into the reaction menu of whichever card
     * opens it.
     */
    private var portalsReactionOptions: List<PortalReactionOptions>? = emptyList()
    /**
     * The one player shared by every card. Null means none exists: playAudio creates and prepares
     * it on demand, and releasePlayer releases it and sets it back to null.
     */
    var player: MediaPlayer? = null
    /**
     * Holder of the card that last started playback. The adapter-level pause, resume, waveform and
     * tooltip methods act on this card.
     */
    var playHolder: ViewPagerHolder? = null
    /**
     * Index into portalsList of the audio being played. onCompletion reads it to report which
     * user's audio finished.
     */
    private var playingPosition: Int = -1
    /**
     * One of PLAY, PAUSE or TEMP_PAUSE. TEMP_PAUSE comes from pausePlayback and PAUSE from the
     * user's pause tap. playAt runs only in PLAY or TEMP_PAUSE, and resumePlayback only in
     * TEMP_PAUSE, so a user pause is never undone automatically.
     */
    var playPauseState: Int? =
        PLAY
    /**
     * While true, taps on the card body do not open the profile.
     */
    var reactionAnimationPlaying: Boolean = false
    /**
     * Player position in milliseconds, saved by pauseAudio and used for seekTo on resume. It is
     * reset to 0 on release, on prepare and on completion.
     */
    var currentMediaPosition: Int = 0
    /**
     * Set when the player is prepared, as "0:" followed by the seconds value, e.g. 42 gives
     * "0:42".
     */
    var duration: String? = null
    /**
     * The progress-polling job from startProgressUpdates. It is cancelled and joined before the
     * player is paused or released, so polling stops first.
     */
    var repeatFun: Job? = null

    /**
     * Maps the item's own type field to a view type: 1 gives a card, 100 gives the end card, and
     * any other value gives -1.
     */
    override fun getItemViewType(position: Int): Int =
        when (portalsList[position].type) {
            1 -> VIEW_TYPE_PORTAL_CARD
            100 -> VIEW_TYPE_END_CARD
            else -> {
                -1
            }
        }

    /**
     * A view type of -1 falls through to the else branch and also inflates a regular card.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_PORTAL_CARD -> {
                val binding =
                    PortalsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewPagerHolder(itemPortalsBinding = binding)
            }

            VIEW_TYPE_END_CARD -> {
                val binding =
                    PortalsLastCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                EndCardHolder(itemPortalsLastCardBinding = binding)
            }

            else -> {
                val binding =
                    PortalsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewPagerHolder(itemPortalsBinding = binding)
            }
        }

    override fun getItemCount(): Int = portalsList.size

    /**
     * Switches on the item's type field, not on holder.itemViewType. Both use the same mapping (1
     * and unknown types to ViewPagerHolder, 100 to EndCardHolder), so the casts match the holder
     * created for that position.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = portalsList[position]
        when (portalsList[position].type) {
            VIEW_TYPE_PORTAL_CARD -> {
                holder as ViewPagerHolder
                holder.bindPortal(item, position)
            }

            VIEW_TYPE_END_CARD -> {
                holder as EndCardHolder
                holder.bindEndCard()
            }

            else -> {
                holder as ViewPagerHolder
                holder.bindPortal(item, position)
            }
        }
    }

    /**
     * Replaces the list only when results are non-null, and always appends one end-card entry of
     * type 100. For example, three results give four items. A null response or null results leave
     * the previous list in place.
     */
    fun bindPortalsResponse(portalsResponse: PortalsResponse?) {
        portalsResponse?.results?.let { results ->
            portalsList =
                ArrayList(results).apply {
                    add(PortalResults(type = VIEW_TYPE_END_CARD))
                }
        }
        // A count above 0 reports cards displayed, and a count of 0 or below reports insufficient
        // results. A null response or null count reports nothing.
        if (portalsResponse != null && portalsResponse.resultCount != null) {
            portalsRac.trackEvent(
                if (portalsResponse.resultCount!! > 0) {
                    AnalyticsEvent.PORTALS_CARDS_DISPLAYED
                } else {
                    AnalyticsEvent.PORTALS_INSUFFICIENT_RESULTS
                },
                portalsResponse.portal?.id,
                null,
                portalsResponse.portal?.templateType,
                false,
            )
        }
        // These three fields are overwritten even for a null response, which clears them to null.
        portal = portalsResponse?.portal
        reactionCount = portalsResponse?.resultCount
        portalsReactionOptions = portalsResponse?.reactionOptions
    }

    /**
     * Launched on the IO scope, so it returns at once with the Job. It does nothing after a user
     * pause or a null state. Otherwise it starts the holder's audio, records that holder and
     * position as current, and shows the pause button on the main context.
     */
    fun playAt(
        position: Int,
        viewPagerHolder: ViewPagerHolder,
    ): Job = coroutineScopeManager.ioScope.launch {
        if (playPauseState != PLAY &&
            playPauseState != TEMP_PAUSE
        ) {
            return@launch
        }
        viewPagerHolder.playAudio(position)
        playHolder = viewPagerHolder
        playingPosition = position
        withContext(
            coroutineScopeManager.mainContext,
        ) {
            playHolder?.itemPortalsBinding?.playBtn?.visibility = View.INVISIBLE
            playHolder?.itemPortalsBinding?.pauseBtn?.visibility = View.VISIBLE
        }
    }

    fun resetPlaybackWaveform() {
        playHolder?.resetWaveform()
    }

    fun updatePlayHolderPosition(position: Int) {
        playHolder?.bindWaveform(position)
    }

    /**
     * Delegates to replayAudio on the current holder: progress polling is cancelled, the player is
     * released, and the play button returns.
     */
    suspend fun stopHolderPlayer() {
        playHolder?.replayAudio()
    }

    /**
     * Acts only while the player is actually playing. It marks TEMP_PAUSE, unlike the user's
     * PAUSE, so resumePlayback and playAt may restart playback later.
     */
    fun pausePlayback() {
        val holderPlayer = player
        if (holderPlayer != null && holderPlayer.isPlaying) {
            playPauseState = TEMP_PAUSE
            playHolder?.pauseAudio()
        }
    }

    /**
     * Resumes only from TEMP_PAUSE and only when a player exists. It starts the player, seeks to
     * the saved position, swaps the buttons and stores a new polling job. An IllegalStateException
     * from a player in the wrong state is logged and the rest is skipped.
     */
    fun resumePlayback() {
        if (playPauseState != null && playPauseState == TEMP_PAUSE) {
            val player = player ?: return
            try {
                player.start()
                player.seekTo(currentMediaPosition)
                playHolder?.itemPortalsBinding?.playBtn?.visibility = View.INVISIBLE
                playHolder?.itemPortalsBinding?.pauseBtn?.visibility = View.VISIBLE
                repeatFun = playHolder?.startProgressUpdates()
            } catch (ex: IllegalStateException) {
                Logger.error(TAG, ex, ex.message.toString())
            }
        }
    }

    /**
     * notifyItemRangeChanged rebinds the cards after the removed one, so their stored position
     * tags match the shifted indices. For example, removing index 2 of 5 rebinds from index 2
     * onward.
     */
    fun removeItem(position: Int) {
        portalsList.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, portalsList.size)
        portalsRac.onItemRemoved()
    }

    /**
     * Runs on the IO scope and returns its Job. Setting player to null makes the next playAudio
     * create and prepare a fresh player from the saved audio URL.
     */
    fun releasePlayer(): Job =
        coroutineScopeManager.ioScope.launch {
            currentMediaPosition = 0
            player?.release()
            player = null
        }

    /**
     * Acts only on playHolder's card. The visibility check makes repeated calls harmless once the
     * tooltip is gone.
     */
    fun hideToolTip() {
        if (playHolder?.itemPortalsBinding?.portalsToolTip?.root?.visibility == View.VISIBLE) {
            playHolder?.itemPortalsBinding?.portalsToolTip?.root?.clearAnimation()
            playHolder?.itemPortalsBinding?.portalsToolTip?.root?.visibility = View.GONE
        }
    }

    /**
     * Frame 8 equals REACT_MENU_OPEN, meaning the menu was left open. The reaction view is rewound
     * to the closed frame 0, and the option views and prompt text are removed.
     */
    fun resetReactionView(viewPagerHolder: ViewPagerHolder) {
        if (viewPagerHolder.itemPortalsBinding.lottieReaction.frame == 8) {
            viewPagerHolder.itemPortalsBinding.lottieReaction.frame = 0
            viewPagerHolder.itemPortalsBinding.reactionContainer.removeAllViews()
            viewPagerHolder.itemPortalsBinding.sendAReactTxt.visibility = View.GONE
        }
    }

    /**
     * Runs only if the tooltip has not been shown and the list holds more than the end card. After
     * 500 ms on the main scope it animates the tooltip on playHolder's card, showing it at the
     * start and hiding it at the end. With no playHolder nothing starts, and displayedToolTip
     * stays false.
     */
    fun showToolTipDelayed() {
        if (!displayedToolTip && portalsList.size > 1) {
            coroutineScopeManager.mainScope.launch {
                delay(500)
                val anim = AnimationUtils.loadAnimation(context, R.anim.view_portals_tool_tip)
                anim.setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            displayedToolTip = true
                            playHolder?.itemPortalsBinding?.portalsToolTip?.root?.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            hideToolTip()
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                        }
                    },
                )
                playHolder?.itemPortalsBinding?.portalsToolTip?.root?.startAnimation(anim)
            }
        }
    }

    /**
     * Cancels the progress-polling job and suspends until it has finished.
     */
    suspend fun awaitRepeatFun() {
        repeatFun?.cancelAndJoin()
    }

    private fun createPlayerIfNeeded() {
        if (player == null) {
            player = MediaPlayer()
        }
    }

    /**
     * Binds one portal card and acts as both the click listener for all of its controls and the
     * completion listener for the shared player.
     */
    inner class ViewPagerHolder(
        var itemPortalsBinding: PortalsCardBinding,
    ) : RecyclerView.ViewHolder(
        itemPortalsBinding.root,
    ), android.media.MediaPlayer.OnCompletionListener,
        View.OnClickListener {
        /**
         * The name gets a trailing comma to sit before the age. The distance is truncated to whole
         * miles, so 3.7 becomes 3 and uses the plural string. Each clickable view stores this
         * position as a tag for onClick, and both image views load the same image URL.
         */
        fun bindPortal(
            portalItem: PortalResults,
            position: Int,
        ) {
            itemPortalsBinding.portalsName.text = "${portalItem.user?.name},"
            itemPortalsBinding.portalsAge.text = portalItem.user?.age.toString()
            itemPortalsBinding.portalsDistance.text = portalItem.user?.milesAway?.toInt()?.let { formatDistance(it) }
            itemPortalsBinding.portalsPromptQuestionTxt.text = portalItem.caption
            itemPortalsBinding.portalsBlockReport.setOnClickListener(this)
            itemPortalsBinding.portalsBlockReport.tag = position
            itemPortalsBinding.portalsCard.setOnClickListener(this)
            itemPortalsBinding.portalsCard.tag = position
            itemPortalsBinding.lottieReaction.setOnClickListener(this)
            itemPortalsBinding.lottieReaction.tag = position
            itemPortalsBinding.portalsToolTip.root.setOnClickListener(this)
            itemPortalsBinding.playBtn.setOnClickListener(this)
            itemPortalsBinding.pauseBtn.setOnClickListener(this)
            // The play button carries its holder and its position as keyed tags, read back in onClick.
            itemPortalsBinding.playBtn.setTag(R.id.portals_play_btn, this)
            itemPortalsBinding.playBtn.setTag(R.id.portals_pause_btn, position)
            // The pause button keeps its position in the plain tag, which the pause branch of
            // onClick reads.
            itemPortalsBinding.pauseBtn.tag = position
            // Clears reaction options left behind when this holder was bound to another card.
            itemPortalsBinding.reactionContainer.removeAllViews()
            bindWaveform(position)
            imageLoader.loadImage(
                itemPortalsBinding.portalsMainImg,
                tag = "PortalsVerticalPagerImage",
                uri = LegacyImageUtil.toAbsoluteUrl(portalItem.image),
                preserveSize = true,
                centerCrop = true,
                callback = WeakReference(callback),
                )
            imageLoader.loadImage(
                itemPortalsBinding.portalsImg,
                tag = "PortalsVerticalPagerImage",
                uri = LegacyImageUtil.toAbsoluteUrl(portalItem.image),
                preserveSize = true,
                centerCrop = true,
                callback = WeakReference(callback),
                )
        }
        /**
         * Shared by every image load from this holder and only logs failures. The loader receives
         * it through a WeakReference, so this field is what keeps the callback reachable.
         */
        private val callback =
            object : ImageLoadCallback {
                override fun onSuccess() {}

                override fun onError(exc: Exception?) {
                    exc?.let {
                        Logger.error(TAG, it, it.message.toString())
                    }
                }
            }
        /**
         * Exactly 1 uses the singular string, which takes no number. Every other value, including
         * 0, uses the plural string formatted with the count.
         */
        fun formatDistance(miles: Int): String =
            if (miles == 1) {
                context.getString(R.string.discover_distance_mile_singular)
            } else {
                context.getString(R.string.discover_distance_mile_plural, miles)
            }

        /**
         * Toggles the reaction menu based on the current frame. At frame 0 or 16 it plays frames 0
         * to 8 to open the menu, inflating fresh options and animating them in. From any other
         * frame it plays 8 to 16 with the received and hide animations.
         */
        fun playReactionAnimation(position: Int) {
            val lottie = itemPortalsBinding.lottieReaction
            val sendAReact = itemPortalsBinding.sendAReactTxt
            val reactionContainer = itemPortalsBinding.reactionContainer
            // Drops the last tap's listener, so each start runs only the branch chosen here.
            lottie.removeAllAnimatorListeners()
            // Frame 0 is the untouched state and frame 16 is the end of the closing range, so both
            // mean the menu is currently closed.
            if (lottie.frame == 0 || lottie.frame == REACT_MENU_END_FRAME) {
                lottie.setMinFrame(REACT_MENU_CLOSED)
                lottie.setMaxFrame(REACT_MENU_OPEN)
                addReactionOptions(position)
                var animationReactText: Animation? = null
                lottie.i(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            animationReactText =
                                AnimationUtils.loadAnimation(
                                    itemView.context,
                                    R.anim.view_portals_react,
                                )
                            sendAReact.startAnimation(animationReactText)
                            // Each option view gets its own loaded entrance animation instance
                            // rather than sharing one.
                            val count = reactionContainer.childCount
                            for (i in 0 until count) {
                                val childView: View = reactionContainer.getChildAt(i)
                                childView.startAnimation(
                                    AnimationUtils.loadAnimation(
                                        itemView.context,
                                        R.anim.view_portal_rac_item_entrance,
                                    ),
                                )
                            }
                            itemPortalsBinding.sendAReactTxt.visibility = View.VISIBLE
                            itemPortalsBinding.reactionContainer.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animator: Animator) {
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                        }
                    },
                )
            } else {
                // Closing range: this picks up from the open frame left by the opening branch.
                lottie.setMinFrame(REACT_MENU_OPEN)
                lottie.setMaxFrame(REACT_MENU_END_FRAME)
                lottie.i(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            val receivedReactTextAnimation =
                                AnimationUtils.loadAnimation(
                                    itemView.context,
                                    R.anim.view_portals_react_received,
                                )
                            sendAReact.startAnimation(receivedReactTextAnimation)
                            receivedReactTextAnimation.setAnimationListener(
                                ReactionHideEndListener(
                                    this@ViewPagerHolder,
                                ),
                            )
                            // Unlike the entrance branch, one animation instance is loaded here
                            // and started on every option view.
                            val repeatingReactionReceivedAnimation =
                                AnimationUtils.loadAnimation(
                                    itemView.context,
                                    R.anim.view_portals_react_to_hide,
                                )
                            repeatingReactionReceivedAnimation.setAnimationListener(
                                ReactionHideRepeatListener(
                                    this@ViewPagerHolder,
                                ),
                            )
                            for (i in 0 until reactionContainer.childCount) {
                                val childView: View = reactionContainer.getChildAt(i)
                                childView.startAnimation(repeatingReactionReceivedAnimation)
                            }
                        }

                        override fun onAnimationEnd(animator: Animator) {
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                        }
                    },
                )
            }
            lottie.t()
        }

        /**
         * The tooltip root is matched by identity before the id dispatch. Position tags are cast
         * to Int and used to index portalsList directly.
         */
        override fun onClick(v: View?) {
            if (v == null) return
            if (v === itemPortalsBinding.portalsToolTip.root) {
                hideToolTip()
                return
            }

            when (v.id) {
                // The position is read from the play button's keyed tag and the holder from the
                // other keyed tag. Setting PLAY re-enables later playAt calls after a user pause,
                // and the event carries the card's user id.
                R.id.portals_play_btn -> {
                    val position = v.getTag(R.id.portals_pause_btn) as Int
                    playAudio(position)
                    playHolder = v.getTag(R.id.portals_play_btn) as ViewPagerHolder
                    playingPosition = position
                    playPauseState = PLAY
                    playHolder?.itemPortalsBinding?.playBtn?.visibility = View.INVISIBLE
                    playHolder?.itemPortalsBinding?.pauseBtn?.visibility = View.VISIBLE
                    portalsRac.trackEvent(
                        AnalyticsEvent.PORTALS_TAP_PLAY,
                        portal?.id,
                        portalsList[position].user?.id,
                        portal?.templateType,
                        true,
                    )
                }

                // A user pause sets PAUSE, which blocks playAt and resumePlayback until play is
                // tapped again.
                R.id.portals_pause_btn -> {
                    val position1 = v.tag as Int
                    pauseAudio()
                    playPauseState = PAUSE
                    portalsRac.trackEvent(
                        AnalyticsEvent.PORTALS_TAP_PAUSE,
                        portal?.id,
                        portalsList[position1].user?.id,
                        portal?.templateType,
                        true,
                    )
                }

                // Ignored while a reaction animation is flagged. The profile opens only when the
                // item has a user, and the tooltip is hidden first.
                R.id.portals_card -> {
                    if (reactionAnimationPlaying) return
                    val position2 = v.tag as Int
                    if (portalsList[position2].user != null) {
                        val user2 = portalsList[position2].user
                        portalsRac.trackEvent(
                            AnalyticsEvent.PORTALS_PROFILE_VIEW,
                            portal?.id,
                            portalsList[position2].user?.id,
                            portal?.templateType,
                            true,
                        )
                        hideToolTip()
                        portalsRac.openProfile(user2!!, position2)
                    }
                }

                // Opens block/report only for items that carry a user.
                R.id.portals_block_report -> {
                    val position3 = v.tag as Int
                    if (portalsList[position3].user != null) {
                        val user3 = portalsList[position3].user
                        portalsRac.openBlockReport(user3!!, position3)
                    }
                }

                R.id.portals_tool_tip_txt -> {
                    hideToolTip()
                }

                // Hides the tooltip, then opens or closes this card's reaction menu.
                R.id.lottie_reaction -> {
                    val position5 = v.tag as Int
                    hideToolTip()
                    playReactionAnimation(position5)
                }
            }
        }

        /**
         * On the IO scope it cancels and joins progress polling first, then saves the current
         * position and pauses. The play button returns on the main context even when no player
         * exists.
         */
        fun pauseAudio(): Job =
            coroutineScopeManager.ioScope.launch {
                if (player != null) {
                    repeatFun?.cancelAndJoin()
                    try {
                        currentMediaPosition = player?.currentPosition ?: 0
                        player?.pause()
                    } catch (ex: IllegalStateException) {
                        Logger.error(TAG, ex, ex.message.toString())
                    }
                }
                withContext(coroutineScopeManager.mainContext) {
                    itemPortalsBinding.playBtn.visibility = View.VISIBLE
                    itemPortalsBinding.pauseBtn.visibility = View.INVISIBLE
                }
            }

        /**
         * Takes one of two paths. With an existing player it seeks to the saved position and
         * starts. Without one it creates the player, sets the item's audio URL and prepares it
         * asynchronously, and playback starts later in the prepared listener. On
         * IllegalStateException it releases through replayAudio and calls itself again.
         */
        fun playAudio(position: Int) {
            coroutineScopeManager.ioScope.launch {
                val holderPlayer = player
                if (holderPlayer != null) {
                    try {
                        // Seeking before start resumes from the position saved by the last pause,
                        // or from 0 after a release.
                        player?.seekTo(currentMediaPosition)
                        player?.start()
                        repeatFun = playHolder?.startProgressUpdates()
                    } catch (ex: IllegalStateException) {
                        Logger.error(TAG, ex, ex.message.toString())
                        replayAudio()
                        playAudio(position)
                    }
                } else {
                    // New-player path: the position is recorded so completion analytics refer to
                    // this item.
                    playingPosition = position
                    createPlayerIfNeeded()
                    try {
                        player?.setDataSource(portalsList[position].audioUrl)
                    } catch (ex: IllegalStateException) {
                        Logger.error(TAG, ex, ex.message.toString())
                        replayAudio()
                        playAudio(position)
                        return@launch
                    }
                    player?.setAudioAttributes(
                        AudioAttributes
                            .Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build(),
                    )
                    // Skipped entirely when isEmptyCard is true. The waveform maximum is set in
                    // milliseconds to match the player positions polled later, so 42 seconds gives
                    // 42000. Progress and the saved position are reset, so a newly prepared clip
                    // always starts from the beginning.
                    player?.setOnPreparedListener { mediaPlayer: MediaPlayer ->
                        if (!isEmptyCard) {
                            mediaPlayer.setOnCompletionListener(this@ViewPagerHolder)
                            val durationSeconds =
                                portalsList[position].metaData?.durationInSeconds
                            duration = "0:$durationSeconds"
                            durationSeconds?.let {
                                itemPortalsBinding.portalsAudioWaveForm.setMaxProgress((it * 1000).toFloat())
                            }
                            itemPortalsBinding.portalsAudioWaveForm.setVisibleProgress(0.0.toFloat())
                            itemPortalsBinding.portalsAudioWaveForm.setProgress(0.0.toFloat())
                            currentMediaPosition = 0
                            mediaPlayer.seekTo(currentMediaPosition)
                            player?.start()
                            repeatFun = playHolder?.startProgressUpdates()
                        }
                    }
                    // prepareAsync returns immediately. The play, pause and card controls are
                    // disabled for 1000 ms on the main context so taps don't land during
                    // preparation.
                    try {
                        player?.prepareAsync()
                        withContext(
                            coroutineScopeManager.mainContext,
                        ) {
                            setControlsEnabled(false)
                            delay(1000)
                            setControlsEnabled(true)
                        }
                    } catch (ex: IllegalStateException) {
                        Logger.error(TAG, ex, ex.message.toString())
                    }
                }
            }
        }

        /**
         * Polls on the main scope every 50 ms, writing the player's millisecond position into the
         * waveform while it plays and logging otherwise. Cancelling the returned job ends the loop
         * through isActive or the cancelled delay.
         */
        fun startProgressUpdates(): Job =
            coroutineScopeManager.mainScope.launch {
                while (isActive) {
                    player?.let { player ->
                        try {
                            if (player.isPlaying) {
                                itemPortalsBinding.portalsAudioWaveForm.setProgress(player.currentPosition.toFloat())
                            } else {
                                Logger.debug(TAG, "player not playing")
                            }
                        } catch (ex: IllegalStateException) {
                            Logger.error(TAG, ex, ex.message.toString())
                        }
                    }
                    delay(50)
                }
            }

        /**
         * Does nothing when there is no player. It cancels and joins polling before releasing,
         * then restores the play button on the main context. releasePlayer is launched, not
         * awaited, so the release may finish after this returns.
         */
        suspend fun replayAudio() {
            if (player == null) return
            repeatFun?.cancelAndJoin()
            try {
                releasePlayer()
            } catch (ex: IllegalStateException) {
                Logger.error(TAG, ex, ex.message.toString())
            }
            withContext(
                coroutineScopeManager.mainContext,
            ) {
                itemPortalsBinding.playBtn.visibility = View.VISIBLE
                itemPortalsBinding.pauseBtn.visibility = View.INVISIBLE
            }
        }

        /**
         * Zeroes both the played and the visible progress of the waveform.
         */
        fun resetWaveform() {
            itemPortalsBinding.portalsAudioWaveForm.setProgress(0.0F)
            itemPortalsBinding.portalsAudioWaveForm.setVisibleProgress(0.0F)
        }

        /**
         * Inflates one view per reaction option. Tapping an option sends the card's user and image
         * together with the option's image and value, then after 500 ms rewinds the reaction view
         * if the menu is still at its open frame.
         */
        private fun addReactionOptions(position: Int) {
            itemPortalsBinding.reactionContainer.removeAllViews()
            portalsReactionOptions?.forEach {
                val reactionView =
                    LayoutInflater
                        .from(itemView.context)
                        .inflate(R.layout.portals_reaction_item, itemPortalsBinding.reactionContainer, false)
                reactionView.setOnClickListener { _ ->
                    val portalsResults = portalsList[position]
                    portalsRac.sendReaction(
                        portalsResults.user,
                        portalsResults.image,
                        it.image,
                        it.value,
                        position,
                    )
                    coroutineScopeManager.mainScope.launch {
                        delay(500)
                        resetReactionView(this@ViewPagerHolder)
                    }
                }
                val reactionImg = reactionView.findViewById<ImageView>(R.id.portals_reaction_img)
                imageLoader.loadImage(reactionImg,
                    tag = "PortalsReactionImage",
                    uri = LegacyImageUtil.toAbsoluteUrl(it.image),
                    preserveSize = true,
                    centerCrop = true,
                    callback = WeakReference(callback),
                )
                itemPortalsBinding.reactionContainer.addView(reactionView)
            }
        }

        /**
         * Guards against an empty list and converts the stored samples to ints for the waveform
         * view. The waveform is disabled whether or not samples exist.
         */
        fun bindWaveform(position: Int) {
            if (portalsList.isNotEmpty()) {
                val normalizedWaveForm = portalsList[position].metaData?.normalizedWaveForm
                normalizedWaveForm?.let {
                    itemPortalsBinding.portalsAudioWaveForm.setSampleFrom(
                        normalizedWaveForm.map { it.toInt() }.toIntArray(),
                    )
                }
                itemPortalsBinding.portalsAudioWaveForm.isEnabled = false
            }
        }

        /**
         * On the main scope it releases the player through replayAudio, resets the saved position,
         * and reports that the audio at playingPosition was played to the end.
         */
        override fun onCompletion(mp: MediaPlayer?) {
            coroutineScopeManager.mainScope.launch {
                replayAudio()
                currentMediaPosition = 0
                portalsRac.trackEvent(
                    AnalyticsEvent.PORTALS_RENDERED_TILL_END,
                    portal?.id,
                    portalsList[playingPosition].user?.id,
                    portal?.templateType,
                    true,
                )
            }
        }

        /**
         * Toggles the controls that playAudio locks during preparation.
         */
        fun setControlsEnabled(enabled: Boolean) {
            itemPortalsBinding.playBtn.isEnabled = enabled
            itemPortalsBinding.pauseBtn.isEnabled = enabled
            itemPortalsBinding.portalsCard.isEnabled = enabled
        }
    }

    /**
     * Fills the end card with the portal's empty-state texts. The exit button leaves portals and
     * then reports the end-of-feed exit without a user id.
     */
    inner class EndCardHolder(
        private var itemPortalsLastCardBinding: PortalsLastCardBinding,
    ) : RecyclerView.ViewHolder(
        itemPortalsLastCardBinding.root,
    ) {
        fun bindEndCard() {
            itemPortalsLastCardBinding.thatsAllTxt.text = portal?.emptyStateHeader
            itemPortalsLastCardBinding.seenAllPortalsTxt.text = portal?.emptyStateText
            itemPortalsLastCardBinding.portalsExitBtn.text = portal?.emptyStateCTAText
            itemPortalsLastCardBinding.portalsExitBtn.setOnClickListener {
                portalsRac.exitPortals()
                portalsRac.trackEvent(
                    AnalyticsEvent.PORTALS_END_OF_FEED_EXIT,
                    portal?.id,
                    null,
                    portal?.templateType,
                    false,
                )
            }
        }
    }

    /**
     * Frames 0 to 8 open the reaction menu and 8 to 16 close it. The view-type values equal the
     * item type values that getItemViewType and onBindViewHolder switch on.
     */
    companion object {
        const val REACT_MENU_CLOSED: Int = 0
        const val REACT_MENU_OPEN: Int = 8
        const val REACT_MENU_END_FRAME: Int = 16
        const val PLAY: Int = 1
        const val PAUSE: Int = 2
        const val TEMP_PAUSE: Int = 3
        const val TAG = "PortalsAdapter"
        const val VIEW_TYPE_PORTAL_CARD: Int = 1
        const val VIEW_TYPE_END_CARD: Int = 100
    }
}
