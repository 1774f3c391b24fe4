/*
 * Shows a single user's profile card in a full-screen list and hands the viewer's decision back to
 * the launching screen as an activity result. onCreate reads the intent extras, wires data binding
 * and asks CallaRoViewModel for its config. The first CallaRoState.Loaded triggers
 * loadUserFromIntent, and SwiperState.SingleUserLoaded then builds the SwiperAdapter once.
 * handleCommand turns view-model commands into navigation, dialogs, rate cards, voice-prompt
 * playback and the finishing paths, most of which put DECISION and USER_ID_EXTRA into a result
 * Intent, finish and slide down. Voice prompts share one lazily created MediaPlayer whose loaded
 * source is tracked in currentMediaSource, and the companion builds the launching Intents whose
 * extras this activity reads back.
 */
package com.aa.swipe.swiper.view.single

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.emoji.UnicodeLookup
import app.fullscreen.SwiperItem
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.airbnb.lottie.LottieAnimationView
import com.aa.swipe.R
import com.aa.swipe.capturecurrentlyinto.view.bottomsheet.DordaRiaBottomSheet
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.core.setScreenshotProtection
import com.aa.swipe.databinding.SwiperFragmentBinding
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.model.Report
import com.aa.swipe.model.User
import com.aa.swipe.photo.PhotoActivity
import com.aa.swipe.prompts.selectprompt.view.SelectPromptActivity
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt
import com.aa.swipe.reactions.component.model.ReactionDrawerAction
import com.aa.swipe.reactions.component.model.ReactionDrawerCommand
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.reactions.reactionanimation.ReactionAnimationView
import com.aa.swipe.realtime.RtnNotification
import com.aa.swipe.realtime.RtnToastType
import com.aa.swipe.spotlight.notesratecard.view.NotesRateCardFragment
import com.aa.swipe.spotlight.sendnote.view.SendNoteActivity
import com.aa.swipe.sticker.details.view.StickerDetailsActivity
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.model.config.CallaRoItem
import com.aa.swipe.swiper.model.config.CallaRoState
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.app.swipe.swiper.view.SwiperAdapter
import com.app.swipe.swiper.view.SwiperUserCard
import com.aa.swipe.swiper.viewmodel.CallaRoViewModel
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.user.report.ReportDialogFragment
import com.app.swipe.main.AppPreferences
import com.aa.swipe.util.anyMatch
import app.featureflags.DramerenFeatureProvider
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import io.reactivex.observers.DisposableObserver
import viewmodel.lazy.LazyViewModelDelegate
import app.swipe.updates.SwiperUpdates
import logging.Logger
import java.io.IOException
import java.util.Date
import javax.inject.Inject

class SingleUserActivity : SingleUserActivityBase() {
    /** whether or not this activity was started with CONNECTIONS screen **/
    private var isConnection: Boolean = false
    /**
     * Lazy, so the first access (in onCreate, right after super) is what calls setContentView and
     * inflates activity_single_user; touching binding earlier would set the content view too soon.
     */
    val binding: SwiperFragmentBinding by lazy {
        DataBindingUtil.setContentView<SwiperFragmentBinding>(this, R.layout.activity_single_user)
    }
    override val TAG: String = "UserActivity"
    /**
     * Null until bindSwiperUser first builds it; registerUserUpdateResult sets it back to null so
     * the next loaded user gets a fresh adapter, hence the null-safe calls elsewhere.
     */
    private var swiperUserAdapter: SwiperAdapter? = null
    /**
     * Assigned on the first CallaRoState.Loaded only, and its isInitialized check is what stops
     * later Loaded states from loading the user again; bindSwiperUser may replace it with a
     * filtered list.
     */
    private lateinit var swipeConfigItems: List<CallaRoItem>
    /**
     * Set only when the intent carries USD_COUNTDOWN_TIME; onStop cancels it and nothing restarts
     * it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays null until the end of onCreate; passed as the launcher for rate cards so their result
     * reaches onRateCardResult.
     */
    private var rateCardResult: ActivityResultLauncher<Intent>? = null
    /**
     * Registered in onCreate through registerUserUpdateResult, which must run before
     * openStickerDetails can launch with it.
     */
    private lateinit var userUpdateResult: ActivityResultLauncher<Intent>

    /**
     * Registered as a field initializer, so it exists before the activity is STARTED, which the
     * Activity Result API requires.
     */
    private val addPromptFromBannerResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onAddPromptResult)

    /**
     * Only RESULT_OK hides the add-prompt banner, and the full notifyDataSetChanged redraws every
     * item so the banner row disappears; any other result leaves it showing.
     */
    private fun onAddPromptResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            swiperUserAdapter?.setSelfAddPromptBannerVisibility(false)
            swiperUserAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The injected fields below are handed straight to SwiperAdapter in bindSwiperUser and must be
     * injected before the first user is bound.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appConfiguration: AppPreferences

    @Inject
    lateinit var swiperUserUtilFactory: SwiperUserCard.Factory

    @Inject
    lateinit var dramerenFeatureProvider: DramerenFeatureProvider

    /**
     * View models are created lazily through LazyViewModelDelegate under TAG; their first access
     * is the binding setup in onCreate.
     */
    private val swiperViewModel: SwiperViewModel by
        LazyViewModelDelegate(TAG, viewModels<SwiperViewModel>())

    val callaRoViewModel: CallaRoViewModel by
        LazyViewModelDelegate(TAG, viewModels<CallaRoViewModel>())

    val reactionDrawerViewModel: ReactionDrawerViewModel by
        LazyViewModelDelegate(TAG, viewModels<ReactionDrawerViewModel>())

    @Inject
    lateinit var attributeImageAdapter: UnicodeLookup

    /**
     * The order matters: both result launchers are registered inside onCreate, before STARTED; the
     * first binding access inflates the layout; loadConfig comes after the recycler is set up,
     * because its Loaded state leads to the user being loaded and bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isConnection = intent.getBooleanExtra(USER_IS_CONNECTION, false)
        // Protection is on for every launch except connections.
        setScreenshotProtection(!isConnection)
        this.registerUserUpdateResult()

        // Lets the layout observe LiveData from the bound view models.
        binding.lifecycleOwner = this
        binding.viewModel = swiperViewModel
        binding.reactionDrawerViewModel = reactionDrawerViewModel

        setupUserRecycler()

        // For example an origin of STANDOUTS picks ic_close_standout_32, while a null or any other
        // origin picks ic_close_32.
        val closeIsStandout =
            (intent.getSerializableExtra(SINGLE_USER_ORIGIN) as? SourceOrigin) == SourceOrigin.STANDOUTS
        binding.closeButton.setImageResource(
            if (closeIsStandout) {
                R.drawable.ic_close_standout_32
            } else {
                R.drawable.ic_close_32
            },
        )
        // Starts only if a countdown deadline was passed in; see startCountdownTimer.
        startCountdownTimer()
        // Its CallaRoState.Loaded result is what starts loadUserFromIntent in handleState.
        callaRoViewModel.loadConfig()

        rateCardResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            this.onRateCardResult(result)
        }
    }

    /**
     * Returns the three view models registered with the base class; handleState and handleCommand
     * branch on the state and command types they produce.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return listOf(callaRoViewModel, swiperViewModel, reactionDrawerViewModel)
    }

    override fun onResume() {
        super.onResume()

        // A pending self update is passed on as UpdateSelf each time the screen resumes while the
        // shared flag is set.
        if (SwiperUpdates.getInstance().updateSelf) {
            swiperViewModel.dispatchAction(SwiperAction.UpdateSelf)
        }
        // Sent on every resume, so the reaction drawer is reported closed after returning from any
        // other screen.
        reactionDrawerViewModel.dispatchAction(ReactionDrawerAction.DrawerClosed)
    }

    override fun onPause() {
        super.onPause()
        // Stopping also resets the player and clears currentMediaSource, so a later play prepares
        // the prompt again from the start.
        stopPlayer()
    }

    override fun onStop() {
        super.onStop()

        // Cancelled rather than paused, and onCreate is the only place it starts, so the countdown
        // does not resume after the activity is restarted.
        countDownTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy property here creates a player if none was ever used, then releases it.
        mediaPlayer.release()
    }

    /**
     * States of other types fall through to Unit and are ignored.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is CallaRoState.Loaded -> {
                // Only the first config is taken; without this guard every later Loaded state
                // would reload the user.
                if (!::swipeConfigItems.isInitialized) {
                    swipeConfigItems = state.configItems
                    loadUserFromIntent()
                }
            }

            is SwiperState.SingleUserLoaded -> {
                Logger.log(
                    "SINGLE USER LOADED",
                    " SwiperState.SingleUserLoaded -> getOtherUser ${state.isSpotlight}"
                )
                // A SingleUserLoaded state with no user binds nothing.
                state.singleUser?.let { singleUser ->
                    bindSwiperUser(singleUser)
                }
            }

            else -> Unit
        }
    }

    override fun handleRealTimeNotification(event: RtnNotification) {
        super.handleRealTimeNotification(event)

        // Real-time toasts are suppressed when launched from portals.
        if (!intent.getBooleanExtra(USER_IS_PORTALS, false)) {
            binding.rtnToastLayout.show(lifecycleScope, event)
        }
    }

    /**
     * Maps view-model commands onto UI effects; a command with no matching branch does nothing.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is SwiperCommand.GoToFullScreenPhoto -> {
                startActivity(
                    PhotoActivity.createIntent(
                        this,
                        command.photoUrl,
                    )
                )
            }

            is SwiperCommand.GoToStickerDetails -> {
                // Sticker details are skipped when launched from portals.
                if (!intent.getBooleanExtra(USER_IS_PORTALS, false)) {
                    openStickerDetails(command)
                }
            }

            is SwiperCommand.ScrollToTop -> {
                binding.userRecycler.smoothScrollToPosition(0)
            }

            is SwiperCommand.ReportUser -> {
                val tag = ReportDialogFragment.TAG

                // The tag lookup keeps a repeated ReportUser command from stacking a second report
                // dialog.
                if (supportFragmentManager.findFragmentByTag(tag) == null) {
                    val reportFragment = ReportDialogFragment.newInstance(command.user.id, false)
                    // Each reported item becomes ReportConfirmed, with null tracking id and
                    // message mapped to "" and a null report type mapped to 0; completion and
                    // errors are ignored.
                    reportFragment.reportBlockObservable.subscribe(object : DisposableObserver<Report>() {
                        override fun onComplete() {}
                        override fun onNext(report: Report) {
                            swiperViewModel.dispatchAction(
                                SwiperAction.ReportConfirmed(
                                    userId = report.userId,
                                    trackingId = command.user.trackingId ?: "",
                                    reportedMessage = report.concern.detail ?: "",
                                    reportType = report.concern.reportType ?: 0
                                )
                            )
                        }

                        override fun onError(t: Throwable) {
                        }
                    })

                    reportFragment.show(supportFragmentManager, tag)
                }
            }

            is ConnectionsOptionsCommand.ShowBlockConfirmation -> {
                // Only the positive button dispatches ConfirmBlockTapped; cancel just dismisses
                // the dialog.
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.block_confirmation_title, command.username))
                    .setMessage(getString(R.string.block_confirmation, command.username))
                    .setPositiveButton(
                        R.string.block_confirmation_action,
                    ) { _, _ ->
                        swiperViewModel.dispatchAction(
                            SwiperAction.ConfirmBlockTapped(
                                command.userId,
                            ),
                        )
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .create()
                    .show()
            }

            is ConnectionsOptionsCommand.CloseConnection -> {
                // A completed block is returned like a swipe, with SwipeDecision.BLOCK and the
                // blocked user's id.
                val intent = Intent().apply {
                    putExtra(DECISION, SwipeDecision.BLOCK.value)
                    putExtra(USER_ID_EXTRA, command.userId)
                }
                setResult(RESULT_OK, intent)
                finish()
                overridePendingTransition(0, R.anim.slide_down)
            }

            is ConnectionsOptionsCommand.ErrorBlocking -> {
                showErrorDialog()
            }

            is ConnectionsOptionsCommand.ErrorReporting -> {
                showErrorDialog()
            }

            is SwiperCommand.PlayVoicePrompt -> {
                startVoicePrompt(command)
            }

            is SwiperCommand.PauseVoicePrompt -> {
                pausePlayer()
            }

            is SwiperCommand.ResetVoicePrompt -> {
                stopPlayer()
            }

            is SwiperCommand.ShowRateCard -> {
                // For example a Boost or SuperLike rate card gets the offer filter [Promotion,
                // None], while any other rate card type gets null and no offer filter.
                val rateCardPivots = listOf(
                    OfferType.Promotion,
                    OfferType.None,
                )
                val rateCardTypeFilter = listOf(
                    RateCardType2.Boost,
                    RateCardType2.SuperLike,
                )

                val offerTypeFilter =
                    if (rateCardTypeFilter.contains(command.rateCardType)) {
                        rateCardPivots
                    } else {
                        null
                    }
                // rateCardResult routes the card's outcome to onRateCardResult.
                command.rateCardType.launch(
                    context = this,
                    sourceOrigin = command.source,
                    sourceEvent = command.event,
                    intentLauncher = rateCardResult,
                    user = command.user,
                    offerDetailsType = offerTypeFilter,
                )
            }
            is SwiperCommand.AttemptDecision -> {
                // Standouts play an animation before finishing; every other origin finishes at
                // once. A null user puts a null USER_ID_EXTRA.
                val singleUserOrigin =
                    intent.getSerializableExtra(SINGLE_USER_ORIGIN) as? SourceOrigin

                val isFromStandout = singleUserOrigin == SourceOrigin.STANDOUTS
                if (isFromStandout) {
                    animateDecision(command.decision, command.user)
                } else {
                    val intent = Intent().apply {
                        putExtra(DECISION, command.decision.value)
                        putExtra(USER_ID_EXTRA, command.user?.id)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                    overridePendingTransition(0, R.anim.slide_down)
                }
            }

            is SwiperCommand.Close -> {
                // Goes through the override below, so the slide-down transition is applied.
                onBackPressed()
            }

            is SwiperCommand.Error -> {
                showErrorDialog(command.message)
            }

            is SwiperCommand.SendNote -> {
                // Opens the note composer and finishes without setting a result, so the caller
                // sees no decision from this path.
                val sendNoteCreatorIntent = SendNoteActivity.createIntent(
                    this,
                    user = command.user,
                    origin = command.featureOrigin,
                )
                startActivity(sendNoteCreatorIntent)
                finish()
                overridePendingTransition(R.anim.fade_in, 0)
            }

            is SwiperCommand.ShowNotesRateCard -> {
                // A missing origin falls back to CONNECTIONS for the notes rate card.
                val singleUserOrigin =
                    intent.getSerializableExtra(SINGLE_USER_ORIGIN) as? SourceOrigin
                NotesRateCardFragment.show(
                    fragmentManager = supportFragmentManager,
                    rateCard = command.rateCard,
                    origin = singleUserOrigin ?: SourceOrigin.CONNECTIONS,
                    event = SourceEvent.NOTES_CONNECTIONS,
                )
            }
            is SwiperCommand.ShowNotesRateCardError -> {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.dialog_generic_error_title))
                    .setMessage(getString(R.string.dialog_generic_error_message))
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        // Tapping OK on this error also closes the activity.
                        finish()
                    }
                    .show()
            }

            is SwiperCommand.AddYourOwnPrompt -> {
                // Tracks the banner tap, then opens prompt selection with an empty VoicePrompt
                // whose only non-null argument is 0.
                trackEvent(AnalyticsEvent.PROMPTS_BANNER_ADD_PROMPT_TAPPED)

                val intent = SelectPromptActivity.createVoicePromptIntent(
                    context = this,
                    voicePrompt = VoicePrompt(null, 0, null, null, null, null, null),
                    promptIds = null,
                )

                // Its result reaches onAddPromptResult, which hides the banner on success.
                addPromptFromBannerResult.launch(intent)
            }

            is SwiperCommand.LaunchDordaRiaBottomSheet -> {
                // The origin passed as source may be null when the intent has none.
                val singleUserOrigin =
                    intent.getSerializableExtra(SINGLE_USER_ORIGIN) as? SourceOrigin

                DordaRiaBottomSheet.show(
                    supportFragmentManager = supportFragmentManager,
                    currentInterest = command.currentInterest,
                    selfUser = command.selfUser,
                    source = singleUserOrigin,
                )
            }

            is ReactionDrawerCommand.ShowReaction -> {
                // The completion listener is set before showReaction is switched on, so the end of
                // the reaction animation always finishes the activity through sendReactionResult.
                binding.reactionAnimation.apply {
                    setOnCompleteListener { sendReactionResult(this@apply, command) }
                    showReaction.value = true
                }
            }

            is ReactionDrawerCommand.ShowWelcomeToast -> {
                // The ReactionWelcome toast has no click action and passes the reaction image URL
                // from the command.
                binding.rtnToastLayout.showToast(
                    lifecycleScope,
                    RtnToastType.ReactionWelcome,
                    getString(R.string.reactions_drameren_toast_title),
                    getString(R.string.reactions_toast_title),
                    R.drawable.ic_thumb_up_blue_24,
                    null,
                    command.reactionImageUrl,
                    2,
                    false,
                    onClick = {},
                )
            }
        }
    }

    /**
     * Only the other user's first sticker is shown; with no stickers nothing opens.
     */
    fun openStickerDetails(command: SwiperCommand.GoToStickerDetails) {
        val sticker = command.user.userStickers?.firstOrNull()
        if (sticker == null) return

        // isMySticker is true when the viewer owns a sticker with the same id, and hasAnyStickers
        // is true when any of the viewer's stickers has selectedPosition 1; a null sticker list
        // makes both false.
        val isSameSticker =
            command.selfUser.userStickers?.anyMatch { selfSticker -> selfSticker.id == sticker.id } ?: false

        val isSelectedSticker =
            command.selfUser.userStickers?.anyMatch { selfSticker -> selfSticker.selectedPosition == 1 } ?: false
        val swiperOrigin = intent?.getSerializableExtra(SINGLE_USER_ORIGIN)
        val stickerDetailsIntent = StickerDetailsActivity.buildIntent(
            context = this,
            sticker = sticker,
            isMySticker = isSameSticker,
            hasAnyStickers = isSelectedSticker,
            isFromSwiper = true,
            sourceOrigin = (swiperOrigin as? SourceOrigin),
            searchMode = SearchMode.fromIntent(intent),
            user = command.user
        )
        // REORDER_TO_FRONT brings an existing StickerDetailsActivity forward instead of stacking a
        // new one.
        stickerDetailsIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        // A RESULT_OK from sticker details rebuilds the card through registerUserUpdateResult.
        userUpdateResult.launch(stickerDetailsIntent)
    }

    /**
     * Any result other than RESULT_OK is ignored.
     */
    private fun onRateCardResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return

        // launchWhenResumed postpones the work until the activity is resumed again, because
        // results arrive before onResume.
        lifecycleScope.launchWhenResumed {
            val extraRateCardType =
                result.data?.getStringExtra("extraType")

            // Boost needs no follow-up, SuperLike replays the super-like tap, and any other type
            // parsed from the "extraType" string is logged as an error.
            val rateCardType = RateCardType2.fromString(extraRateCardType)
            when (rateCardType) {
                RateCardType2.Boost -> Unit

                RateCardType2.SuperLike -> {
                    swiperViewModel.dispatchAction(
                        SwiperAction.SuperLikeTapped,
                    )
                }

                else -> {
                    Logger.error("SwipeApplication", IllegalStateException(), "Unexpected RateCardType2: $extraRateCardType")
                }
            }
        }
    }

    /**
     * A null user, or a decision other than SUPER or NO, returns without showing anything or
     * finishing.
     */
    fun animateDecision(swipeDecision: SwipeDecision, currentUser: User?) {
        if (currentUser == null) return

        fun interstitialAnimator(decision: SwipeDecision): Int? {
            return when (decision) {
                SwipeDecision.SUPER -> R.raw.super_like
                SwipeDecision.NO -> R.raw.nope
                else -> null
            }
        }

        val contentAnimation = interstitialAnimator(swipeDecision) ?: return
        // The white background is shown under the Lottie animation so the card is hidden while it
        // plays.
        binding.whiteBackground.visibility = View.VISIBLE
        val animation = binding.animation.apply {
            setAnimation(contentAnimation)
            visibility = View.VISIBLE
        }

        val listener = {
            finishWithDecision(swipeDecision, currentUser)
        }

        // The end listener is attached before playAnimation so the finish callback cannot be
        // missed.
        playAnimationThen(animation, listener)
        animation.playAnimation()
    }

    /**
     * Unlike the direct AttemptDecision path, this result also sets IS_FROM_SINGLE_USER to true.
     */
    private fun finishWithDecision(
        swipeDecision: SwipeDecision,
        currentUser: User
    ) {
        val intent = Intent().apply {
            putExtra(DECISION, swipeDecision.value)
            putExtra(USER_ID_EXTRA, currentUser.id)
            putExtra(IS_FROM_SINGLE_USER, true)
        }
        setResult(RESULT_OK, intent)

        finish()

        overridePendingTransition(0, R.anim.slide_down)
    }

    /**
     * Turning off change animations lets item updates such as notifyDataSetChanged redraw without
     * a cross-fade; the cast requires the recycler's animator to be a SimpleItemAnimator.
     */
    private fun setupUserRecycler() {
        (binding.userRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.userRecycler.layoutManager = LinearLayoutManager(this)
    }

    /**
     * The extra must hold a Date. The delay is deadline minus now: a deadline 90,000 ms ahead runs
     * a 90 s timer ticking each second, then sets result code 77 and backs out.
     */
    fun startCountdownTimer() {
        val countdownTime = intent.getSerializableExtra(USD_COUNTDOWN_TIME)
        if (countdownTime != null) {
            val diff: Long = (countdownTime as Date).time - Date().time
            countDownTimer = object : CountDownTimer(diff, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // do nothing
                }

                override fun onFinish() {
                    setResult(77)
                    this@SingleUserActivity.onBackPressed()
                }
            }.start()
        }
    }

    /**
     * Every back exit, including the countdown and Close command, uses the slide-down exit
     * animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.slide_down)
    }

    /**
     * A preloaded User takes priority over USER_ID_EXTRA; if neither is present, nothing is
     * requested. SHOW_GAME_PAD defaults to true here.
     */
    fun loadUserFromIntent() {
        val preloadedUser = intent.getParcelableExtra<User>(USER_EXTRA)
        val userId = intent.getStringExtra(USER_ID_EXTRA)
        val singleUserOrigin =
            intent.getSerializableExtra(SINGLE_USER_ORIGIN) as? SourceOrigin
        val isConnection = intent.getBooleanExtra(USER_IS_CONNECTION, false)
        val searchMode = SearchMode.fromIntent(intent)

        val showGamePad = intent.getBooleanExtra(SHOW_GAME_PAD, true)

        when {
            preloadedUser != null -> swiperViewModel.loadSwiperUser(
                userId = null,
                user = preloadedUser,
                isConnection = isConnection,
                sourceOriginOverride = singleUserOrigin,
                searchModeOverride = searchMode,
                csiIndexes = null,
                restartUserFetch = false,
                showGamePadOverride = showGamePad,
            )

            userId != null -> {
                swiperViewModel.loadSwiperUser(
                    userId = userId,
                    user = null,
                    isConnection = isConnection,
                    sourceOriginOverride = singleUserOrigin,
                    searchModeOverride = searchMode,
                    csiIndexes = null,
                    restartUserFetch = false,
                    showGamePadOverride = showGamePad,
                )
            }
        }
    }

    /**
     * Builds the adapter only once; later SingleUserLoaded states are ignored while an adapter
     * exists.
     */
    fun bindSwiperUser(user: User) {
        if (swiperUserAdapter == null) {
            if (intent.getBooleanExtra(USER_IS_PORTALS, false)) {
                // In portals, config items whose type name is "VoicePrompt" are dropped before the
                // adapter is built, which also changes swipeConfigItems for later rebuilds.
                swipeConfigItems = swipeConfigItems.filterNot {
                    it.type.name == "VoicePrompt"
                }
            }

            // The adapter gets the shared mediaPlayer and an empty item list; populateItems fills
            // it.
            swiperUserAdapter = SwiperAdapter(
                false,
                appConfiguration,
                AppBehaviorAccessor.appBehavior,
                this,
                swiperViewModel,
                swipeConfigItems,
                mediaPlayer,
                imageLoader,
                userIdProvider,
                ArrayList<SwiperItem>(),
                attributeImageAdapter = attributeImageAdapter,
                swiperUserUtilFactory = swiperUserUtilFactory,
                reactionDrawerViewModel = reactionDrawerViewModel,
                dramerenFeatureProvider = dramerenFeatureProvider,
            )

            binding.userRecycler.setAdapter(swiperUserAdapter)
            // Here SHOW_GAME_PAD defaults to false, and the current layout id is read from the
            // view model at bind time.
            swiperUserAdapter?.populateItems(
                user,
                intent.getBooleanExtra(SHOW_GAME_PAD, false),
                swiperViewModel.currentLayoutId.value,
            )
        }
    }

    /**
     * On RESULT_OK the adapter is dropped and the user reloaded, so the next SingleUserLoaded
     * state builds a fresh adapter; other results change nothing.
     */
    fun registerUserUpdateResult() {
        userUpdateResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                swiperUserAdapter = null
                loadUserFromIntent()
            }
        }
    }

    /**
     * One player for the whole activity, shared with the adapter and released in onDestroy.
     */
    val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer()
    }
    /**
     * Null means the player is reset and needs a data source; non-null means that source is
     * already prepared.
     */
    private var currentMediaSource: String? = null

    /**
     * The first play sets the source and audio attributes and prepares synchronously; a later
     * command while a source is loaded only calls start(), resuming the loaded source.
     */
    fun startVoicePrompt(command: SwiperCommand.PlayVoicePrompt) {
        try {
        if (currentMediaSource == null) {
            mediaPlayer.apply {
                setDataSource(command.source)
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA).build(),
                )
                // When prepared, the player seeks to the command's saved progress and, on
                // completion, reports back through onComplete and then resets.
                setOnPreparedListener { player ->
                    player.apply {
                        setOnCompletionListener {
                            command.onComplete()
                            stopPlayer()
                        }
                        seekTo(command.progress)
                    }
                }
                prepare()
            }
            // Recorded only after prepare succeeds, so a failed prepare leaves it null and the
            // next play starts over.
            currentMediaSource = command.source
        }
            mediaPlayer.start()
        } catch (e: IOException) {
            // On an IOException the error is logged and the player reset to idle, ready for
            // another setDataSource.
            Logger.error(TAG, e, e.message.toString())
            mediaPlayer.reset()
        }
    }

    fun stopPlayer() {
        // Does nothing when no source is loaded; otherwise stop and reset return the player to
        // idle.
        if (currentMediaSource != null) {
            mediaPlayer.stop()
            mediaPlayer.reset()
            currentMediaSource = null
        }
    }

    /**
     * Keeps currentMediaSource, so the next PlayVoicePrompt resumes instead of preparing again.
     */
    fun pausePlayer() {
        mediaPlayer.pause()
    }

    /**
     * Hides the reaction view and returns a YES decision carrying the reaction's tracking and type
     * ids; if the current state is not SingleUserLoaded, the user id extra is null.
     */
    private fun sendReactionResult(
        view: ReactionAnimationView,
        it: ReactionDrawerCommand.ShowReaction
    ) {
        view.showReaction.value = false

        val singleUser = swiperViewModel.state.value.let { state ->
            (state as? SwiperState.SingleUserLoaded)?.singleUser
        }

        val intent = Intent().apply {
            putExtra(DECISION, SwipeDecision.YES.value)
            putExtra(USER_ID_EXTRA, singleUser?.id)

            putExtra(CONTEXT_TRACKING_ID_EXTRA, it.contextTrackingId)
            putExtra(REACTION_TYPE_ID_EXTRA, it.reactionTypeId)
        }
        setResult(RESULT_OK, intent)

        finish()

        overridePendingTransition(0, R.anim.slide_down)
    }

    /**
     * Clears earlier listeners so only this callback runs; it fires on end only, not on cancel or
     * repeat.
     */
    fun playAnimationThen(animation: LottieAnimationView, listener: () -> Unit) {
        animation.removeAllAnimatorListeners()
        animation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                listener()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
    }

    /**
     * A null or blank text falls back to the generic message; for example "" or "  " both show
     * dialog_generic_error_message.
     */
    fun showErrorDialog(errorText: String? = null) {
        val error = if (errorText.isNullOrBlank()) getString(R.string.dialog_generic_error_message) else errorText
        val alertDialogBuilder =
            AlertDialog.Builder(this).apply {
                setMessage(error)
                setTitle(R.string.dialog_generic_error_title)
                setPositiveButton(R.string.ok, null)
            }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * The event carries only the enum's name and no other properties.
     */
    fun trackEvent(eventType: AnalyticsEvent) {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .build(),
        )
    }

    /**
     * Intent extra keys shared by the intent builders and the readers in this activity.
     */
    companion object {
        const val SINGLE_USER_ORIGIN = "SINGLE_USER_ORIGIN"
        const val USER_IS_PORTALS = "USER_IS_PORTALS"
        const val USER_IS_CONNECTION = "USER_IS_CONNECTION"
        const val SUPER_LIKE_VISIBILITY = "SUPER_LIKE_VISIBILITY"
        const val SHOW_GAME_PAD = "SHOW_GAME_PAD"
        const val HIDE_QUICK_CHAT = "HIDE_QUICK_CHAT"
        const val FORCE_CLOSE = "FORCE_CLOSE"

        /**
         * Builds the common launch extras without SUPER_LIKE_VISIBILITY; a null origin or
         * countdown is still put as an extra.
         */
        fun buildBaseIntent(
            context: Context,
            origin: SourceOrigin?,
            isConnection: Boolean,
            showGamePad: Boolean,
            isPortals: Boolean,
            countDown: Date?,
            searchMode: SearchMode?,
            ): Intent {
            val intent = Intent(context, SingleUserActivity::class.java)
            intent.apply {
                putExtra(SINGLE_USER_ORIGIN, origin)
                putExtra(USER_IS_CONNECTION, isConnection)
                putExtra(SHOW_GAME_PAD, showGamePad)
                putExtra(USER_IS_PORTALS, isPortals)
                putExtra(USD_COUNTDOWN_TIME, countDown)
                searchMode?.addToIntent(this)
            }
            return intent
        }

        /**
         * Same extras as buildBaseIntent plus SUPER_LIKE_VISIBILITY.
         */
        fun buildSuperLikeIntent(
            context: Context,
            origin: SourceOrigin?,
            isConnection: Boolean,
            showGamePad: Boolean,
            superLikeVisibility: Boolean,
            isPortals: Boolean,
            countDown: Date?,
            searchMode: SearchMode?,

        ): Intent {
            val intent = Intent(context, SingleUserActivity::class.java)
            intent.apply {
                putExtra(SINGLE_USER_ORIGIN, origin)
                putExtra(USER_IS_CONNECTION, isConnection)
                putExtra(SHOW_GAME_PAD, showGamePad)
                putExtra(SUPER_LIKE_VISIBILITY, superLikeVisibility)
                putExtra(USER_IS_PORTALS, isPortals)

                putExtra(USD_COUNTDOWN_TIME, countDown)
                searchMode?.addToIntent(this)
            }
            return intent
        }

        /**
         * Launches with a preloaded User, which loadUserFromIntent prefers over an id.
         */
        fun createUserIntent(
            context: Context,
            user: User,
            origin: SourceOrigin? = null,
            isConnection: Boolean = false,
            showGamePad: Boolean = false,
            superLikeVisibility: Boolean = false,
            isPortals: Boolean = false,
            countDown: Date? = null,
            searchMode: SearchMode? = null,
            hideQuickChat: Boolean = false,
        ): Intent {
            return buildSuperLikeIntent(
                context,
                origin,
                isConnection,
                showGamePad,
                superLikeVisibility = superLikeVisibility,
                isPortals = isPortals,
                countDown,
                searchMode,
            ).apply {
                putExtra(USER_EXTRA, user)
                putExtra(HIDE_QUICK_CHAT, hideQuickChat)
            }
        }

        /**
         * Launches by id, so the activity requests the user through loadSwiperUser, and adds
         * FORCE_CLOSE.
         */
        fun createUserIdIntent(
            context: Context,
            userId: String,
            origin: SourceOrigin? = null,
            isConnection: Boolean = false,
            showGamePad: Boolean = false,
            isPortals: Boolean = false,
            countDown: Date? = null,
            searchMode: SearchMode? = null,
            forceClose: Boolean = false,
        ): Intent {
            return buildBaseIntent(
                context,
                origin,
                isConnection,
                showGamePad,
                isPortals = isPortals,
                countDown,
                searchMode,
            ).apply {
                putExtra(USER_ID_EXTRA, userId)
                putExtra(FORCE_CLOSE, forceClose)
            }
        }

        // superLikeVisibility is put into the intent as SUPER_LIKE_VISIBILITY
        fun createUserIdIntentWithSuperLike(
            context: Context,
            userId: String,
            origin: SourceOrigin? = null,
            isConnection: Boolean = false,
            showGamePad: Boolean = false,
            superLikeVisibility: Boolean = false,
            isPortals: Boolean = false,
            countDown: Date? = null,
            searchMode: SearchMode? = null
        ): Intent {
            // Same base extras as createUserIdIntent but adds SUPER_LIKE_VISIBILITY instead of
            // FORCE_CLOSE.
            return buildBaseIntent(
                context = context,
                origin = origin,
                isConnection = isConnection,
                showGamePad = showGamePad,
                 isPortals = isPortals,
                countDown = countDown,
                searchMode = searchMode
            ).apply {
                putExtra(USER_ID_EXTRA, userId)
                putExtra(SUPER_LIKE_VISIBILITY, superLikeVisibility)
            }
        }
        /**
         * Keys written into the result Intent for the launching screen, plus USD_COUNTDOWN_TIME,
         * which startCountdownTimer reads as a Date.
         */
        const val REACTION_TYPE_ID_EXTRA = "REACTION_TYPE_ID_EXTRA"
        const val CONTEXT_TRACKING_ID_EXTRA = "CONTEXT_TRACKING_ID_EXTRA"
        const val USER_EXTRA = "USER_EXTRA"
        const val USER_ID_EXTRA = "USER_ID_EXTRA"
        const val DECISION = "decision"
        const val IS_FROM_SINGLE_USER = "isFromSingleUser"
        const val USD_COUNTDOWN_TIME = "USD_COUNTDOWN_TIME"
    }
}
