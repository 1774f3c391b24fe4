/*
 * Shows one sticker, a two-column grid of profiles that carry it, and a bottom sheet for adding
 * it, with all decisions left to StickerDetailsViewModel. Data enters as intent extras written by
 * buildIntent; onCreate and onNewIntent read them back and pass them to the view model's
 * initialize. The view model answers through handleState, which feeds profiles to the adapter and
 * shows or hides the sheet, and through handleCommand, which navigates, opens rate cards or match
 * screens and plays a celebration toast. Results from profile screens return through two result
 * launchers that map a decision string to SwipeDecision and dispatch UserProfileRemoved. Closing
 * by back press or CloseCommand returns the view model's decisions under EXTRA_DECISIONS_MADE.
 */
package com.aa.swipe.sticker.details.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aa.swipe.R
import com.aa.swipe.databinding.StickerBottomSheetBinding
import com.aa.swipe.databinding.StickerDetailsBinding
import com.aa.swipe.image.ImageLoader
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MainActivity
import com.aa.swipe.match.MatchActivity
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.app.swipe.nav.option.NavItemBase
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetAction
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetCommand
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsAction
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsCommand
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsState
import com.aa.swipe.sticker.details.adapter.StickerProfilesAdapter
import com.aa.swipe.sticker.details.viewmodel.StickerDetailsViewModel
import com.aa.swipe.sticker.search.view.StickerSearchActivity
import com.aa.swipe.spotlight.match.view.GemMatchActivity
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.v25.wrapper.profile.ProfileWrapperActivity
import com.aa.swipe.v3.discovery.presentation.components.CongratulationsToast
import com.aa.swipe.v3.itsamatch.presentation.ItsAMatchLauncher
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.featureflags.PhoenixFeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.notes.NoteManager
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import viewmodel.lazy.LazyViewModelDelegate

@AndroidEntryPoint
class StickerDetailsActivity : StickerDetailsActivityHiltBase() {

    /**
     * Also passed to LazyViewModelDelegate as the key for the sticker details view model.
     */
    override val TAG: String = "StickerDetailsActivity"

    @Inject
    lateinit var appConfiguration: AppPreferences

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var matchScreenRouter: ItsAMatchLauncher

    @Inject
    lateinit var notesHelper: NoteManager

    @Inject
    lateinit var phoenixFeatureProvider: PhoenixFeatureProvider

    // Phoenix: ProfileWrapperActivity result launcher
    private val profileWrapperResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // These extra keys differ from the ones read in registerUserDetailResult, because each
            // launcher reads what its own profile screen returns.
            val userId = result.data?.getStringExtra("ARG_RESPONSE_USER_ID")
            val decision = result.data?.getStringExtra("ARG_RESPONSE_DECISION")
            // A missing extra or missing data both yield false, so the toast needs an explicit
            // true from the profile screen.
            val showCelebrationToast = result.data?.getBooleanExtra("ARG_RESPONSE_SHOW_CELEBRATION_TOAST", false) ?: false
            if (userId != null && decision != null) {
                // An unknown string maps to SKIP. For example, a decision equal to
                // SwipeDecision.NO.value becomes NO and removes the profile, while an unrecognised
                // value is treated as a dismissal.
                val revealDecision = when (decision) {
                    SwipeDecision.YES.value -> SwipeDecision.YES
                    SwipeDecision.NO.value -> SwipeDecision.NO
                    SwipeDecision.SUPER.value -> SwipeDecision.SUPER
                    SwipeDecision.BLOCK.value -> SwipeDecision.BLOCK
                    else -> SwipeDecision.SKIP
                }
                if (revealDecision != SwipeDecision.SKIP) {
                    // The profile wrapper path returns no reaction type or tracking id, so both
                    // are passed as null.
                    stickerDetailsViewModel.dispatchAction(StickerDetailsAction.UserProfileRemoved(userId, revealDecision, null, null))
                    // Show celebration toast for YES/SUPER
                    if (showCelebrationToast && (revealDecision == SwipeDecision.YES || revealDecision == SwipeDecision.SUPER)) {
                        stickerDetailsViewModel.dispatchAction(StickerDetailsAction.ShowCelebrationToast)
                    }
                } else {
                    // A SKIP decision counts as a dismissal, the same as a cancelled result.
                    stickerDetailsViewModel.trackDismissed()
                }
            }
        } else {
            stickerDetailsViewModel.trackDismissed()
        }
    }

    companion object {

        const val STICKER_EXTRA = "STICKER_EXTRA"
        const val IS_MY_STICKER_EXTRA = "IS_MY_STICKER_EXTRA"
        const val HAS_ANY_STICKERS_EXTRA = "HAS_ANY_STICKERS_EXTRA"
        const val IS_FROM_SWIPER = "IS_FROM_SWIPER"
        const val USER_EXTRA = "USER_EXTRA"
        const val SOURCE = "SOURCE"
        /**
         * Column count for the profile grid's GridLayoutManager.
         */
        const val GRID_COLUMNS = 2
        /**
         * Used twice in the toast sequence: the wait before hiding it and the wait before
         * collapsing its view.
         */
        private const val CELEBRATION_TOAST_ANIM_DURATION_MS = 2000L

        /**
         * Sticker and user travel as parcelables, the source origin as a serializable. The
         * optional searchMode is written by SearchMode.addToIntent and read back with
         * SearchMode.fromIntent.
         */
        fun buildIntent(
            context: Context,
            sticker: Sticker,
            isMySticker: Boolean,
            hasAnyStickers: Boolean,
            isFromSwiper: Boolean,
            sourceOrigin: SourceOrigin? = null,
            searchMode: SearchMode? = null,
            user: User? = null
        ): Intent {
            val intent = Intent(context, StickerDetailsActivity::class.java)
            intent.putExtra(STICKER_EXTRA, sticker)
            intent.putExtra(IS_MY_STICKER_EXTRA, isMySticker)
            intent.putExtra(HAS_ANY_STICKERS_EXTRA, hasAnyStickers)
            intent.putExtra(IS_FROM_SWIPER, isFromSwiper)
            // May be null; readers cast with as?, so a missing origin arrives as null.
            intent.putExtra(SOURCE, sourceOrigin)
            intent.putExtra(USER_EXTRA, user)
            searchMode?.addToIntent(intent)
            return intent
        }
    }

    /**
     * Created lazily through the delegate, so it is first built when onCreate binds it.
     */
    private val stickerDetailsViewModel by LazyViewModelDelegate(TAG, viewModels<StickerDetailsViewModel>())
    /**
     * The first access calls setContentView, which is why onCreate touches binding right after
     * super.onCreate and before anything else uses the views.
     */
    val binding: StickerDetailsBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.sticker_details)
    }

    val bottomSheetBinding: StickerBottomSheetBinding by lazy {
        // Inflated with no parent; setupBottomSheet attaches its root as the dialog's content.
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_sticker_details_bottom_sheet, null, false)
    }
    /**
     * Assigned in setupBottomSheet. dismissBottomSheet and the StickersSaving state read it, so
     * setup must run before the view model is initialized and starts emitting states.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var userDetailResult: ActivityResultLauncher<Intent>

    /**
     * Guarded by isShowing so commands and states can call it freely whether or not the sheet is
     * open.
     */
    private fun dismissBottomSheet() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }

    private fun setupBottomSheet() {
        bottomSheetDialog = BottomSheetDialog(this)
        // Any dismissal, whether by swipe, outside tap or code, dispatches
        // CancelStickerConfirmationAction. This includes the dismissals made before navigation.
        bottomSheetDialog.setOnDismissListener {
            stickerDetailsViewModel.dispatchAction(StickerBottomSheetAction.CancelStickerConfirmationAction)
        }
        // The sheet shares the activity's lifecycle and view model, so its bindings observe the
        // same state as the main layout.
        bottomSheetBinding.lifecycleOwner = this
        bottomSheetBinding.setViewModel(stickerDetailsViewModel)
        bottomSheetDialog.setContentView(bottomSheetBinding.root)
    }

    override val isLightModeOnly: Boolean = true

    private var stickerProfileSearchAdapter: StickerProfilesAdapter? = null
    private fun setupProfileRecycler() {
        // Making the scroll view focusable before its descendants keeps focus on the container
        // rather than on a child view.
        binding.stickerDetailsScrollview.isFocusableInTouchMode = true
        binding.stickerDetailsScrollview.descendantFocusability =
            ViewGroup.FOCUS_BEFORE_DESCENDANTS
        val itemAnimator = binding.profileSearchRecycler.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.profileSearchRecycler.layoutManager =
            GridLayoutManager(this, GRID_COLUMNS)
    }

    /**
     * An empty list leaves the grid untouched, so profiles shown earlier stay visible.
     */
    fun showStickerProfiles(stickerUrl: String, users: List<User>) {
        if (users.isNotEmpty()) {
            // The adapter is built once, and the stickerUrl from the first non-empty call is kept.
            // Later calls only submit new profiles.
            if (stickerProfileSearchAdapter == null) {
                stickerProfileSearchAdapter = StickerProfilesAdapter(
                    stickerDetailsViewModel,
                    imageLoader,
                    stickerUrl
                )
                binding.profileSearchRecycler.adapter = stickerProfileSearchAdapter
            }
            stickerProfileSearchAdapter?.submitProfiles(users)
        }
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so this runs
     * from onCreate. Only the non-Phoenix GoToUserProfileCommand launches it.
     */
    fun registerUserDetailResult() {
        userDetailResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val userId = it.data?.getStringExtra("USER_ID_EXTRA")
                val decision = it.data?.getStringExtra("decision")
                val contextTrackingId = it.data?.getStringExtra("CONTEXT_TRACKING_ID_EXTRA")
                // Defaults to 0 when the extra is absent and is null only when the result carries
                // no data.
                val reactionTypeId = it.data?.getIntExtra("REACTION_TYPE_ID_EXTRA", 0)
                if (userId != null && decision != null) {
                    val revealDecision = when (decision) {
                        SwipeDecision.YES.value -> SwipeDecision.YES
                        SwipeDecision.NO.value -> SwipeDecision.NO
                        SwipeDecision.SUPER.value -> SwipeDecision.SUPER
                        SwipeDecision.BLOCK.value -> SwipeDecision.BLOCK
                        else -> SwipeDecision.SKIP
                    }
                    // A SKIP decision is reported as a dismissal instead of removing the profile.
                    if (revealDecision != SwipeDecision.SKIP) {
                        stickerDetailsViewModel.dispatchAction(StickerDetailsAction.UserProfileRemoved(userId, revealDecision, reactionTypeId, contextTrackingId))
                    } else {
                        stickerDetailsViewModel.trackDismissed()
                    }
                }
            } else {
                stickerDetailsViewModel.trackDismissed()
            }
        }
    }

    private fun showBottomSheet() {
        bottomSheetDialog.show()
    }

    /**
     * Opens the super like rate card from the main origin with the like CTA event, offering
     * promotion and no-offer types.
     */
    fun showSuperlikeRateCard(user: User) {
        RateCardType2.SuperLike.launch(
            this,
            SourceOrigin.MAIN,
            SourceEvent.LIKE_CTA,
            user = user,
            offerDetailsType = listOf(OfferType.Promotion, OfferType.None)
        )
    }

    /**
     * Every branch either navigates, opens a dialog or rate card, or sets a result. Branches that
     * start a new task also finish this activity, so no result comes back to it.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is StickerBottomSheetCommand.PreviewProfileCommand -> {
                // Dismissing the sheet also fires its dismiss listener, which dispatches the
                // cancel action before the profile opens.
                dismissBottomSheet()
                // Unlike GoToUserProfileCommand, this path starts the profile with a plain
                // startActivity and then finishes, so the profile's decision never reaches either
                // result launcher.
                val intent = when {
                    phoenixFeatureProvider.isPhoenixEnabled() -> {
                        ProfileWrapperActivity.createIntent(this, command.userId, 0, SourceOrigin.PHOENIX_STICKER_SEARCH)
                    }
                    else -> {
                        SingleUserActivity.createUserIdIntent(this, command.userId, SourceOrigin.STICKER_SEARCH, searchMode = SearchMode.fromIntent(this.intent))
                    }
                }
                intent.apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
                finish()
            }

            is StickerBottomSheetCommand.StartSwipingCommand -> {
                dismissBottomSheet()
                // Set before either branch finishes, so the caller sees RESULT_OK in both the
                // swiper and the non-swiper case.
                setResult(Activity.RESULT_OK)
                // The "from swiper" case is decided by the IS_FROM_SWIPER extra or by the launching
                // intent carrying a SWIPED_USER_ID string. In that case the activity only finishes
                // with RESULT_OK; otherwise, main opens on NavMenuItem.
                val isFromSwiper = intent.getBooleanExtra(IS_FROM_SWIPER, false) ||
                    intent.getStringExtra("SWIPED_USER_ID") != null
                if (!isFromSwiper) {
                    val swiperIntent = MainActivity.createLaunchIntent(
                        this,
                        NavItemBase.SwiperNavItem,
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    // finish is called before startActivity here, while the spotlight branch below
                    // starts first and then finishes.
                    finish()
                    startActivity(swiperIntent)
                } else {
                    finish()
                }
            }

            is StickerBottomSheetCommand.GoToSpotlightCommand -> {
                dismissBottomSheet()
                val spotlightIntent = MainActivity.createLaunchIntent(
                    this,
                    NavItemBase.SpotlightNavItem,
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                startActivity(spotlightIntent)
                finish()
            }

            is StickerBottomSheetCommand.AddToProfileCommand -> {
                showBottomSheet()
            }

            is StickerDetailsCommand.GoToStickersCommand -> {
                // Pass on the source origin from the intent if available
                val sourceOrigin = intent.getSerializableExtra(SOURCE) as? SourceOrigin
                // This local intent shadows the activity's intent. The SOURCE read on the line
                // above still uses the intent that launched this screen.
                val intent = StickerSearchActivity.newIntent(this, sourceOrigin)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                setResult(Activity.RESULT_OK)
                startActivity(intent)
                finish()
            }

            is StickerDetailsCommand.CloseCommand -> {
                // Returns the decisions made in the same way as the back handler.
                finishWithDecisions()
            }

            is StickerDetailsCommand.ShowCelebrationToast -> {
                // Each command builds a fresh visibility state and replaces the compose content.
                // The state starts false and flips to true after a post, so the toast goes through
                // its enter transition instead of appearing already visible.
                val composeView = binding.celebrationToastComposeView
                val toastVisible = mutableStateOf(false)
                composeView.setContent {
                    val isVisible by toastVisible
                    CongratulationsToast(
                        visible = isVisible,
                        onDismiss = { toastVisible.value = false }
                    )
                }
                composeView.visibility = View.VISIBLE
                composeView.post { toastVisible.value = true }
                // With a 2000 ms duration the toast is shown for 2000 ms, told to hide, and the
                // view goes GONE 2000 ms later, about 4000 ms in all. The job is tied to
                // lifecycleScope, so it is cancelled if the activity is destroyed.
                lifecycleScope.launch {
                    delay(CELEBRATION_TOAST_ANIM_DURATION_MS)
                    toastVisible.value = false
                    delay(CELEBRATION_TOAST_ANIM_DURATION_MS)
                    composeView.visibility = View.GONE
                }
            }

            // Phoenix: Handle ProfileWrapperActivity
            is StickerDetailsCommand.GoToUserProfileCommand -> {
                // The Phoenix flag selects both the screen and the launcher that receives its
                // result.
                if (phoenixFeatureProvider.isPhoenixEnabled()) {
                    val phoenixIntent = ProfileWrapperActivity.createIntent(
                        context = this,
                        userId = command.user.id,
                        sourceOrigin = SourceOrigin.PHOENIX_STICKER_SEARCH
                    )
                    profileWrapperResult.launch(phoenixIntent)
                } else {
                    userDetailResult.launch(SingleUserActivity.createUserIntent(
                        this,
                        command.user,
                        SourceOrigin.STICKER_SEARCH,
                        hideQuickChat = true,
                        searchMode = SearchMode.fromIntent(intent)
                    ))
                    // The slide transition is applied only on this path.
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
                }
            }

            is StickerDetailsCommand.ShowSuperlikeRateCardCommand -> {
                showSuperlikeRateCard(command.user)
                // The activity stays open behind the rate card. The result only marks that
                // something changed.
                setResult(Activity.RESULT_OK)
            }

            is StickerDetailsCommand.ShowPremiumRateCardCommand -> {
                RateCardType2.TierOne.launch(this, SourceOrigin.MAIN, SourceEvent.LIKE_LIMIT, user = command.user)
                setResult(Activity.RESULT_OK)
            }

            is StickerDetailsCommand.ShowUserMatchedCommand -> {
                // The block passed to the launcher picks the match screen. MatchActivity is used
                // when Social is among the supported search modes, otherwise GemMatchActivity with
                // whether a note was received from that user.
                matchScreenRouter.launch(this, command.user.id) {
                    if (appConfiguration.supportedSearchModes.value.contains(SearchMode.Social)) {
                        startActivity(
                            MatchActivity.createMatchIntent(
                                this,
                                command.user.getThumbnail() ?: "",
                                command.mySearchMode,
                                command.theirSearchMode,
                                command.user,
                                command.sentReactionTypeId,
                                command.receivedReactionTypeId
                            )
                        )
                    } else {
                        val hasReceivedNote = notesHelper.hasUserNoteReceived(command.user)
                        startActivity(GemMatchActivity.createIntent(this, command.user, hasReceivedNote))
                    }
                }
            }
        }
    }

    /**
     * States not listed are ignored here; the data-bound layouts can still render them through the
     * view model.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is StickerDetailsState.StickerLoaded -> {
                // A freshly loaded sticker closes any open sheet.
                dismissBottomSheet()
            }

            is StickerDetailsState.StickerProfilesLoaded -> {
                val stickerUrl = state.stickerUrl
                // Profiles are shown only when the state carries a sticker URL, because the
                // adapter needs it.
                if (stickerUrl != null) {
                    showStickerProfiles(stickerUrl, state.usersWithStickers)
                }
            }

            is StickerDetailsState.StickersSaving -> {
                // Repeated saving states do not reopen a sheet that is already showing.
                if (!bottomSheetDialog.isShowing) {
                    showBottomSheet()
                }
            }

            is StickerDetailsState.StickersSavedSuccess -> {
                // Marks the caller's result as changed without closing the screen.
                setResult(Activity.RESULT_OK)
            }

            else -> Unit
        }
    }

    /**
     * Puts the view model's current decisions under EXTRA_DECISIONS_MADE with RESULT_OK, then
     * finishes.
     */
    fun finishWithDecisions() {
        val resultIntent = Intent().apply {
            putExtra(
                "EXTRA_DECISIONS_MADE",
                stickerDetailsViewModel.getDecisionsMade()
            )
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    fun registerBackHandler() {
        // The callback is created enabled and bound to this lifecycle, so every back press returns
        // the decisions made instead of taking the default back behaviour. Its body repeats
        // finishWithDecisions.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val resultIntent = Intent().apply {
                    putExtra(
                        "EXTRA_DECISIONS_MADE",
                        stickerDetailsViewModel.getDecisionsMade()
                    )
                }
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding the lifecycle owner and view model first lets layout expressions observe state
        // before initialize emits anything.
        binding.lifecycleOwner = this
        binding.setViewModel(stickerDetailsViewModel)
        // Sheet, recycler, result launcher and back handler are all set up before initialize,
        // because states may arrive as soon as the view model is initialized.
        setupBottomSheet()
        setupProfileRecycler()
        registerUserDetailResult()
        registerBackHandler()

        // Without a sticker extra the view model is never initialized and the screen keeps its
        // empty state.
        val sticker = intent.getParcelableExtra<Sticker>(STICKER_EXTRA)
        if (sticker != null) {
            val isMySticker = intent.getBooleanExtra(IS_MY_STICKER_EXTRA, false)
            val hasAnyStickers = intent.getBooleanExtra(HAS_ANY_STICKERS_EXTRA, false)
            val isFromSwiper = intent.getBooleanExtra(IS_FROM_SWIPER, false)
            val user = intent.getParcelableExtra<User>(USER_EXTRA)
            val sourceOrigin = intent.getSerializableExtra(SOURCE) as? SourceOrigin
            stickerDetailsViewModel.initialize(
                resources,
                sticker,
                isMySticker,
                hasAnyStickers,
                isFromSwiper,
                user,
                sourceOrigin,
                SearchMode.fromIntent(intent)
            )
        }
    }

    /**
     * Reinitializes the view model from the new intent's extras. An intent without a sticker
     * leaves the current screen unchanged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val sticker = intent.getParcelableExtra<Sticker>(STICKER_EXTRA)
        if (sticker != null) {
            val isMySticker = intent.getBooleanExtra(IS_MY_STICKER_EXTRA, false)
            val hasAnyStickers = intent.getBooleanExtra(HAS_ANY_STICKERS_EXTRA, false)
            val isFromSwiper = intent.getBooleanExtra(IS_FROM_SWIPER, false)
            val user = intent.getParcelableExtra<User>(USER_EXTRA)
            val sourceOrigin = intent.getSerializableExtra(SOURCE) as? SourceOrigin
            stickerDetailsViewModel.initialize(
                resources,
                sticker,
                isMySticker,
                hasAnyStickers,
                isFromSwiper,
                user,
                sourceOrigin,
                SearchMode.fromIntent(intent)
            )
        }
    }

    /**
     * Returns only the sticker details view model.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return listOf(stickerDetailsViewModel)
    }
}
