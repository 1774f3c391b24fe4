/*
 * Hosts the Discovery screen in a ComposeView and connects DiscoveryViewModel to Android
 * navigation. The composed content sends user actions to the view model, and each command the view
 * model emits on its command flow goes to handleCommand, which opens an activity, dialog or
 * fragment. Activities that return data are started through launchers registered as fields when
 * the fragment is built, and each launcher's callback turns the result back into a
 * DiscoveryAction. A few fields carry state between these steps. pendingSettingId links a paywall
 * launch to its result, pendingDeepLinkUserId carries a deep-link id from onResume into
 * composition, and boostActiveSessionJob holds the boost collector started in onResume and
 * cancelled in onPause.
 */
package com.aa.swipe.v25.wrapper.discovery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import drameren.DramerenSourceOrigin
import com.aa.swipe.R
import com.aa.swipe.boost.ui.active.BoostActiveBottomSheetFragment
import com.aa.swipe.boost.ui.manual.ManualBoostPopupDialogFragment
import com.aa.swipe.boost.ui.selection.BoostSelectionBottomSheet
import com.aa.swipe.capturecurrentlyinto.view.capturecurrentlyintoview.CaptureDordaRiaFragment
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.core.setScreenshotProtection
import com.aa.swipe.editprofile.main.view.EditUserActivity
import com.aa.swipe.location.LocationClient
import com.app.swipe.main.BoostSource
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.nav.NavViewModel
import com.app.swipe.nav.option.NavMenuId
import com.app.swipe.settings.SettingsActivity
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.user.BoostActiveDialogFragment
import com.aa.swipe.user.BoostSummaryDialogFragment
import com.aa.swipe.v25.wrapper.drameren.DramerenModeInterstitialActivity
import com.aa.swipe.v3.aisuggestions.view.AiSuggestionsInfoFragment
import com.aa.swipe.v3.attention.presentation.AttentionActivity
import com.aa.swipe.v3.attention.presentation.rememberActivityResultForAttention
import com.aa.swipe.v3.drameren.presentation.DramerenHubActivity
import com.aa.swipe.v3.common.util.ActivityResultRouter
import com.aa.swipe.v3.common.util.ModerationDialogs
import com.aa.swipe.v3.dimensions.presentation.flow.DimensionsWrapperFragment
import com.aa.swipe.v3.discovery.presentation.DiscoveryMatchedActivity
import com.aa.swipe.v3.discovery.presentation.view.DiscoveryScreen
import com.aa.swipe.v3.discovery.presentation.view.messagemodal.SuperLikeUpsellWrapperFragment
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.DismissBoostSelectionSheet
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.DismissCrossSellModal
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.LaunchAttentionModal
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.LaunchDramerenModeInterstitial
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.LaunchMessageBottomSheet
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.LaunchSuperLikeUpsell
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.NavigateToAiSuggestionsInfo
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.NavigateToCaptureDordaRia
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.NavigateToDestination
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.NavigateToDimensionsFlow
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.NavigateToExternalLink
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.NavigateToMatchedScreen
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.NavigateToOnboardingProfileCompletion
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.NavigateToPreferences
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.NavigateToPreferencesEdit
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.NavigateToProfileEdit
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.NavigateToProfileEditIxriLin
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.NavigateToSentenceBuilder
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.NavigateToSettings
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.NavigateToStickerDetails
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.OpenLocationSettings
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.ResolveProfileQualityFlow
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.ShowBlockDialog
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.ShowBoostActiveSheet
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.ShowBoostSelectionSheet
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.ShowBoostSummary
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.ShowCrossSellModal
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.ShowGenericErrorDialog
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.ShowManualBoostPopup
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.ShowPaywall
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect.ShowReportDialog
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryViewModel
import com.aa.swipe.v3.discovery.presentation.viewmodel.ContentType
import com.aa.swipe.v3.itsamatch.presentation.ItsAMatchLauncher
import com.aa.swipe.v3.messagebottomsheet.presentation.MessageBottomSheetDialogFragment
import com.aa.swipe.onboarding.main.view.OnboardingActivity
import com.aa.swipe.v3.preferences.PreferencesActivity
import com.aa.swipe.v3.sentencebuilder.presentation.SentenceBuilderActivity
import com.aa.swipe.v3.sentencebuilder.presentation.SentenceBuilderResult
import dagger.hilt.android.AndroidEntryPoint
import app.dimension.tiles.EntryPoint
import app.dimension.tiles.TileSelection
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher
import paywall.SettingsIntentSource
import app.featureflags.PhoenixFeatureProvider
import app.featureflags.FeatureFlags
import sticker.launchStickerDetails

/**
 * Host fragment for the v2.5 Discovery feature.
 *
 * It composes the Discovery screen, registers the Activity-Result launchers, executes the
 * commands emitted by [DiscoveryViewModel] and dispatches [DiscoveryAction]s back to it.
 */
@AndroidEntryPoint
class DiscoveryWrapperFragment : DiscoveryBaseFragment() {

    companion object {
        const val TAG = "DiscoveryWrapperFragment"

        /**
         * Factory with no arguments, so the fragment needs no bundle to be built.
         */
        fun create() = DiscoveryWrapperFragment()
    }

    /**
     * Set from inside composition in onCreateView, so it stays null until the first composition
     * runs. LaunchAttentionModal calls launch through ?. and so starts nothing while it is null.
     */
    private var attentionResult: ManagedActivityResultLauncher<Intent, ActivityResult>? = null

    /**
     * Holds the collector of the boost-session flow. onResume cancels any previous collector
     * before it starts a new one, and onPause cancels it, so at most one collector runs while the
     * fragment is resumed.
     */
    private var boostActiveSessionJob: Job? = null

    private var dramerenDrawerCommandJob: Job? = null

    // ── Injected ─────────────────────────────────────────────────────────────

    @Inject
    lateinit var locationClient: LocationClient

    /**
     * Used only for NavigateToMatchedScreen. It decides which of the two match-screen intents is
     * launched.
     */
    @Inject
    lateinit var matchScreenRouter: ItsAMatchLauncher

    /**
     * Supplies boostSessionStartedFlow, which is collected while the fragment is resumed.
     */
    @Inject
    lateinit var memberManager: MemberBalanceManager

    /** Setting to open once an advanced-filter purchase succeeds. */
    private var pendingSettingId: Int? = null

    /**
     * Consulted only by NavigateToPreferences, together with the global Phoenix preferences flag.
     */
    @Inject
    lateinit var phoenixFeatureProvider: PhoenixFeatureProvider

    /**
     * Receives every result of subscriptionRateCardResult and picks which of the per-rate-card
     * callbacks to call.
     */
    @Inject
    internal lateinit var rateCardResultHandler: ActivityResultRouter

    private var rtnJob: Job? = null

    override val TAG = "DiscoveryWrapperFragment"

    // ── Navigation ────────────────────────────────────────────────────────────

    override val navigationOption = NavMenuId.Discovery

    // ── ViewModel ─────────────────────────────────────────────────────────────

    private val viewModel: DiscoveryViewModel by viewModels()

    /** Scoped to the host activity. */
    private val navViewModel: NavViewModel by activityViewModels()

    /** Pending deep-link user id, handed to the screen while it is shown. */
    private var pendingDeepLinkUserId: String? by mutableStateOf(null)

    // ── Activity-Result launchers ─────────────────────────────────────────────

    private val subscriptionRateCardResult = registerForActivityResult(StartActivityForResult()) { result ->
        if (SourceEvent.fromValue(result.data?.getStringExtra("extraSourceEvent")) == SourceEvent.BOOST_DRAWER) {
            // Read only for results tagged with the boost-drawer source event. A missing data
            // intent or a missing extra counts as false, so those cases report a cancellation.
            if (result.data?.getBooleanExtra("purchaseSuccessfulParameter", false) == true) {
                viewModel.dispatch(DiscoveryAction.BoostRateCardPurchased)
            } else {
                viewModel.dispatch(DiscoveryAction.BoostRateCardCancelled)
            }
        }
        // Runs for every subscription rate-card result, including boost-drawer ones that were
        // already handled above. The router decides which one of these callbacks, if any, receives
        // the result.
        rateCardResultHandler.dispatchResult(
            result = result,
            onRewind = { viewModel.dispatch(DiscoveryAction.Rewind) },
            onInterstitial = { viewModel.dispatch(DiscoveryAction.OnInterstitialRateCardResult(it)) },
            onLikeLimit = { viewModel.dispatch(DiscoveryAction.LikeLimitRateCardResult(it)) },
            onSuperLike = { viewModel.dispatch(DiscoveryAction.SuperLikeRateCardResult(it)) },
            onAdRemoval = { viewModel.dispatch(DiscoveryAction.AdRemovalRateCardResult(it)) },
        )
    }

    /**
     * Started only by ShowPaywall when the command carries a setting id. Only RESULT_OK with a
     * true purchase flag does anything. On any other outcome nothing is dispatched and
     * pendingSettingId is left as it was.
     */
    private val advancedFilterRateCardLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data?.getBooleanExtra("purchaseSuccessfulParameter", false) == true) {
                viewModel.dispatch(DiscoveryAction.AdvancedFilterRateCardResult(true))
                // After a successful purchase, opens the setting that was stored when the paywall
                // was launched. This branch checks only the global Phoenix flag, while
                // NavigateToPreferences also checks phoenixFeatureProvider.
                pendingSettingId?.let { settingId ->
                    if (FeatureFlags.PhoenixPreferencesEnabled.isEnabled()) {
                        val intent = PreferencesActivity.createIntent(requireContext(), settingId, true)
                        // Routed through preferenceEditResult, so profiles reload only if the
                        // preferences screen returns RESULT_OK.
                        preferenceEditResult.launch(intent)
                    } else {
                        val intent = SettingsActivity.createIntent(
                            context = requireActivity(),
                            navigateToNotification = false,
                            initValue = getString(R.string.tag_match_prefs),
                            settingsSource = SettingsIntentSource.DISCOVERY,
                            settingId = settingId,
                        )
                        // Routed through settingsActivityResult, which reloads profiles whatever
                        // result code comes back.
                        settingsActivityResult.launch(intent)
                    }
                    // Cleared after use, so a later successful advanced-filter purchase does not
                    // reopen the same setting unless a new paywall stores it again.
                    pendingSettingId = null
                }
            }
        }
    }

    private val sentenceBuilderResult = registerForActivityResult(StartActivityForResult()) { result ->
        if (SentenceBuilderResult.fromIntent(result.data) == SentenceBuilderResult.Completed) {
            // Dispatched only when the returned intent parses as Completed. Cancelled or missing
            // results are ignored.
            viewModel.dispatch(DiscoveryAction.SentenceBuilderCompletedFromFutureVision)
        }
    }

    /**
     * Ignores the result code, so any return from settings or preferences reloads profiles.
     */
    private val settingsActivityResult = registerForActivityResult(StartActivityForResult()) {
        // Uses the default arguments of LoadInitialProfiles. The preference-edit path passes false
        // and dispatches the two actions in the opposite order.
        viewModel.dispatch(DiscoveryAction.LoadInitialProfiles())
        viewModel.dispatch(DiscoveryAction.ViewReturned)
    }

    private val preferenceEditResult = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // ViewReturned comes before the reload here. The settings callback uses the reverse order.
        viewModel.dispatch(DiscoveryAction.ViewReturned)
        viewModel.dispatch(DiscoveryAction.LoadInitialProfiles(false))
    }

    private val stickerDetailsResult = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // StickerDone is sent before any decisions, so it also fires when the sticker screen
            // returns no decisions.
            viewModel.dispatch(DiscoveryAction.StickerDone)

            // The safe cast yields null when the extra is missing or has another type. Null and
            // empty maps are both skipped below.
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val decisions = result.data
                ?.getSerializableExtra("EXTRA_DECISIONS_MADE") as? HashMap<String, SwipeDecision>
            if (!decisions.isNullOrEmpty()) {
                // Dispatched only when at least one decision was made on the sticker screen.
                viewModel.dispatch(DiscoveryAction.ProcessStickerDecisions(decisions))
            }
        }
    }

    private val discoveryMatchedResult = registerForActivityResult(StartActivityForResult()) {
        // Restores screenshot protection from the current nav config when the match screen
        // returns. NavigateToMatchedScreen turns it off just before launching. If the nav flow has
        // no config yet, null is passed through.
        activity?.setScreenshotProtection(navViewModel.navFlow.value?.config?.protectFromScreenshot)
    }

    private val profileEditResult = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Reloads profiles only when the editor reports RESULT_OK. Other results leave the
            // deck untouched.
            viewModel.dispatch(DiscoveryAction.LoadInitialProfiles(false))
        }
    }

    // ── UI ────────────────────────────────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the view tree's lifecycle, so it is disposed when the fragment's
        // view is destroyed, not when the fragment is.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Registered within composition, and the field is reassigned whenever this content
            // runs again. handleCommand reads the launcher from the field when it needs it.
            attentionResult = rememberActivityResultForAttention {
                viewModel.dispatch(DiscoveryAction.AttentionModalFinished(it))
            }

            // Collects the view model's state and command flow. Every command is passed to
            // handleCommand, and the content lambda gets the state plus a dispatcher to send
            // actions.
            AiSuggestionsContentView(
                viewModel.state,
                viewModel.commandFlow,
                viewModel.toActionDispatcher(),
                onCommand = { command -> handleCommand(viewModel, command) },
            ) { state, dispatcher ->
                LaunchedEffect(pendingDeepLinkUserId) {
                    // The effect is keyed on a Compose state field. When onResume sets an id, the
                    // effect reruns and dispatches it. It then resets the field to null, which
                    // reruns the effect once more, and that run does nothing. For example, id "42"
                    // leads to one PrioritizeUserFromDeepLink("42") and then the field goes back
                    // to null.
                    pendingDeepLinkUserId?.let {
                        viewModel.dispatch(DiscoveryAction.PrioritizeUserFromDeepLink(it))
                        pendingDeepLinkUserId = null
                    }
                }

                // Keyed on the flag. A change back to false reruns the effect, which then returns
                // early, so the hub opens once for each time the flag turns true.
                LaunchedEffect(state.value.shouldLaunchDramerenHub) {
                    if (!state.value.shouldLaunchDramerenHub) return@LaunchedEffect
                    startActivity(DramerenHubActivity.createIntent(requireContext(), DramerenSourceOrigin.SwiperFragment))
                    // Reports the launch so the view model can clear the flag. Without this, the
                    // flag would stay true and no later change would retrigger the effect.
                    dispatcher.dispatch(DiscoveryAction.DramerenHubLaunchHandled)
                }

                SwipeTheme {
                    // Draws the screen from the current state snapshot and hands it the same
                    // dispatcher used by the effects above.
                    DiscoveryScreen(state = state.value, dispatcher = dispatcher)
                }
            }
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onPause() {
        super.onPause()
        // The option the shared nav view model currently points to, which after a tab switch can
        // differ from this fragment's option.
        val optionId = navViewModel.navFlow.value?.config?.optionId
        // Maps the raw id to a menu entry. A null id or an id with no matching entry gives null.
        val option = NavMenuId.entries.firstOrNull { it.value == optionId }
        // Any action returned for the pair of current and own nav option is dispatched. A null
        // result dispatches nothing.
        resolveCrossSellDialog(option, navigationOption)?.let(viewModel::dispatch)
        // Cancels whichever background jobs are set. Jobs that are null are skipped by the safe
        // call.
        rtnJob?.cancel()
        dramerenDrawerCommandJob?.cancel()
        boostActiveSessionJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The deep-link user id arrives nested in a bundle extra on the host activity's intent.
        val deepLinkBundle = activity?.intent?.getBundleExtra("extraDiscoverProfileUserIdBundle")
        val deepLinkUserId = deepLinkBundle?.getString("extraDiscoverProfileUserId")
        if (deepLinkUserId != null) {
            // Removes the extra so later resumes of the same activity intent do not prioritise the
            // same user again.
            activity?.intent?.removeExtra("extraDiscoverProfileUserIdBundle")
            // Handing the id over through Compose state lets the LaunchedEffect in onCreateView
            // dispatch it once the content is composed.
            pendingDeepLinkUserId = deepLinkUserId
        }
        // This check runs on every resume, so granting the location permission in system settings
        // is picked up when the user comes back.
        if (locationClient.isEnabled(requireContext())) {
            // Hides a header view in the host activity's layout when location is available. If the
            // view is missing, nothing happens.
            activity?.findViewById<View>(R.id.swipe_nav_header_layout)?.visibility = View.GONE
            viewModel.dispatch(DiscoveryAction.LocationVerified)
        } else {
            // Without location, the view model is asked to verify permission with a context and is
            // told that the prompt was shown.
            viewModel.dispatch(DiscoveryAction.VerifyLocationPermission(requireContext()))
            viewModel.dispatch(DiscoveryAction.LocationPromptShown)
        }
        // Cancels the previous collector before starting a new one, so repeated resumes do not
        // stack collectors.
        boostActiveSessionJob?.cancel()
        // Uses the fragment's lifecycleScope, not the view's, so the job is cancelled explicitly
        // in onPause.
        boostActiveSessionJob = lifecycleScope.launch {
            // Only true emissions dispatch BoostOn. False emissions are ignored.
            memberManager.boostSessionStartedFlow.collect { started ->
                if (started) viewModel.dispatch(DiscoveryAction.BoostOn)
            }
        }
    }

    // ── Command execution ─────────────────────────────────────────────────────

    private fun handleCommand(viewModel: DiscoveryViewModel, command: MviCommand) {
        // A when statement over MviCommand. Commands that match none of these branches are ignored
        // without error.
        when (command) {
            is LaunchAttentionModal -> {
                // The command is dropped when the host is not a BaseSwipeActivity. The blur is added
                // before launching.
                val host = requireActivity() as? BaseSwipeActivity
                // If attentionResult is still null because nothing has been composed yet, the blur
                // is added but nothing is launched.
                if (host != null) {
                    host.addBlur()
                    val intent = AttentionActivity.newIntent(host)
                    attentionResult?.launch(intent)
                }
            }

            is LaunchMessageBottomSheet -> {
                // Shown in childFragmentManager. ShowGenericErrorDialog and ShowPaywall dismiss it
                // through the same manager.
                MessageBottomSheetDialogFragment.show(
                    fragmentManager = childFragmentManager,
                    model = command.model,
                ) { model, message ->
                    viewModel.dispatch(DiscoveryAction.SendLikeFromMessageBottomSheet(model, message))
                }
            }

            is LaunchSuperLikeUpsell -> {
                // Both callbacks turn the same command into an action that matches its content
                // type, so each upsell resolves into either a super like or a regular like of the
                // same item.
                SuperLikeUpsellWrapperFragment.newInstance(
                    onSuperLike = {
                        val action = when (command.contentType) {
                            ContentType.Photo ->
                                DiscoveryAction.SuperLikePhoto(command.profile, command.item, true)
                            ContentType.Prompt ->
                                DiscoveryAction.SuperLikePrompt(command.profile, command.item, true)
                            // The DordaRia super like passes the interest as it is, which may be
                            // null, instead of the true flag used by the other types.
                            ContentType.DordaRia ->
                                DiscoveryAction.SuperLikeLikeDordaRiaInterest(command.profile, command.item, command.interest)
                            ContentType.FutureVision ->
                                DiscoveryAction.SuperLikeFutureVision(command.profile, command.item, true)
                            ContentType.Component ->
                                DiscoveryAction.SuperLikeComponent(command.profile, command.item, true)
                        }
                        viewModel.dispatch(action)
                    },
                    onLike = {
                        // A DordaRia upsell needs its interest, and requireNotNull throws
                        // IllegalArgumentException when it is null.
                        val action = when (command.contentType) {
                            // Only the Photo and Prompt likes forward command.isSwiped. The other
                            // types build their action without it.
                            ContentType.Photo ->
                                DiscoveryAction.LikePhotoFromSuperLikeUpsell(command.profile, command.item, command.isSwiped)
                            ContentType.Prompt ->
                                DiscoveryAction.LikePromptFromSuperLikeUpsell(command.profile, command.item, command.isSwiped)
                            ContentType.DordaRia -> DiscoveryAction.LikeDordaRiaInterestFromSuperLikeUpsell(
                                command.profile,
                                command.item,
                                requireNotNull(command.interest),
                            )
                            ContentType.FutureVision ->
                                DiscoveryAction.LikeFutureVision(command.profile, command.item)
                            ContentType.Component ->
                                DiscoveryAction.LikeComponentFromSuperLikeUpsell(command.profile, command.item)
                        }
                        viewModel.dispatch(action)
                    },
                    title = command.title,
                    description = command.description,
                ).also { fragment ->
                    parentFragmentManager
                        .beginTransaction()
                        .add(R.id.dialog_container, fragment)
                        .commit()
                }
            }

            is NavigateToSettings -> {
                // Opens settings in the notification and web-setting mode. On return, profiles
                // reload through settingsActivityResult.
                val intent = SettingsActivity.createIntent(
                    context = requireContext(),
                    navigateToNotification = true,
                    initValue = getString(R.string.tag_settings),
                    navigateToSettingWeb = true,
                )
                settingsActivityResult.launch(intent)
            }

            is NavigateToPreferences -> {
                // The Phoenix preferences screen is used only when both the global flag and the
                // injected provider are on. Otherwise the legacy match-preferences settings are
                // shown.
                if (FeatureFlags.PhoenixPreferencesEnabled.isEnabled() && phoenixFeatureProvider.isEnabled()) {
                    val intent = PreferencesActivity.createIntent(requireContext())
                    settingsActivityResult.launch(intent)
                } else {
                    val intent = SettingsActivity.createIntent(
                        context = requireActivity(),
                        navigateToNotification = false,
                        initValue = getString(R.string.tag_match_prefs),
                        settingsSource = SettingsIntentSource.DISCOVERY,
                    )
                    settingsActivityResult.launch(intent)
                }
            }

            is NavigateToPreferencesEdit -> {
                // Opens a single setting. With Phoenix on, the result goes through
                // preferenceEditResult, which needs RESULT_OK to reload. The legacy path reloads
                // on any result.
                if (FeatureFlags.PhoenixPreferencesEnabled.isEnabled()) {
                    val intent = PreferencesActivity.createIntent(
                        requireContext(),
                        command.settingId,
                        true,
                    )
                    preferenceEditResult.launch(intent)
                } else {
                    val intent = SettingsActivity.createIntent(
                        context = requireActivity(),
                        navigateToNotification = false,
                        initValue = getString(R.string.tag_match_prefs),
                        settingsSource = SettingsIntentSource.DISCOVERY,
                        settingId = command.settingId,
                    )
                    settingsActivityResult.launch(intent)
                }
            }

            is NavigateToAiSuggestionsInfo -> {
                // Stacked into the dialog container with a named back-stack entry, so back pops
                // the info screen.
                parentFragmentManager
                    .beginTransaction()
                    .add(R.id.dialog_container, AiSuggestionsInfoFragment.newInstance())
                    .addToBackStack("AiSuggestionsInfoFragment")
                    .commit()
            }

            is NavigateToDimensionsFlow -> {
                // Added to the activity's root content view through the activity's fragment
                // manager, so it covers the whole screen, not only this fragment. Only the enter
                // and pop-exit animations are set, and the 0 values mean no animation for the
                // others.
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.dimensions_slide_in_up,
                        0,
                        0,
                        R.anim.dimensions_slide_out_down,
                    )
                    .add(
                        android.R.id.content,
                        DimensionsWrapperFragment.create(
                            TileSelection.AllQuestions,
                            EntryPoint.AnnouncementInterstitial,
                        ),
                        "DimensionsWrapperFragment",
                    )
                    .addToBackStack("DimensionsWrapperFragment")
                    .commitAllowingStateLoss()
            }

            is NavigateToMatchedScreen -> {
                // Protection is dropped before the match screen opens and is restored in
                // discoveryMatchedResult.
                activity?.setScreenshotProtection(false)
                // The router chooses between its launchNew path and the fallback
                // DiscoveryMatchedActivity intent. Both go through discoveryMatchedResult, so
                // protection is restored either way.
                matchScreenRouter.launch(
                    requireContext(),
                    command.userId,
                    launchNew = { discoveryMatchedResult.launch(it) },
                ) {
                    discoveryMatchedResult.launch(
                        DiscoveryMatchedActivity.createIntent(
                            requireContext(),
                            command.userId,
                            command.mySearchMode,
                            command.theirSearchMode,
                            command.sentReactionTypeId,
                            command.receivedReactionTypeId,
                            command.hideMessageInput,
                        ),
                    )
                }
            }

            is ShowReportDialog -> {
                // A report with no detail is sent as an empty string, and a missing report type is
                // sent as 0.
                ModerationDialogs.showReportDialog(
                    fragmentManager = parentFragmentManager,
                    userId = command.userId,
                    onReportConfirmed = { report ->
                        viewModel.dispatch(
                            DiscoveryAction.OnReportConfirmation(
                                report.userId,
                                report.concern.detail.orEmpty(),
                                report.concern.reportType ?: 0,
                                isConnection = command.isConnection,
                            ),
                        )
                    },
                )
            }

            is ShowBlockDialog -> {
                // The block action is dispatched only when the user confirms the dialog.
                ModerationDialogs.showBlockConfirmDialog(
                    context = requireContext(),
                    username = command.username,
                    onConfirm = { viewModel.dispatch(DiscoveryAction.OnBlockConfirmation(command.userId)) },
                )
            }

            is ShowGenericErrorDialog -> activity?.let {
                // Closes any open message sheet first so the error dialog is not shown on top of
                // it. The whole branch is skipped when the fragment has no activity.
                MessageBottomSheetDialogFragment.dismiss(fragmentManager = childFragmentManager)

                AlertDialog
                    .Builder(ContextThemeWrapper(it, R.style.AppTheme_Dialog))
                    .setTitle(getString(R.string.oops_title))
                    .setMessage(getString(R.string.generic_error_message))
                    .setPositiveButton(android.R.string.ok) { di, _ ->
                        di.dismiss()
                        // Only the OK button reports the dismissal back to the view model.
                        viewModel.dispatch(DiscoveryAction.GenericErrorDialogDismissed)
                    }.show()
            }

            is NavigateToCaptureDordaRia -> parentFragmentManager
                .beginTransaction()
                .add(R.id.dialog_container, CaptureDordaRiaFragment.newInstance(ArrayList(command.dordaRiaList)))
                .addToBackStack(TAG)
                .commit()

            is OpenLocationSettings -> openAppSettings()

            is NavigateToStickerDetails -> command.launchStickerDetails(requireContext(), stickerDetailsResult)

            is ShowPaywall -> {
                // The rate-card type builds its own paywall intent from the source, the profile
                // and the offer types carried by the command.
                val intent = command.rateCardType.createIntent(
                    requireContext(),
                    command.sourceOrigin,
                    command.sourceEvent,
                    command.selfUserProfile,
                    offerDetailsType = command.offerTypes,
                )
                // The setting id decides the launcher. With an id, the purchase result can open
                // that setting afterwards. Without one, the result goes to the subscription
                // router.
                if (command.settingId != null) {
                    // Stored before launching so the advanced-filter callback can read it when the
                    // paywall returns.
                    pendingSettingId = command.settingId
                    advancedFilterRateCardLauncher.launch(intent)
                } else {
                    subscriptionRateCardResult.launch(intent)
                }
                // Any message sheet is closed once the paywall has been launched.
                MessageBottomSheetDialogFragment.dismiss(fragmentManager = childFragmentManager)
            }

            is NavigateToExternalLink -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(command.url)))

            is NavigateToDestination -> navViewModel.navigateWithDefaults(command.navMenuId.value, requireContext())

            is NavigateToProfileEdit -> {
                // Routed through profileEditResult so a saved edit reloads the profiles.
                val intent = EditUserActivity.newIntent(requireContext(), "anchorPushNotification")
                profileEditResult.launch(intent)
            }

            is NavigateToProfileEditIxriLin ->
                startActivity(EditUserActivity.newIntent(requireContext(), "anchorPointIxriLin"))

            is NavigateToSentenceBuilder -> sentenceBuilderResult.launch(
                SentenceBuilderActivity.createIntent(requireContext(), command.sentenceBuilderId, command.sourceOrigin),
            )

            is ResolveProfileQualityFlow ->
                viewModel.dispatch(DiscoveryAction.ProfileQualityPromptConfirmed(command.profileQualityStepIds))

            is NavigateToOnboardingProfileCompletion -> {
                startActivity(OnboardingActivity.newIntent(requireContext(), true))
                // Finishes the host activity so that back from onboarding does not return to
                // Discovery.
                requireActivity().finish()
            }

            is ShowCrossSellModal -> {
                // The view model builds the modal from the activity and receives its dismissal
                // callback.
                val modal = viewModel.createCrossSellModal(requireActivity()) {
                    viewModel.dispatch(DiscoveryAction.CrossSellModalDismissed)
                }
                if (modal == null) {
                    // When no modal can be built, a dismissal is reported at once so the view
                    // model does not wait for a modal that never appears.
                    viewModel.dispatch(DiscoveryAction.CrossSellModalDismissed)
                } else {
                    // Shown on the activity's fragment manager under the same tag that
                    // DismissCrossSellModal looks up.
                    modal.show(requireActivity().supportFragmentManager, "CrossSellModal")
                }
            }

            is DismissCrossSellModal -> {
                // Found by tag on the activity's fragment manager. If no dialog has that tag,
                // nothing happens.
                val modal = requireActivity().supportFragmentManager.findFragmentByTag("CrossSellModal") as? DialogFragment
                modal?.dismiss()
            }

            is ShowBoostActiveSheet -> {
                // The command's flag chooses between the bottom-sheet and the dialog version of
                // the active-boost screen.
                if (command.isRiveBoostEnabled) {
                    BoostActiveBottomSheetFragment.show(parentFragmentManager)
                } else {
                    BoostActiveDialogFragment
                        .create()
                        .show(parentFragmentManager, BoostActiveDialogFragment.getTag())
                }
            }

            is ShowBoostSummary -> {
                if (command.isRiveBoostEnabled) {
                    // Passes the same summary to whichever summary view is chosen.
                    BoostActiveBottomSheetFragment.show(parentFragmentManager, command.summary)
                } else {
                    BoostSummaryDialogFragment
                        .newInstance(command.summary)
                        .show(parentFragmentManager, "BoostSummaryDialogFragment")
                }
            }

            is ShowBoostSelectionSheet -> BoostSelectionBottomSheet.show(
                source = BoostSource.SWIPE,
                fragmentManager = parentFragmentManager,
                sourceOrigin = SourceOrigin.DISCOVERY,
                sourceEvent = SourceEvent.BOOST_DRAWER,
                commitDefaultBoostOnOpen = false,
                user = viewModel.state.value.selfProfile,
                onRateCardResult = { purchased ->
                    viewModel.dispatch(
                        if (purchased) DiscoveryAction.BoostRateCardPurchased else DiscoveryAction.BoostRateCardCancelled,
                    )
                },
            )

            is ShowManualBoostPopup -> ManualBoostPopupDialogFragment.show(parentFragmentManager) {
                // Dispatched when the popup's call-to-action is tapped.
                viewModel.dispatch(DiscoveryAction.ManualBoostPopupCtaTapped)
            }

            is DismissBoostSelectionSheet -> BoostSelectionBottomSheet.dismissExisting(parentFragmentManager)

            is LaunchDramerenModeInterstitial -> {
                // Starts the interstitial with the command's entry point and no result callback.
                startActivity(DramerenModeInterstitialActivity.newIntent(requireContext(), command.entryPoint))
            }
        }
    }

    // ── Private ───────────────────────────────────────────────────────────────

    private fun openAppSettings() {
        try {
            // Opens the system details screen for this app's package, where location permission
            // can be granted.
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.data = Uri.fromParts("package", activity?.packageName, null)
            startActivity(intent)
        } catch (e: Exception) {
            // If the settings screen cannot be started, location is treated as verified so the
            // flow does not stall on the prompt.
            viewModel.dispatch(DiscoveryAction.LocationVerified)
        }
    }
}
