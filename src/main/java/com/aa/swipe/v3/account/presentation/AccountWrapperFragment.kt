/*
 * Hosts the account screen in Compose and turns the commands its view models emit into navigation,
 * dialogs and rate-card launches. AccountViewModel commands go to handleAccountCommand. Selfie
 * interstitial and selfie status commands are collected inside the composition and handled by
 * their own methods. Results from launched activities, bottom sheets and the dimensions flow are
 * mapped back into AccountAction2 dispatches, or into a swiper update. The two AlertDialog fields
 * are shared state: each is created lazily on its first show, reused while open, and cleared on
 * dismiss or when the view is destroyed. onResume reloads the account state and rechecks selfie
 * status each time the fragment comes back to the foreground.
 */
package com.aa.swipe.v3.account.presentation

import com.aa.swipe.mvi.vm.MviCommand
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import drameren.DramerenSourceOrigin
import com.aa.swipe.R
import com.aa.swipe.account.model.AccountCommand
import com.aa.swipe.boost.ui.active.BoostActiveBottomSheetFragment
import com.aa.swipe.boost.ui.manual.ManualBoostPopupDialogFragment
import com.aa.swipe.boost.ui.selection.BoostSelectionBottomSheet
import com.aa.swipe.editprofile.main.view.EditUserActivity
import com.app.swipe.main.BoostSource
import com.aa.swipe.nav.NavViewModel
import com.app.swipe.nav.option.NavMenuId
import com.app.swipe.nav.option.NavMenuOption
import com.app.swipe.nav.option.EvveTraNavMenuOption
import com.app.swipe.selfie.capture.view.CaptureSelfieVerificationActivity
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialCommand
import com.aa.swipe.selfie.interstitial.view.SelfieVerificationInterstitialDialog
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusCommand
import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel
import com.app.swipe.settings.SettingsActivity
import com.aa.swipe.evvetra.onboarding.view.EvveTraOnboardingFragment
import com.aa.swipe.spotlight.notesratecard.view.NotesRateCardFragment
import com.aa.swipe.sticker.search.view.StickerSearchActivity
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.user.BoostActiveDialogFragment
import com.elvodex.util.CarePageUrls
import com.aa.swipe.v25.wrapper.profile.ProfileWrapperActivity
import com.aa.swipe.v3.drameren.presentation.DramerenHubActivity
import com.aa.swipe.v3.dimensions.presentation.flow.DimensionsWrapperFragment
import com.aa.swipe.webview.WebViewActivity
import com.jalvolia.sdk.JalvoLiaSDK
import dagger.hilt.android.AndroidEntryPoint
import app.dimension.tiles.TileSelection
import app.dimension.tiles.EntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import app.selfie.dialog.SelfieVerificationStatusDialogFactory

/**
 * Fragment behind the Profile navigation entry; its whole UI is one ComposeView built in
 * onCreateView.
 */
@AndroidEntryPoint
class AccountWrapperFragment : AccountHiltFragment() {

    override val TAG: String = FRAGMENT_TAG

    override val navigationOption: NavMenuId = NavMenuId.Profile

    private val viewModel: AccountViewModel by viewModels()
    /**
     * The swiper, selfie-status and nav view models are activity-scoped, so other screens in the
     * same activity share them; the account and interstitial view models belong to this fragment
     * alone.
     */
    private val swiperViewModel by activityViewModels<SwiperViewModel>()
    private val selfieViewModel by viewModels<SelfieVerificationInterstitialViewModel>()
    private val selfieStatusViewModel: SelfieVerificationStatusViewModel by activityViewModels()
    private val navViewModel: NavViewModel by activityViewModels()

    /**
     * Created on the first ShowInterstitialDialog and reused until dismissVerifiedDialog nulls it,
     * so repeated show commands never stack a second dialog.
     */
    private var getVerifiedDialog: AlertDialog? = null
    /**
     * Same lazy, reuse-until-dismissed lifecycle as getVerifiedDialog, but for the
     * failed-verification dialog driven by status commands.
     */
    private var selfieVerificationFailedDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered on the activity's fragment manager rather than this fragment's, because
        // showDimensionsFlow adds the dimensions fragment there. Passing this as lifecycle owner
        // removes the listener when this fragment is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_dimensions_updated",
            this,
            ::onRequestDimensionsUpdated,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view detaches from the window, which also cancels
            // the LaunchedEffect collectors and the rememberCoroutineScope below.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                val coroutineScope = rememberCoroutineScope()
                val snackbarHostState = remember { SnackbarHostState() }

                // Registered from inside Compose so its result callback can reach the snackbar
                // state and scope remembered in this composition; EditUserCommand launches it.
                val editUserLauncher = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.StartActivityForResult(),
                    onResult = { it -> onEditUserResult(it, coroutineScope, snackbarHostState) },
                )

                val selfieVerificationState by selfieStatusViewModel.state.collectAsStateWithLifecycle()

                // Keyed on hasResolved, so the effect restarts whenever that value changes. It
                // collects interstitial commands only while hasResolved is null or false; once it
                // turns true, the restart cancels the old collection and skips collecting.
                LaunchedEffect(selfieVerificationState.hasResolved) {
                    if (selfieVerificationState.hasResolved != true) {
                        selfieViewModel.command.collect { command ->
                            handleInterstitialCommand(command)
                        }
                    }
                }

                // Keyed on the view model instance, which stays the same, so this collector runs
                // for the whole life of the composition.
                LaunchedEffect(selfieViewModel) {
                    selfieViewModel.command.collect { command ->
                        handleInterstitialCommand(command)
                    }
                }

                // Status commands are collected for the life of the composition; the remembered
                // scope is passed on so GetVerified can launch work outside the collector.
                LaunchedEffect(selfieStatusViewModel) {
                    selfieStatusViewModel.command.collect { command ->
                        handleStatusCommand(command, coroutineScope)
                    }
                }

                // Receives the account view model's state, its command stream and a dispatcher.
                // Each emitted command is routed to handleAccountCommand together with the
                // edit-user launcher, the scope and this ComposeView, whose resources supply the
                // care-page URLs.
                AiSuggestionsContentView(
                    state = viewModel.state,
                    commands = viewModel.command,
                    dispatcher = viewModel.toActionDispatcher(),
                    onCommand = { command ->
                        handleAccountCommand(command, editUserLauncher, coroutineScope, this@apply)
                    },
                ) { state, dispatcher ->
                    AccountScreen(
                        state = state.value,
                        dispatcher = dispatcher,
                        selfieVerificationStatusState = selfieVerificationState,
                        onGetVerifiedTapped = { dispatcher.dispatch(AccountAction2.GetVerifiedTapped) },
                    )
                }

                // Host for snackbars raised through snackbarHostState, currently only by
                // onEditUserResult.
                SnackbarHost(hostState = snackbarHostState)
            }
        }
    }

    /**
     * Dialogs are dismissed and nulled with the view, so a later show builds a fresh dialog
     * instead of reusing one tied to the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissVerifiedDialog()
        dismissSelfieFailedDialog()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from Settings, EditUser or profile screens, so
        // the account state is refreshed each time.
        viewModel.dispatch(AccountAction2.Started(true))
        // Rechecks selfie status; a failed status can then arrive as
        // ShowSelfieVerificationFailedDialogCommand through the status collector.
        selfieStatusViewModel.checkSelfieStatus(false)
    }

    /**
     * Activity-result launchers must be registered before the fragment reaches CREATED, so both
     * are property initializers rather than being set up in onCreate.
     */
    private val settingsResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSwiperSettingsResult(result)
        }

    private val rateCardResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onRateCardResult(result)
        }

    // #region AiSuggestionsContentView Functions for Commands (Navigation)
    private fun handleAccountCommand(
        command: MviCommand,
        launcher: ActivityResultLauncher<Intent>,
        coroutineScope: CoroutineScope,
        view: View,
    ) {
        // The when is used as a statement over MviCommand, so any command not listed here does
        // nothing.
        when (command) {
            is AccountCommand2.UserCommand -> {
                // The flag picks which profile screen opens. Both receive the same user id and
                // SourceOrigin.ACCOUNT; the wrapper also takes an extra 0 argument.
                if (command.usePhoenixProfileWrapper) {
                    startActivity(
                        ProfileWrapperActivity.createIntent(
                            requireContext(),
                            command.userId,
                            0,
                            SourceOrigin.ACCOUNT,
                        ),
                    )
                } else {
                    startActivity(
                        SingleUserActivity.createUserIdIntent(
                            requireContext(),
                            command.userId,
                            SourceOrigin.ACCOUNT,
                        ),
                    )
                }
                // Called right after startActivity so the custom slide animation replaces the
                // default transition for that launch.
                requireActivity().overridePendingTransition(
                    R.anim.slide_in_end_and_translate,
                    R.anim.slide_out_start_and_translate,
                )
            }

            is AccountCommand2.SettingsCommand -> {
                // Goes through settingsResult so that a RESULT_OK from Settings reaches
                // onSwiperSettingsResult and updates the swiper's search preferences.
                settingsResult.launch(
                    SettingsActivity.newIntent(
                        requireContext(),
                        true,
                        title = getString(R.string.swiper_settings_settings),
                        showCloseButton = true,
                    ),
                )
                requireActivity().overridePendingTransition(
                    R.anim.slide_in_end,
                    R.anim.slide_out_to_left_and_fade,
                )
            }

            is AccountCommand2.EditUserCommand -> {
                // Uses the Compose-registered launcher so that onEditUserResult can show a
                // snackbar in this composition.
                launcher.launch(
                    EditUserActivity.newIntent(
                        requireContext(),
                    ),
                )
                requireActivity().overridePendingTransition(
                    R.anim.slide_in_end,
                    R.anim.slide_out_to_left_and_fade,
                )
            }

            is AccountCommand2.StickersCommand -> {
                startActivity(StickerSearchActivity.newIntent(requireContext()))
            }

            is AccountCommand2.BoostCommand -> launchBoostRateCard()

            is AccountCommand2.NotesCommand -> {
                // Shown on the parent fragment manager with the rate card carried by the command.
                NotesRateCardFragment.show(
                    parentFragmentManager,
                    command.rateCard,
                    SourceOrigin.ACCOUNT,
                    SourceEvent.NOTES_ACCOUNT_BUTTON_TAPPED,
                )
            }

            is AccountCommand2.ShowNotesRateCardError -> showInfoAlertDialog()
            is AccountCommand2.BottomSheetBoostRateCardCommand -> launchBoostRateCard()
            is AccountCommand2.SuperLikeCommand -> launchLikeRateCard()
            is AccountCommand2.PremiumCommand -> {
                // The premium and elite cards pass their fixed CTA event with the offer types from
                // the command.
                RateCardType2.TierOne.launch(
                    requireContext(),
                    SourceOrigin.ACCOUNT,
                    SourceEvent.PREMIUM_CTA,
                    offerDetailsType = command.offerDetailsType,
                )
            }

            is AccountCommand2.EliteCommand -> {
                RateCardType2.TierTwo.launch(
                    requireContext(),
                    SourceOrigin.ACCOUNT,
                    SourceEvent.ELITE_CTA,
                    offerDetailsType = command.offerDetailsType,
                )
            }

            is AccountCommand2.TierThreeCommand -> {
                val tierThree = RateCardType2.TierThree
                // The tier-three event comes from the type's own adRateCardSourceEvent rather than
                // a fixed SourceEvent constant.
                val event = tierThree.adRateCardSourceEvent
                tierThree.launch(
                    requireContext(),
                    SourceOrigin.ACCOUNT,
                    event,
                    offerDetailsType = command.offerDetailsType,
                )
            }

            is AccountCommand2.GetVerifiedCommand -> {
                // maybeShowInterstitial runs in the composition scope, so it is cancelled if the
                // ComposeView is disposed. If it decides to show, the result comes back through
                // the interstitial command collectors.
                coroutineScope.launch {
                    selfieViewModel.maybeShowInterstitial(true, SourceOrigin.ACCOUNT)
                }
            }

            is AccountCommand2.GoToDimensions -> showDimensionsFlow()
            is AccountCommand2.ShowCommunitiesOnboarding -> showEvveTraOnboarding()

            is AccountCommand2.GoToInboxTab -> navViewModel.navigateTo(NavMenuOption.InboxOption)
            is AccountCommand2.GoToSwlyTab -> navViewModel.navigateTo(NavMenuOption.LikesYouOption)
            is AccountCommand2.GoToDiscoveryTab -> navViewModel.navigateTo(NavMenuOption.DiscoveryOption)
            is AccountCommand2.GoToCommunities -> navViewModel.navigateTo(EvveTraNavMenuOption, requireActivity())

            is AccountCommand2.GoToHelpAndSupport -> {
                // Both care pages open in the in-app WebView with a localized label. Their URLs
                // are resolved from the ComposeView's resources, and each passes its own set of
                // trailing boolean flags.
                startActivity(
                    WebViewActivity.newIntentWithLabel(
                        requireContext(),
                        getString(R.string.settings_help_and_support),
                        CarePageUrls.getHelpAndSupportUrl(view.resources),
                        true,
                        false,
                    ),
                )
            }

            is AccountCommand2.GoToSafetyTips -> {
                startActivity(
                    WebViewActivity.newIntentWithLabel(
                        requireContext(),
                        getString(R.string.settings_safety_tips),
                        CarePageUrls.getSafetyTipsUrl(view.resources),
                        false,
                        true,
                        true,
                    ),
                )
            }

            is AccountCommand2.ProfilePausedToast -> {
                Toast.makeText(
                    requireContext(),
                    R.string.account_user_profile_paused,
                    Toast.LENGTH_LONG,
                ).show()
            }

            is AccountCommand2.ShowDramerenHubCommand -> {
                startActivity(
                    DramerenHubActivity.createIntent(
                        requireContext(),
                        DramerenSourceOrigin.AccountScreen,
                    ),
                )
            }

            is AccountCommand2.ShowBoostSelectionSheet -> {
                // Once the sheet reports a result, onBoostSelectionChanged maps it to a purchased
                // or cancelled action.
                BoostSelectionBottomSheet.show(
                    BoostSource.ACCOUNT,
                    parentFragmentManager,
                    SourceOrigin.SETTINGS,
                    SourceEvent.BOOST_DRAWER,
                    false,
                    onRateCardResult = ::onBoostSelectionChanged,
                )
            }

            is AccountCommand2.ShowBoostActiveSheet -> {
                // The flag carried by the command selects between the bottom-sheet and the dialog
                // version of the active-boost UI.
                if (command.isRiveBoostEnabled) {
                    BoostActiveBottomSheetFragment.show(parentFragmentManager)
                } else {
                    BoostActiveDialogFragment.create().show(parentFragmentManager, BoostActiveDialogFragment.getTag())
                }
            }

            is AccountCommand2.ShowManualBoostPopup -> {
                // The popup's callback feeds back into the view model as
                // ManualBoostPopupCtaTapped.
                ManualBoostPopupDialogFragment.show(parentFragmentManager) { onBoostManualSelected() }
            }

            is AccountCommand2.DismissBoostSelectionSheet -> {
                BoostSelectionBottomSheet.dismissExisting(parentFragmentManager)
            }
        }
    }

    /**
     * Shared by BoostCommand and BottomSheetBoostRateCardCommand. Passing rateCardResult routes
     * the card's result to onRateCardResult, where a played reward video for Boost becomes
     * BoostRewardEarned.
     */
    private fun launchBoostRateCard() {
        RateCardType2.Boost.launch(
            context = requireContext(),
            sourceOrigin = SourceOrigin.ACCOUNT,
            sourceEvent = SourceEvent.BOOST_CTA,
            intentLauncher = rateCardResult,
            offerDetailsType = listOf(
                OfferType.Promotion,
                OfferType.None,
            ),
        )
    }

    private fun launchLikeRateCard() {
        // Same offer-type list and result launcher as the boost card, so SuperLike results also
        // end in onRateCardResult.
        val skipSources = listOf(OfferType.Promotion, OfferType.None)
        RateCardType2.SuperLike.launch(
            context = requireContext(),
            sourceOrigin = SourceOrigin.ACCOUNT,
            sourceEvent = SourceEvent.LIKE_CTA,
            intentLauncher = rateCardResult,
            offerDetailsType = skipSources,
        )
    }

    /**
     * The flow opens on all questions from the MeDashboard entry point. The four animation ids are
     * enter, exit, popEnter and popExit, so only entering and popping the flow slide while this
     * screen does not animate.
     */
    private fun showDimensionsFlow() {
        val dimensionsWrapperFragment = DimensionsWrapperFragment.create(
            TileSelection.AllQuestions,
            EntryPoint.MeDashboard,
        )
        // add over android.R.id.content keeps this fragment's view underneath. addToBackStack lets
        // Back pop the flow, and its save result comes back through the listener registered in
        // onCreate.
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_end,
                0,
                0,
                R.anim.slide_out_end,
            )
            .add(
                android.R.id.content,
                dimensionsWrapperFragment,
                "DimensionsWrapperFragment",
            )
            .addToBackStack("DimensionsWrapperFragment")
            .commit()
    }

    /**
     * Added the same way as the dimensions flow, on top of the activity content and poppable with
     * Back, but with default animations.
     */
    private fun showEvveTraOnboarding() {
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .add(
                android.R.id.content,
                EvveTraOnboardingFragment.newInstance(false, true),
                "EvveTraOnboardingFragment",
            )
            .addToBackStack("EvveTraOnboardingFragment")
            .commit()
    }
    // #endregion

    // #region AiSuggestionsContentView Functions for Commands (Action)
    private suspend fun handleInterstitialCommand(command: MviCommand) {
        // Suspends only because it is called from collect; each branch itself runs synchronously
        // on the collector's coroutine.
        when (command) {
            is SelfieVerificationInterstitialCommand.ShowInterstitialDialog -> {
                // The SDK is preloaded before the dialog appears; the failed-status dialog does
                // the same.
                JalvoLiaSDK.preload(requireContext())
                if (getVerifiedDialog == null) {
                    getVerifiedDialog = SelfieVerificationInterstitialDialog.create(
                        requireContext(),
                        this,
                        layoutInflater,
                        selfieViewModel,
                    )
                }
                getVerifiedDialog?.show()
            }

            is SelfieVerificationInterstitialCommand.ChangePagerPosition -> {
                // A page change is ignored when no interstitial is currently held.
                getVerifiedDialog?.let {
                    SelfieVerificationInterstitialDialog.selectPage(it, command.position)
                }
            }

            is SelfieVerificationInterstitialCommand.GoToSelfieVerification -> {
                // Dismissing first also clears the field, so returning from capture and getting
                // another show command builds a new dialog.
                dismissVerifiedDialog()
                startActivity(CaptureSelfieVerificationActivity.createIntent(requireContext(), true))
            }

            is SelfieVerificationInterstitialCommand.DismissSelfieInterstitialDialog -> {
                dismissVerifiedDialog()
            }

            is SelfieVerificationInterstitialCommand.LearnMoreAboutSelfieVerification -> {
                val learnMoreUrl = getString(R.string.browser_url_selfie_verification_learn_more)
                // An implicit ACTION_VIEW intent, so the system picks the app that handles the
                // URL.
                val activityIntent = Intent(Intent.ACTION_VIEW, learnMoreUrl.toUri())
                startActivity(activityIntent)
            }
        }
    }

    private suspend fun handleStatusCommand(
        command: MviCommand,
        coroutineScope: CoroutineScope,
    ) {
        when (command) {
            is AccountCommand.GetVerifiedCommand -> {
                coroutineScope.launch {
                    selfieViewModel.maybeShowInterstitial(true, SourceOrigin.ACCOUNT)
                }
            }

            is SelfieVerificationStatusCommand.ShowSelfieVerificationFailedDialogCommand -> {
                JalvoLiaSDK.preload(requireContext())
                // Built once from the status view model and reused until a retry or later command
                // dismisses and clears it.
                if (selfieVerificationFailedDialog == null) {
                    selfieVerificationFailedDialog = SelfieVerificationStatusDialogFactory.createDialog(
                        requireContext(),
                        layoutInflater,
                        selfieStatusViewModel,
                    )
                }
                selfieVerificationFailedDialog?.show()
            }

            is SelfieVerificationStatusCommand.TrySelfieVerificationAgainCommand -> {
                dismissSelfieFailedDialog()
                startActivity(CaptureSelfieVerificationActivity.createIntent(requireContext(), true))
            }

            is SelfieVerificationStatusCommand.TrySelfieVerificationLaterCommand -> {
                dismissSelfieFailedDialog()
            }
        }
    }

    private fun onBoostManualSelected() {
        viewModel.dispatch(AccountAction2.ManualBoostPopupCtaTapped)
    }

    /**
     * The sheet's boolean maps directly: true becomes BoostRateCardPurchased and false becomes
     * BoostRateCardCancelled.
     */
    private fun onBoostSelectionChanged(selected: Boolean) {
        val action = if (selected) {
            AccountAction2.BoostRateCardPurchased
        } else {
            AccountAction2.BoostRateCardCancelled
        }
        viewModel.dispatch(action)
    }

    // #endregion

    // #region Activity Result Operations

    private fun onBoostPromptDismissed() {
        // Repeats the resume refresh, but calls Started with its default argument instead of true.
        viewModel.dispatch(AccountAction2.Started())
        selfieStatusViewModel.checkSelfieStatus(false)
    }

    private fun onRequestDimensionsUpdated(resultKey: String, resultBundle: Bundle) {
        // Bundle.getBoolean returns false for a missing key, so a result without the extra causes
        // no reload.
        val dimensionsSaved = resultBundle.getBoolean("extra_dimensions_saved")
        if (!dimensionsSaved) return
        viewModel.dispatch(AccountAction2.Started(true))
    }

    private fun onRateCardResult(result: ActivityResult) {
        // All three guards must pass before a reward is handled: RESULT_OK, non-null data, and a
        // rewardVideoPlayed extra that is present and true. For example, RESULT_OK with the extra
        // missing returns here.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        val rate = data.getBooleanExtra("rewardVideoPlayed", false)
        if (!rate) return
        // Only Boost and Like are handled here. Any other type, or one that findByName does not
        // map to either, is logged as an error and otherwise ignored.
        when (RateCardType2.findByName(data.getStringExtra("extraType"))) {
            // Only Boost changes account state; SuperLike just confirms with a toast.
            RateCardType2.Boost -> {
                viewModel.dispatch(AccountAction2.BoostRewardEarned)
            }

            RateCardType2.SuperLike -> {
                Toast.makeText(
                    requireContext(),
                    R.string.reward_video_verified_dialog_new,
                    Toast.LENGTH_LONG,
                ).show()
            }

            else -> {
                Logger.error("SwipeApplication", IllegalStateException(), "Unexpected RateCardType2")
            }
        }
    }

    /**
     * Any result code other than RESULT_OK, such as a back press that cancels, leaves the swiper
     * untouched. On success the activity-scoped SwiperViewModel is told that search preferences
     * changed.
     */
    private fun onSwiperSettingsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            swiperViewModel.dispatchAction(SwiperAction.SearchPreferencesUpdated())
        }
    }

    private fun onEditUserResult(
        editUserResult: ActivityResult,
        coroutineScope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
    ) {
        // The snackbar is shown only when the edit succeeded and the redesign flag in the current
        // account state is off. For example, RESULT_OK with isMePageRedesignEnabled true returns
        // here without a snackbar.
        if (editUserResult.resultCode != Activity.RESULT_OK || viewModel.state.value.isMePageRedesignEnabled) {
            return
        }
        // showSnackbar suspends until the snackbar is dismissed, so it runs in a launched
        // coroutine instead of blocking the result callback.
        coroutineScope.launch {
            snackbarHostState.showSnackbar(
                message = getString(R.string.me_selfie_update_account_verified),
                duration = SnackbarDuration.Short,
            )
        }
    }
    // #endregion

    private fun dismissVerifiedDialog() {
        // Nulling after dismiss is what lets the next ShowInterstitialDialog create a fresh
        // dialog; calling this when nothing is shown does nothing.
        getVerifiedDialog?.dismiss()
        getVerifiedDialog = null
    }

    private fun dismissSelfieFailedDialog() {
        selfieVerificationFailedDialog?.dismiss()
        selfieVerificationFailedDialog = null
    }

    /**
     * Shown for ShowNotesRateCardError. The positive button has no listener, so tapping it only
     * closes the dialog.
     */
    private fun showInfoAlertDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.aa_copilot_title)
            .setMessage(getString(R.string.ai_suggestions_disclaimer))
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * FRAGMENT_TAG also supplies the TAG property; create builds the fragment with no arguments.
     */
    companion object {
        const val FRAGMENT_TAG = "AccountFragment"
        fun create() = AccountWrapperFragment()
    }
}
