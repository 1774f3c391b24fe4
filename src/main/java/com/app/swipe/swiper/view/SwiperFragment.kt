/*
 * Hosts the home swiper deck and turns view model output into view changes, dialogs, activity
 * launches and fragment transactions. It binds the activity-scoped SwiperViewModel and
 * ReactionDrawerViewModel, and shares the activity-scoped LikeUpgradeModalViewModel, with the
 * SwiperPager. A fragment-scoped CallaRoViewModel supplies the card layout config. On view
 * creation it starts the config load and waits for the first Loaded state before asking the swiper
 * view model for the deck, so the deck load always carries the config's csiIndexes. handleState
 * maps states onto the layout and handleCommand maps one-shot commands to UI work, while user
 * choices go back as SwiperAction dispatches.
 */
package com.app.swipe.swiper.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.featureflags.DramerenFeatureProvider
import app.featureflags.PhoenixFeatureProvider
import app.notes.NoteManager
import app.streaks.challenge.ChallengeStateHolder
import app.ui.contextmenu.ContextualMenuAnchor
import app.ui.contextmenu.ContextualMenuProvider
import com.aa.swipe.R
import com.aa.swipe.ads.AdManager
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.capturecurrentlyinto.view.capturecurrentlyintoview.CaptureDordaRiaFragment
import com.aa.swipe.challenges.challengecomplete.view.ChallengeCompleteFragment
import com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.databinding.NavItemPreferencesBinding
import com.aa.swipe.databinding.SwiperLayoutBinding
import com.aa.swipe.interstitial.SurveyInterstitialFragment
import com.aa.swipe.match.MatchActivity
import com.aa.swipe.location.LocationClient
import com.aa.swipe.model.Report
import com.aa.swipe.model.User
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.spotlight.notesintro.view.NotesIntroInterstitialActivity
import com.aa.swipe.spotlight.notesratecard.view.NotesRateCardFragment
import com.aa.swipe.spotlight.sendnote.view.SendNoteActivity
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.notify.PermissionCheck
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swiper.model.LikeUpgradeModalAction
import com.aa.swipe.swiper.model.LikeUpgradeModalCommand
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.model.config.CallaRoState
import com.aa.swipe.swiper.viewmodel.CallaRoViewModel
import com.aa.swipe.swiper.viewmodel.LikeUpgradeModalViewModel
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.user.report.ReportDialogFragment
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.drameren.presentation.DramerenHubActivity
import com.aa.swipe.v3.itsamatch.presentation.ItsAMatchLauncher
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.nav.option.NavMenuId
import com.elvodex.util.AppConstants
import drameren.DramerenSourceOrigin
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The home tab: the swiper deck (SwiperPager) driven by the activity's SwiperViewModel. Its contextual menu on home's
 * top bar holds the preferences item.
 * Every nested supplier resolves its target when invoked rather than when constructed, so building
 * one before the fragment is attached does not fail.
 */
class SwiperFragment : SwiperBaseFragment(), ContextualMenuProvider {

    companion object {
        /**
         * Same value as the instance TAG below, so code that holds only the class and code that
         * holds an instance agree on the tag.
         */
        const val TAG = "SwipeFragment"

        /**
         * Takes no arguments, so nothing has to be put in a Bundle for the fragment to be rebuilt.
         */
        fun create(): SwiperFragment {
            return SwiperFragment()
        }
    }

    @Inject
    lateinit var configManager: ConfigurationHolder

    @Inject
    lateinit var appConfiguration: AppConfiguration

    /**
     * Used only for ShowUserMatched, where it is given a fallback lambda that starts MatchActivity
     * directly.
     */
    @Inject
    lateinit var matchScreenRouter: ItsAMatchLauncher

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    @Inject
    lateinit var locationClient: LocationClient

    @Inject
    lateinit var notesHelper: NoteManager

    @Inject
    lateinit var memberManager: MemberBalanceManager

    @Inject
    lateinit var advancedFiltersAvailableUseCase: AdvancedFiltersAccessUseCase

    /**
     * Its registerPermissionCheck result is stored in notifyClientLauncher during onCreate.
     */
    @Inject
    lateinit var notifyClient: NotificationClient

    @Inject
    lateinit var phoenixFeatureProvider: PhoenixFeatureProvider

    @Inject
    lateinit var dramerenFeatureProvider: DramerenFeatureProvider

    @Inject
    lateinit var adManagerFactory: AdManager.Factory

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var swipeCountManager: SwipeCountManager

    /**
     * Read when the currently-into capture result arrives; if its challenge value is null then,
     * the challenge-complete sheet is not requested.
     */
    @Inject
    lateinit var challengeStateHolder: ChallengeStateHolder

    /**
     * Overrides the base class's TAG with the companion constant, so both return "SwipeFragment".
     */
    override val TAG: String = SwiperFragment.TAG

    /**
     * Recomputed on each read, but always NavMenuId.Swiper.
     */
    override val navigationOption: NavMenuId
        get() = NavMenuId.Swiper

    /** Scoped to the activity, as the other home screens and the single user screen share it. */
    val swiperViewModel: SwiperViewModel by createViewModelLazy(
        SwiperViewModel::class,
        ActivityStoreSupplier(this)::invoke,
        ActivityExtrasSupplier(null, this)::invoke,
        ActivityFactorySupplier(this)::invoke,
    )

    /** Scoped to the activity, so GalteRexModalFragment (the like upgrade modal) shares it. */
    private val likeUpgradeModalViewModel: LikeUpgradeModalViewModel by createViewModelLazy(
        LikeUpgradeModalViewModel::class,
        ActivityStoreLookup(this)::invoke,
        ActivityExtrasLookup(null, this)::invoke,
        ActivityFactoryLookup(this)::invoke,
    )

    /**
     * Activity-scoped like swiperViewModel, resolved through the Getter suppliers; the same
     * instance goes to both the layout binding and the pager in onCreateView.
     */
    private val reactionDrawerViewModel: ReactionDrawerViewModel by createViewModelLazy(
        ReactionDrawerViewModel::class,
        ActivityStoreGetter(this)::invoke,
        ActivityExtrasGetter(null, this)::invoke,
        ActivityFactoryGetter(this)::invoke,
    )

    /** The card layout config, loaded for this screen. */
    private val callaRoOwner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, OwnerProducerSupplier(FragmentSupplier(this))::invoke)
    /**
     * Its store comes from callaRoOwner, which resolves to this fragment, so unlike the three
     * activity-scoped view models the config view model is cleared with the fragment; its factory
     * and extras fall back to the fragment's defaults.
     */
    private val callaRoViewModel: CallaRoViewModel by createViewModelLazy(
        CallaRoViewModel::class,
        OwnerStoreSupplier(callaRoOwner)::invoke,
        OwnerExtrasSupplier(null, callaRoOwner)::invoke,
        FragmentOwnerFactory(this, callaRoOwner)::invoke,
    )

    /**
     * Set in onCreateView; handleState or handleCommand touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SwiperLayoutBinding

    /**
     * Assigned in onCreate from notifyClient; reading it before onCreate throws.
     */
    lateinit var notifyClientLauncher: PermissionCheck

    /** The menu's left views: the preferences item, whose tap shows or hides the filter pills (SwiperSettingsTapped). */
    private val leftContextMenu: MutableList<View> by lazy {
        // Inflated on the first read of leftContextMenu, which needs an attached fragment for
        // layoutInflater, and bound to the activity-scoped swiperViewModel so a tap dispatches to
        // the same instance as the deck.
        mutableListOf(NavItemPreferencesBinding.inflate(layoutInflater).also { it.setViewmodel(swiperViewModel) }.root)
    }

    /** Rate cards opened from the swiper; a missed-match toast purchase rewinds once the deck can swipe. */
    private val rateCardResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        lifecycleScope.launch { RewindOnToastLambda(result, this@SwiperFragment).run() }
    }

    /** The notes intro: once seen, the notes flow goes on for the member it returns. */
    private val notesIntroResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<User>(NotesIntroInterstitialActivity.EXTRA_USER)
            ?.takeIf { result.resultCode == android.app.Activity.RESULT_OK }
            ?.let { swiperViewModel.dispatchAction(SwiperAction.ReturnedFromNotesInterstitial(it)) }
    }

    /**
     * Returns the live list, so views dropped by removeViewsMatching stay out of every later call.
     */
    override fun getOverlayViews(): List<View> = leftContextMenu

    override fun getHiddenViews(): List<View> = emptyList()

    /**
     * Mutates the same lazily built list, inflating it first if it was never read.
     */
    override fun removeViewsMatching(predicate: (View) -> Boolean) {
        leftContextMenu.removeIf(predicate)
    }

    /**
     * No anchor view is offered to the contextual menu.
     */
    override fun getAnchor(): ContextualMenuAnchor? = null

    /**
     * reactionDrawerViewModel is not in this list; it is reached only through the binding and the
     * pager.
     */
    override fun getViewModels(): List<MviViewModel<*>> =
        listOf(callaRoViewModel, swiperViewModel, likeUpgradeModalViewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, where the activity is attached, so requireActivity does not
        // throw here.
        notifyClientLauncher = notifyClient.registerPermissionCheck(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_swiper, container, false)
        // The view's lifecycle, not the fragment's, so observers in the layout stop at
        // onDestroyView even while the fragment stays alive on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(swiperViewModel)
        binding.setReactionDrawerViewModel(reactionDrawerViewModel)
        // The pager gets the view lifecycle too, so whatever it observes is tied to this view
        // instance and is re-bound on each onCreateView.
        binding.swiperPager.bind(viewLifecycleOwner, swiperViewModel, reactionDrawerViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collects the pager's currentUser for as long as the view lives; the coroutine is
        // cancelled with viewLifecycleOwner's scope at onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.swiperPager.currentUser.collect(SuperLikeTooltipCollector(this@SwiperFragment))
        }
        // Started before the coroutine below, which only waits and never triggers the load itself.
        callaRoViewModel.loadConfig()
        // No user and no user id: the view model loads the deck, under its game pad, once the card
        // layout config is there (its interstitial card indexes are the deck's survey slots).
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends until a Loaded state is seen, then takes only that first one; if no Loaded
            // value ever arrives, loadSwiperUser is never called for this view.
            val config = callaRoViewModel.state.filterIsInstance<CallaRoState.Loaded>().first()
            // userId and user are both null, so no single member is named; isConnection false and
            // showGamePadOverride true are fixed for the home deck.
            swiperViewModel.loadSwiperUser(
                userId = null,
                user = null,
                isConnection = false,
                sourceOriginOverride = null,
                searchModeOverride = null,
                csiIndexes = config.csiIndexes,
                restartUserFetch = false,
                showGamePadOverride = true,
            )
        }
        // The currently-into capture's save: one that completed the challenge (the challenge kept in
        // ChallengeStateHolder) shows the challenge-complete sheet
        requireActivity().supportFragmentManager.setFragmentResultListener(
            AppConstants.REQUEST_CURRENT_INTEREST_UPDATED,
            viewLifecycleOwner,
        ) { _, result ->
            val challenge = challengeStateHolder.challenge.value
            // A result without the extra reads as false, so the sheet is shown only when the flag
            // is true and a challenge is held at that moment.
            if (result.getBoolean(AppConstants.EXTRA_DISPLAY_CURRENTLY_INTO_CHALLENGE_COMPLETE_BOTTOM_SHEET) && challenge != null) {
                swiperViewModel.dispatchAction(SwiperAction.DisplayChallengeCompleteBottomSheet(challenge))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with ViewPaused in onPause, so the view model sees each resume and pause of this
        // screen in order.
        swiperViewModel.dispatchAction(SwiperAction.ViewResumed)
    }

    override fun onPause() {
        super.onPause()
        // Dispatched after super.onPause, mirroring ViewResumed.
        swiperViewModel.dispatchAction(SwiperAction.ViewPaused)
    }

    /**
     * Handles CallaRoState and SwiperState; any other MviState falls to the else branch and
     * changes nothing.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is CallaRoState.Loaded -> binding.swiperPager.setConfigItems(state.configItems)

            is SwiperState -> {
                // The deck loading afresh (a reload with other filters, the next page of an emptied deck): its cards leave
                if (state is SwiperState.Loading) binding.swiperPager.loadUsers(emptyList(), isModeSwitch = true)
                // All four visibilities are copied from every SwiperState, Loading included, so
                // each state fully decides which of these views show.
                binding.loading.visibility = state.loadingVisibility
                binding.noResults.visibility = state.noUsersVisibility
                binding.pausedLayout.visibility = state.pausedProfileVisibility
                binding.profileQualitySwiperCard.visibility = state.profileQualityVisibility
            }

            else -> Unit
        }
    }

    /**
     * Routes each command to the pager, a dialog, an activity, or a fragment transaction. The
     * block flow runs in three steps: ShowBlockConfirmation asks first, the positive button
     * dispatches ConfirmBlockTapped, and a later CloseConnection sends a BLOCK decision only when
     * the pager's current card has the same userId, doing nothing for any other card or when no
     * card is shown. The currently-into capture and the survey are added over android.R.id.content
     * in the activity's fragment manager with commitAllowingStateLoss, so a command that arrives
     * after state is saved does not throw.
     */
    override fun handleCommand(command: MviCommand) {
        // Commands with no branch here reach else and are ignored, so a new command type does
        // nothing until a branch is added.
        when (command) {
            is SwiperCommand.LoadUsersIntoSwiper -> binding.swiperPager.loadUsers(command.users, command.isModeSwitch)

            is SwiperCommand.AttemptDecision -> binding.swiperPager.attemptDecision(command.decision, command.user)

            is SwiperCommand.ResetSwipe -> binding.swiperPager.resetSwipe(command.user)

            is SwiperCommand.PlayRewind -> binding.swiperPager.resetSwipe(command.user)

            is SwiperCommand.ScrollToTop -> binding.swiperPager.scrollToTop()

            // The like upgrade modal may hold a swipe; otherwise the decision comes straight back
            // as DoSwiperComplete.
            is SwiperCommand.MaybeShowLikeUpgradeModal ->
                likeUpgradeModalViewModel.dispatchAction(LikeUpgradeModalAction.SwiperDecisionAttempted(command.data))

            is LikeUpgradeModalCommand.DoSwiperComplete -> swiperViewModel.dispatchAction(command.decisionFinalized)

            // A like of a popular member, held: the like upgrade modal offers a super like or a note instead
            is LikeUpgradeModalCommand.ShowLikeUpgradeModal ->
                GalteRexModalFragment.newInstance().show(childFragmentManager, GalteRexModalFragment.TAG)

            // The notes flow (the modal's or the game pad's notes): the intro first, then the note, or the notes rate card
            is SwiperCommand.ShowNotesIntro ->
                notesIntroResult.launch(NotesIntroInterstitialActivity.createIntent(requireContext(), command.user))

            is SwiperCommand.SendNote ->
                startActivity(SendNoteActivity.createIntent(requireContext(), command.user, command.featureOrigin))

            is SwiperCommand.ShowNotesRateCard -> NotesRateCardFragment.show(
                childFragmentManager, command.rateCard, SourceOrigin.MAIN, SourceEvent.NOTES_SWIPER_BUTTON_TAPPED, command.user,
            )

            is SwiperCommand.ShowNotesRateCardError -> showErrorDialog(null)

            is SwiperCommand.ShowRateCard -> command.rateCardType.launch(
                context = requireContext(),
                sourceOrigin = command.source,
                sourceEvent = command.event,
                intentLauncher = rateCardResult,
                user = command.user,
            )

            // The search filters fetched for the member: the filter pills (AdvancedFilterTabsView), shown
            // while the state's showAdvancedFilters is on
            is SwiperCommand.LoadAdvancedFilters -> binding.setAdvancedFilters(command.advancedFilters.toImmutableList())

            // Drameren mode picked from the mode toggle while not active: its hub
            is SwiperCommand.LaunchDramerenHub ->
                startActivity(DramerenHubActivity.createIntent(requireContext(), DramerenSourceOrigin.SwiperFragment))

            // The currently-into capture (a card's add, or the challenge sheet's, whose save completes the challenge)
            // over home; it leaves the back stack when saved or left
            is SwiperCommand.LaunchCaptureDordaRia -> requireActivity().supportFragmentManager.beginTransaction()
                .add(
                    android.R.id.content,
                    CaptureDordaRiaFragment.newInstance(
                        ArrayList(command.currentInterests),
                        SourceOrigin.CHALLENGE.takeIf { command.isFromChallenge },
                        null,
                        command.isFromBlurredView,
                    ),
                    AppConstants.CAPTURE_CURRENTLY_INTO_FRAGMENT,
                )
                .addToBackStack(AppConstants.CAPTURE_CURRENTLY_INTO_FRAGMENT)
                .commitAllowingStateLoss()

            is SwiperCommand.DisplayChallengeCompleteBottomSheet -> ChallengeCompleteFragment.show(childFragmentManager)

            is SwiperCommand.RequestPushPermission -> NotifyClientLambda(this).invoke()

            is SwiperCommand.Error -> showErrorDialog(command.message)

            // A like that made a mutual match: the match screen (the new one while its flags are on).
            is SwiperCommand.ShowUserMatched -> matchScreenRouter.launch(requireContext(), command.user.id) {
                // Fallback passed to matchScreenRouter; a null thumbnail is passed as an empty
                // string, and the reaction type ids go through unchanged.
                startActivity(
                    MatchActivity.createMatchIntent(
                        requireContext(),
                        command.user.getThumbnail() ?: "",
                        command.initialSearchMode,
                        command.mutualSearchMode,
                        command.user,
                        command.sentReactionTypeId,
                        command.receivedReactionTypeId,
                    ),
                )
            }

            // The card's report row: the report dialog, as the single user screen opens it; a chosen reason is sent
            is SwiperCommand.ReportUser -> showReportDialog(command)

            // The card's block row: confirmed, the member is blocked; blocked, their card leaves the deck
            is ConnectionsOptionsCommand.ShowBlockConfirmation -> AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.block_confirmation_title, command.username))
                .setMessage(getString(R.string.block_confirmation, command.username))
                .setPositiveButton(R.string.block_confirmation_action) { _, _ ->
                    swiperViewModel.dispatchAction(SwiperAction.ConfirmBlockTapped(command.userId))
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show()

            is ConnectionsOptionsCommand.CloseConnection -> binding.swiperPager.currentUser.value
                ?.takeIf { it.id == command.userId }
                ?.let { binding.swiperPager.attemptDecision(SwipeDecision.BLOCK, it) }

            is ConnectionsOptionsCommand.ErrorBlocking -> showErrorDialog(null)

            // A survey due at its slot shows over home (the full template's card in the deck itself,
            // SwiperSurveyView, is in no file); it leaves the back stack when answered or dismissed.
            is SwiperCommand.InjectSurvey -> if (!command.survey.surveyTemplate.displaysInSwiper) {
                // Only templates with displaysInSwiper false get this transaction; others produce
                // nothing here. The fragment is both added and put on the back stack under the
                // same tag.
                requireActivity().supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, SurveyInterstitialFragment.newInstance(command.survey), SurveyInterstitialFragment.getTag())
                    .addToBackStack(SurveyInterstitialFragment.getTag())
                    .commitAllowingStateLoss()
            }

            else -> Unit
        }
    }

    /**
     * Sends ReportConfirmed for each report the dialog emits.
     */
    private fun showReportDialog(command: SwiperCommand.ReportUser) {
        val tag = ReportDialogFragment.TAG
        // Returns early when a report dialog with this tag is already in the child fragment
        // manager, so a repeated tap does not stack a second dialog or a second subscription.
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        val reportFragment = ReportDialogFragment.newInstance(command.user.id, false)
        // Subscribed before show, so a report emitted as soon as the dialog acts is not missed.
        reportFragment.reportBlockObservable.subscribe(object : DisposableObserver<Report>() {
            override fun onComplete() {}
            // Null fields are defaulted, so a report with no detail and no type is sent as an
            // empty message with reportType 0, and a member with no trackingId gets an empty one.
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
        // Shown under the same tag the guard above checks.
        reportFragment.show(childFragmentManager, tag)
    }

    private fun showErrorDialog(errorText: String?) {
        // null, "" and "   " all fall back to the generic message; any other text is shown as
        // given.
        val error = if (errorText.isNullOrBlank()) getString(R.string.dialog_generic_error_message) else errorText
        AlertDialog.Builder(requireContext())
            .setMessage(error)
            .setTitle(R.string.dialog_generic_error_title)
            .setPositiveButton(R.string.ok, null)
            .create()
            .show()
    }

// Suppliers backing the activity-scoped and fragment-scoped view model delegates.
class ActivityFactorySupplier(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    /**
     * Resolves the activity's default factory on each call; requireActivity throws when the
     * fragment is detached, so the delegates call this only on first access of the view model.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

/**
 * Returns the activity's store, which makes every view model built through it shared across the
 * activity's fragments.
 */
class ActivityStoreSupplier(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

class ActivityExtrasSupplier(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?,
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<CreationExtras> {
    /**
     * A non-null producer's extras win; every shown use passes null, so the activity's default
     * creation extras are used.
     */
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        return producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

/**
 * Same resolution as ActivityFactorySupplier; backs likeUpgradeModalViewModel.
 */
class ActivityFactoryLookup(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

/**
 * Returns the activity's store for likeUpgradeModalViewModel, which is why other fragments of the
 * activity share it.
 */
class ActivityStoreLookup(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

/**
 * Explicit producer first, otherwise the activity's default creation extras.
 */
class ActivityExtrasLookup(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?,
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        return producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

/**
 * Returns the activity's default factory on every call, without caching.
 */
class ActivityFactoryResolver(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

/**
 * Explicit producer first, otherwise the activity's default creation extras.
 */
class ActivityExtrasFetcher(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?,
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        return producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

/**
 * Resolves the activity's default factory on every call.
 */
class ActivityFactoryFetcher(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

/**
 * Returns the activity's view model store on every call.
 */
class ActivityStoreFetcher(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

/**
 * Backs reactionDrawerViewModel's extras: the producer's if given, else the activity's defaults.
 */
class ActivityExtrasGetter(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?,
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        return producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

/**
 * Backs reactionDrawerViewModel's factory, taken from the activity.
 */
class ActivityFactoryGetter(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

/**
 * Backs reactionDrawerViewModel's store, so it lives as long as the activity's store.
 */
class ActivityStoreGetter(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

/**
 * Explicit producer first, otherwise the activity's default creation extras.
 */
class ActivityExtrasReader(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?,
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        return producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

/**
 * Resolves the activity's default factory on every call.
 */
class ActivityFactoryReader(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

/**
 * Prefers the owner's default factory and falls back to the fragment's; for callaRoOwner the owner
 * is this fragment, so both branches yield the same factory.
 */
class FragmentOwnerFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

/**
 * Returns the captured fragment; wrapped by OwnerProducerSupplier, it makes callaRoOwner resolve
 * to this fragment.
 */
class FragmentSupplier(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}

/**
 * Forwards to the wrapped producer on each call; the Lazy around it makes the call happen once.
 */
class OwnerProducerSupplier(
    private val ownerProducer: kotlin.jvm.functions.Function0<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}

/**
 * Reading ownerDelegate.value forces the lazy owner; callaRoOwner uses LazyThreadSafetyMode.NONE,
 * so this must run on a single thread, as view model delegates are read on the main thread.
 */
class OwnerStoreSupplier(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

class OwnerExtrasSupplier(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<CreationExtras> {
    /**
     * Order: the producer's extras, then the owner's defaults when it implements
     * HasDefaultViewModelProviderFactory, else CreationExtras.Empty; a fragment owner takes the
     * middle branch.
     */
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

/**
 * Same rule as FragmentOwnerFactory: owner's default factory, else the fragment's.
 */
class FragmentOwnerFactoryLookup(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

/**
 * Returns the captured fragment unchanged.
 */
class FragmentLookup(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}

/**
 * Forwards to the wrapped owner producer on each call.
 */
class OwnerProducerLookup(
    private val ownerProducer: kotlin.jvm.functions.Function0<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}

/**
 * Forces the lazy owner and returns its store.
 */
class OwnerStoreLookup(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

/**
 * Producer's extras, then the owner's defaults, else CreationExtras.Empty.
 */
class OwnerExtrasLookup(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

/**
 * Owner's default factory when it has one, else the fragment's.
 */
class FragmentOwnerFactoryGetter(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

/**
 * Returns the captured fragment unchanged.
 */
class FragmentGetter(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}

}
