/*
 * Registers the account tab destination in a navigation graph and builds its screen from an MVI
 * view model. Each command the view model emits is turned into an activity launch, fragment, rate
 * card, dialog, toast or tab navigation. The selfie-verification status and interstitial view
 * models produce dialog events whose dialogs are held in Compose state. Those dialogs are
 * dismissed on pause and when the destination leaves composition. Activity-result launchers send
 * outcomes back, either as view-model actions or through the caller's callback.
 */
package com.aa.swipe.v3.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import drameren.DramerenSourceOrigin
import com.aa.swipe.R
import com.aa.swipe.boost.ui.active.BoostActiveBottomSheetFragment
import com.aa.swipe.boost.ui.manual.ManualBoostPopupDialogFragment
import com.aa.swipe.boost.ui.selection.BoostSelectionBottomSheet
import com.aa.swipe.editprofile.main.view.EditUserActivity
import com.app.swipe.main.BoostSource
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel
import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel
import com.app.swipe.settings.SettingsActivity
import com.aa.swipe.evvetra.onboarding.view.EvveTraOnboardingFragment
import com.aa.swipe.spotlight.notesratecard.view.NotesRateCardFragment
import com.aa.swipe.sticker.search.view.StickerSearchActivity
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.user.BoostActiveDialogFragment
import com.elvodex.util.CarePageUrls
import com.aa.swipe.v25.wrapper.profile.ProfileWrapperActivity
import com.aa.swipe.v3.account.presentation.AccountAction2
import com.aa.swipe.v3.account.presentation.AccountCommand2
import com.aa.swipe.v3.account.presentation.AccountViewModel
import com.aa.swipe.v3.drameren.presentation.DramerenHubActivity
import com.aa.swipe.v3.dimensions.presentation.flow.DimensionsRoute
import com.aa.swipe.v3.discovery.presentation.routes.DiscoveryRoute
import com.aa.swipe.v3.ext.findActivity
import com.aa.swipe.v3.ext.findFragmentActivity
import com.aa.swipe.v3.inbox.InboxRoute
import com.aa.swipe.v3.navigation.LocalTabNavController
import com.aa.swipe.v3.navigation.ScreenViewedEffect
import com.aa.swipe.v3.navigation.navigateToRoute
import com.aa.swipe.v3.navigation.rememberRouteEntryPoint
import com.aa.swipe.v3.evvetra.EvveTraRoute
import com.aa.swipe.v3.swly.SwlyRoute
import com.aa.swipe.webview.WebViewActivity
import com.aa.swipe.mvi.vm.MviCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.selfie.status.view.SelfieVerificationStatusButton

/**
 * Passed to ScreenViewedEffect each time this destination is composed.
 */
private const val ACCOUNT_SCREEN_ID = "AccountScreen"
/**
 * Reported to AnalyticsTracker just before navigating to the communities route.
 */
private const val EVVETRA_SCREEN_ID = "EvveTra"

/**
 * Adds the AccountRoute destination. onPreferencesUpdated runs only when the settings activity
 * returns RESULT_OK.
 */
fun NavGraphBuilder.accountRoute(onPreferencesUpdated: () -> Unit) {
    composable<AccountRoute> {
        val viewModel: AccountViewModel = hiltViewModel()
        val vmDispatcher = viewModel.toActionDispatcher()
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val coroutineScope = rememberCoroutineScope()
        val navController = LocalTabNavController.current
        // May be null, so every fragment-based command below goes through ?.let and does nothing
        // when there is no fragment activity.
        val fragmentActivity = context.findFragmentActivity()
        val identityRepo = rememberRouteEntryPoint().identityRepo

        ScreenViewedEffect(ACCOUNT_SCREEN_ID)

        // Scoped to the hosting activity rather than to this destination
        val selfieStatusViewModel: SelfieVerificationStatusViewModel =
            hiltViewModel(context as ComponentActivity)
        // Unlike the status view model above, this one is scoped to the destination, so it is
        // recreated when the destination is.
        val selfieViewModel: SelfieVerificationInterstitialViewModel = hiltViewModel()
        val selfieVerificationStatusState by selfieStatusViewModel.state.collectAsStateWithLifecycle()

        // Remembered so the edit-profile launcher's snackbar calls keep using the same host across
        // recompositions.
        val snackbarHostState = remember { SnackbarHostState() }

        // Each dialog is kept in state so a newer event, a pause or disposal can dismiss it. This
        // keeps at most one dialog of each kind on screen.
        var getVerifiedDialog by remember { mutableStateOf<AlertDialog?>(null) }
        var selfieVerificationFailedDialog by remember { mutableStateOf<AlertDialog?>(null) }

        // Dismisses whatever dialogs are still showing when the destination leaves composition, so
        // none outlive the screen.
        DisposableEffect(Unit) {
            onDispose {
                getVerifiedDialog?.dismiss()
                selfieVerificationFailedDialog?.dismiss()
            }
        }

        // Dismisses and clears both dialogs on pause, so the screen never resumes with a stale
        // dialog or keeps a reference to a dismissed one.
        LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
            getVerifiedDialog?.dismiss()
            getVerifiedDialog = null
            selfieVerificationFailedDialog?.dismiss()
            selfieVerificationFailedDialog = null
        }

        // Notify the view model and refresh the selfie status each time the screen resumes
        LaunchedEffect(lifecycleOwner) {
            // The block is cancelled when the lifecycle drops below RESUMED and restarted on the
            // next resume, so both calls run once per resume, not once per composition.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                vmDispatcher.dispatch(AccountAction2.Started(refresh = true))
                selfieStatusViewModel.checkSelfieStatus(false)
            }
        }

        // Keyed on the flag, so this re-runs whenever it changes. It dispatches only when the flag
        // is true, for example on a false-to-true change after a status check.
        LaunchedEffect(selfieVerificationStatusState.hasResolved) {
            if (selfieVerificationStatusState.hasResolved) {
                vmDispatcher.dispatch(AccountAction2.SelfieStatusResolved)
            }
        }

        // Collects for as long as this view model instance is kept. Events that arrive while the
        // screen is not resumed are dropped rather than queued, and a new dialog replaces any
        // existing one.
        LaunchedEffect(selfieViewModel) {
            selfieViewModel.getVerifiedEvents.collect { event ->
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    getVerifiedDialog?.dismiss()
                    getVerifiedDialog = selfieViewModel.createGetVerifiedDialog(context, event)
                }
            }
        }

        // Each failure event replaces the previous failure dialog. The dialog's callback starts
        // the interstitial in the composition scope, the same way GetVerifiedCommand does.
        LaunchedEffect(selfieStatusViewModel) {
            selfieStatusViewModel.verificationFailedEvents.collect {
                selfieVerificationFailedDialog?.dismiss()
                selfieVerificationFailedDialog =
                    selfieStatusViewModel.createVerificationFailedDialog(context) {
                        coroutineScope.launch {
                            selfieViewModel.maybeShowInterstitial(true, SourceOrigin.ACCOUNT)
                        }
                    }
            }
        }

        // Only a Boost reward result dispatches BoostRewardEarned. Super-like rewards get a toast
        // inside the launcher instead.
        val rateCardResultLauncher =
            rememberRateCardResultLauncher(context) {
                vmDispatcher.dispatch(AccountAction2.BoostRewardEarned)
            }
        val settingsResultLauncher = rememberSettingsResultLauncher(onPreferencesUpdated)
        // The lambda reads the state at result time, so the success snackbar is skipped while the
        // view model reports it is loading.
        val editUserResultLauncher =
            rememberEditUserResultLauncher(context, coroutineScope, snackbarHostState) {
                !viewModel.state.value.isLoading
            }

        // Maps each AccountCommand2 subtype to a side effect. Commands of any other type match no
        // branch and are ignored.
        val onCommand: (MviCommand) -> Unit = { command ->
            when (command) {
                is AccountCommand2.UserCommand -> {
                    // The flag from the command chooses which activity shows the profile. Both
                    // open it with the ACCOUNT source origin.
                    if (command.usePhoenixProfileWrapper) {
                        context.startActivity(
                            ProfileWrapperActivity.createIntent(context, command.userId, 0, SourceOrigin.ACCOUNT),
                        )
                    } else {
                        context.startActivity(
                            SingleUserActivity.createUserIdIntent(context, command.userId, SourceOrigin.ACCOUNT),
                        )
                    }
                    // Runs after startActivity so the slide-up transition applies to the launch
                    // just made. It is skipped when the context has no activity.
                    context.findActivity()?.overridePendingTransition(R.anim.slide_in_up, R.anim.fade_out)
                }

                is AccountCommand2.SettingsCommand -> {
                    val title = context.getString(R.string.settings)
                    // Launched for a result so an OK result reaches onPreferencesUpdated through
                    // rememberSettingsResultLauncher.
                    settingsResultLauncher.launch(
                        SettingsActivity.newIntent(context, true, title = title, showBackButton = true),
                    )
                    context.findActivity()?.overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
                }

                is AccountCommand2.EditUserCommand -> {
                    // Launched for a result so a successful save can show the snackbar in
                    // rememberEditUserResultLauncher.
                    editUserResultLauncher.launch(EditUserActivity.newIntent(context))
                    context.findActivity()?.overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
                }

                is AccountCommand2.StickersCommand -> {
                    context.startActivity(StickerSearchActivity.newIntent(context))
                }

                is AccountCommand2.BottomSheetBoostRateCardCommand -> launchBoostRateCard(context, rateCardResultLauncher)

                is AccountCommand2.NotesCommand -> {
                    // Shown only when a fragment manager is available; otherwise the command has
                    // no effect.
                    fragmentActivity?.supportFragmentManager?.let { fragmentManager ->
                        NotesRateCardFragment.show(
                            fragmentManager,
                            command.rateCard,
                            SourceOrigin.ACCOUNT,
                            SourceEvent.NOTES_ACCOUNT_BUTTON_TAPPED,
                        )
                    }
                }

                is AccountCommand2.ShowNotesRateCardError -> buildErrorAlert(context)

                is AccountCommand2.BoostCommand -> launchBoostRateCard(context, rateCardResultLauncher)

                is AccountCommand2.SuperLikeCommand -> launchLikeRateCard(context, rateCardResultLauncher)

                is AccountCommand2.PremiumCommand -> {
                    // Launched without a result launcher, so nothing on this screen reacts to how
                    // the TierOne rate card closes. The same holds for TierTwo and TierThree.
                    RateCardType2.TierOne.launch(
                        context = context,
                        sourceOrigin = SourceOrigin.ACCOUNT,
                        sourceEvent = SourceEvent.PREMIUM_CTA,
                        offerDetailsType = command.offerDetailsType,
                    )
                }

                is AccountCommand2.EliteCommand -> {
                    RateCardType2.TierTwo.launch(
                        context = context,
                        sourceOrigin = SourceOrigin.ACCOUNT,
                        sourceEvent = SourceEvent.ELITE_CTA,
                        offerDetailsType = command.offerDetailsType,
                    )
                }

                is AccountCommand2.TierThreeCommand -> {
                    // Typed as TierBase so the source event is read from the tier's own tierType
                    // instead of being fixed here.
                    val rateCardType: RateCardType2.TierBase = RateCardType2.TierThree
                    rateCardType.launch(
                        context = context,
                        sourceOrigin = SourceOrigin.ACCOUNT,
                        sourceEvent = rateCardType.tierType.sourceEvent,
                        offerDetailsType = command.offerDetailsType,
                    )
                }

                is AccountCommand2.GetVerifiedCommand -> {
                    // maybeShowInterstitial is a suspend call, so it runs in the composition scope
                    // and is cancelled if the destination leaves composition.
                    coroutineScope.launch {
                        selfieViewModel.maybeShowInterstitial(true, SourceOrigin.ACCOUNT)
                    }
                }

                is AccountCommand2.GoToHelpAndSupport -> {
                    // Opens the help-center page with its title and URL resolved from the current
                    // resources.
                    context.startActivity(
                        WebViewActivity.newIntentWithLabel(
                            context,
                            context.getString(R.string.help_center),
                            CarePageUrls.getHelpAndSupportUrl(context.resources),
                            true,
                            false,
                        ),
                    )
                }

                is AccountCommand2.GoToSafetyTips -> {
                    // Opens the safety-center page. Its positional flags differ from the
                    // help-center call above.
                    context.startActivity(
                        WebViewActivity.newIntentWithLabel(
                            context,
                            context.getString(R.string.safety_center),
                            CarePageUrls.getSafetyTipsUrl(context.resources),
                            false,
                            true,
                            true,
                        ),
                    )
                }

                is AccountCommand2.GoToDiscoveryTab -> navController.navigateToRoute(DiscoveryRoute)

                is AccountCommand2.GoToSwlyTab -> navController.navigateToRoute(SwlyRoute)

                is AccountCommand2.GoToInboxTab -> navController.navigateToRoute(InboxRoute)

                is AccountCommand2.GoToCommunities -> {
                    // The screen view is recorded with the current user id before navigation, so
                    // it is logged even though this is not a ScreenViewedEffect.
                    AnalyticsTracker.trackScreenView(identityRepo.getUserId(), EVVETRA_SCREEN_ID)
                    navController.navigate(EvveTraRoute)
                }

                is AccountCommand2.GoToDimensions -> navController.navigate(DimensionsRoute)

                is AccountCommand2.ShowCommunitiesOnboarding -> {
                    // Uses the fragment-transaction helper below, which stacks the onboarding over
                    // the whole activity content.
                    fragmentActivity?.supportFragmentManager?.let { fragmentManager ->
                        showEvveTraOnboarding(fragmentManager)
                    }
                }

                is AccountCommand2.ProfilePausedToast -> {
                    Toast.makeText(context, R.string.account_notice, Toast.LENGTH_LONG).show()
                }

                is AccountCommand2.ShowDramerenHubCommand -> {
                    context.startActivity(DramerenHubActivity.createIntent(context, DramerenSourceOrigin.AccountScreen))
                }

                is AccountCommand2.ShowBoostSelectionSheet -> {
                    // The callback turns the sheet's boolean outcome into one of two actions:
                    // purchased gives BoostRateCardPurchased, anything else gives
                    // BoostRateCardCancelled.
                    fragmentActivity?.supportFragmentManager?.let { fragmentManager ->
                        BoostSelectionBottomSheet.show(
                            BoostSource.ACCOUNT,
                            fragmentManager,
                            SourceOrigin.SETTINGS,
                            SourceEvent.BOOST_DRAWER,
                            false,
                        ) { purchased ->
                            vmDispatcher.dispatch(
                                if (purchased) {
                                    AccountAction2.BoostRateCardPurchased
                                } else {
                                    AccountAction2.BoostRateCardCancelled
                                },
                            )
                        }
                    }
                }

                is AccountCommand2.ShowManualBoostPopup -> {
                    fragmentActivity?.supportFragmentManager?.let { fragmentManager ->
                        ManualBoostPopupDialogFragment.show(fragmentManager) {
                            vmDispatcher.dispatch(AccountAction2.ManualBoostPopupCtaTapped)
                        }
                    }
                }

                is AccountCommand2.ShowBoostActiveSheet -> {
                    // The command's flag chooses between the bottom-sheet fragment and the dialog
                    // fragment, which is shown under its own tag.
                    fragmentActivity?.supportFragmentManager?.let { fragmentManager ->
                        if (command.isRiveBoostEnabled) {
                            BoostActiveBottomSheetFragment.show(fragmentManager)
                        } else {
                            BoostActiveDialogFragment.create().show(fragmentManager, BoostActiveDialogFragment.getTag())
                        }
                    }
                }

                is AccountCommand2.DismissBoostSelectionSheet -> {
                    // Asks the sheet class to close any instance already attached to this fragment
                    // manager.
                    fragmentActivity?.supportFragmentManager?.let { fragmentManager ->
                        BoostSelectionBottomSheet.dismissExisting(fragmentManager)
                    }
                }
            }
        }

        // Given the view model's state and command flow together with onCommand, so emitted
        // commands reach the mapping above. The trailing lambda supplies the selfie-verification
        // status button.
        AiSuggestionsContentView(
            viewModel.state,
            viewModel.commandFlow,
            vmDispatcher,
            {},
            onCommand = onCommand,
        ) { _, _ ->
            SelfieVerificationStatusButton(selfieVerificationStatusState, selfieStatusViewModel)
        }
    }
}

// Shows a confirmation snackbar after the profile editor returns successfully
@Composable
private fun rememberEditUserResultLauncher(
    context: Context,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    shouldRefresh: () -> Boolean,
): ActivityResultLauncher<Intent> =
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && shouldRefresh()) {
            // The snackbar is suspending, so it runs in the composable's scope. The message string
            // is resolved at result time.
            scope.launch {
                snackbarHostState.showSnackbar(message = context.getString(R.string.profile_save_success), duration = SnackbarDuration.Short)
            }
        }
    }

// Only rate cards closed after a played reward video are handled
@Composable
private fun rememberRateCardResultLauncher(
    context: Context,
    onRateCardDone: () -> Unit,
): ActivityResultLauncher<Intent> =
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@rememberLauncherForActivityResult
        // A result with no data intent cannot say which rate card closed, so it is ignored.
        val intent = result.data ?: return@rememberLauncherForActivityResult

        // Results where the flag is missing or false are ignored; only a played reward video
        // continues.
        if (!intent.getBooleanExtra("rewardVideoPlayed", false)) {
            return@rememberLauncherForActivityResult
        }

        // Example: extraType naming Boost calls onRateCardDone, which dispatches
        // BoostRewardEarned. SuperLike shows the reward toast instead.
        when (RateCardType2.fromString(intent.getStringExtra("extraType"))) {
            RateCardType2.Boost -> onRateCardDone()

            RateCardType2.SuperLike -> {
                Toast
                    .makeText(
                        context,
                        R.string.rate_card_super_like_reward_earned_toast,
                        Toast.LENGTH_LONG,
                    ).show()
            }

            else -> {
                // Any other type, including one fromString cannot match, is logged as an error and
                // otherwise ignored.
                Logger.logError(
                    tag = "SwipeApplication",
                    throwable = IllegalStateException(),
                    message = "Unexpected RateCardType",
                )
            }
        }
    }

/**
 * Any non-OK result, such as the user backing out, skips the callback.
 */
@Composable
private fun rememberSettingsResultLauncher(onSettingsDone: () -> Unit): ActivityResultLauncher<Intent> =
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onSettingsDone()
        }
    }

private fun showEvveTraOnboarding(fragmentManager: FragmentManager) {
    // The three flags are passed positionally to the fragment factory.
    val fragment = EvveTraOnboardingFragment.newInstance(false, true, true)

    // Adds the fragment on top of android.R.id.content rather than replacing it. The back-stack
    // entry means a back press removes it, and both the fragment and the entry use the same tag.
    fragmentManager
        .beginTransaction()
        .add(
            android.R.id.content,
            fragment,
            "EvveTraOnboardingFragment",
        ).apply {
            addToBackStack("EvveTraOnboardingFragment")
            commit()
        }
}

/**
 * The dialog is shown right away and not stored in state, so unlike the selfie dialogs it is not
 * dismissed on pause.
 */
private fun buildErrorAlert(context: Context) {
    AlertDialog
        .Builder(context)
        .setTitle(R.string.error_dialog_title)
        .setMessage(context.getString(R.string.error_message_general))
        .setPositiveButton(R.string.button_ok, null)
        .show()
}

/**
 * Launches through the given launcher so the result comes back to rememberRateCardResultLauncher.
 * Both the Promotion and None offer types are requested.
 */
private fun launchBoostRateCard(
    context: Context,
    rateCardResult: ActivityResultLauncher<Intent>,
) {
    RateCardType2.Boost.launch(
        context = context,
        sourceOrigin = SourceOrigin.ACCOUNT,
        sourceEvent = SourceEvent.BOOST_CTA,
        intentLauncher = rateCardResult,
        offerDetailsType = listOf(OfferType.Promotion, OfferType.None),
    )
}

/**
 * Uses the same launcher as Boost. A super-like reward result is handled there with a toast rather
 * than an action.
 */
private fun launchLikeRateCard(
    context: Context,
    rateCardResult: ActivityResultLauncher<Intent>,
) {
    RateCardType2.SuperLike.launch(
        context = context,
        sourceOrigin = SourceOrigin.ACCOUNT,
        sourceEvent = SourceEvent.LIKE_CTA,
        intentLauncher = rateCardResult,
        offerDetailsType = listOf(OfferType.Promotion, OfferType.None),
    )
}
