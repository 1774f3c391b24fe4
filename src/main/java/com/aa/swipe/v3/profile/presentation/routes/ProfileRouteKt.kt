/*
 * Connects the profile screen to Compose navigation and turns the view model's one-off commands
 * into back navigation, activity launches, dialogs and fragment transactions. profileRoute
 * registers the destination, creates launchers whose results go back to ProfileViewModel through
 * its dispatcher, and renders ProfileScreen. ProfileRouteResponse is the reading side: it collects
 * the ProfileResult that the NavigateBack command writes into saved state under the
 * "ProfileResult" key, so that key string has to match in both places. Between a quality command
 * and the quality decision response, selectedIds holds the pending profile quality step ids.
 */
package com.aa.swipe.v3.profile.presentation.routes

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.commit
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.aa.swipe.capturecurrentlyinto.view.capturecurrentlyintoview.CaptureDordaRiaFragment
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.photo.PhotoActivity
import com.aa.swipe.v3.attention.presentation.AttentionActivity
import com.aa.swipe.v3.attention.presentation.rememberActivityResultForAttention
import com.aa.swipe.v3.common.util.ModerationDialogs
import com.aa.swipe.v3.ext.findActivity
import com.aa.swipe.v3.ext.findFragmentActivity
import com.aa.swipe.v3.ext.finishActivity
import com.aa.swipe.v3.navigation.ScreenViewedEffect
import com.aa.swipe.v3.navigation.LocalTopLevelNavController
import com.aa.swipe.v3.navigation.rememberRouteEntryPoint
import com.aa.swipe.v3.onboarding.presentation.OnboardingActivity
import com.aa.swipe.v3.profile.presentation.view.ProfileScreen
import com.aa.swipe.v3.profile.presentation.viewmodel.ProfileEvent
import com.aa.swipe.v3.profile.presentation.viewmodel.ProfileScreenAction
import com.aa.swipe.v3.profile.presentation.viewmodel.ProfileViewModel
import com.aa.swipe.v3.profilequality.presentation.ProfileQualityDecision
import com.aa.swipe.v3.profilequality.presentation.ProfileQualityDecisionRouteResponse
import com.aa.swipe.mvi.vm.MviCommand
import kotlinx.coroutines.flow.filterNotNull
import mvi.AiSuggestionsContentView
import mvi.dispatcher
import com.aa.swipe.rate_card.SourceOrigin
import sticker.launchStickerDetails

/**
 * Serves as the screen-viewed identifier and also as the name of the fragment back stack entry
 * pushed for the capture screen.
 */
private const val PROFILE_SCREEN_ID = "ProfileScreen"

// Delivers a result left by the profile screen on the current back stack entry, then clears it.
@Composable
fun ProfileRouteResponse(onResult: (ProfileResult) -> Unit) {
    // The collector below runs for as long as the effect does, so it reads the newest onResult
    // through this state instead of keeping the lambda it captured at launch.
    val callbackUpdatedState = rememberUpdatedState(onResult)
    val navController = LocalTopLevelNavController.current
    // The effect is keyed only on the controller, so the back stack entry is looked up once when
    // the effect starts and again only if the controller changes.
    LaunchedEffect(navController) {
        // The flow starts at null, and filterNotNull makes the collector react only when a real
        // result has been stored.
        navController.currentBackStackEntry
            ?.savedStateHandle
            ?.getStateFlow<ProfileResult?>(
                key = "ProfileResult",
                initialValue = null,
            )?.filterNotNull()
            ?.collect { result ->
                callbackUpdatedState.value.invoke(result)
                // A StateFlow hands its latest value to each new collector, so the value is reset
                // to null after delivery to keep a later collection from receiving the same result
                // again.
                navController.currentBackStackEntry?.savedStateHandle?.set(key = "ProfileResult", value = null)
            }
    }
}

/**
 * onNavigateBack runs after NavigateBack has stored its result, and also when the attention modal
 * closes while the profile deck is empty.
 */
fun NavGraphBuilder.profileRoute(
    navController: NavController,
    onNavigateBack: () -> Unit,
) {
    composable<ProfileRoute> { backStackEntry ->
        val args: ProfileRoute = backStackEntry.toRoute()
        val viewModel = hiltViewModel<ProfileViewModel>()
        val context = LocalContext.current
        val routeEntryPoint = rememberRouteEntryPoint()
        val activityResultRouter = routeEntryPoint.activityResultRouter

        ScreenViewedEffect(screen = PROFILE_SCREEN_ID)

        // Holds the profile quality step ids until the quality decision arrives, and null means
        // none are pending.
        val selectedIds = remember { mutableStateOf<List<Int>?>(null) }
        // This launcher goes to the paywall as its intentLauncher. Its results go to the activity
        // result router, where a rewind result dispatches OnRewindClicked and an interstitial
        // result does nothing.
        val routerLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                activityResultRouter.dispatchResult(result, onRewind = {
                    viewModel.dispatcher.dispatch(ProfileScreenAction.OnRewindClicked)
                }, onInterstitial = {})
            }
        // When the attention modal returns, a deck that still has profiles gets the response. An
        // empty deck leaves the screen, since there is nothing to show.
        val attentionLauncher =
            rememberActivityResultForAttention { response ->
                if (viewModel.state.value.profileDeck.isNotEmpty()) {
                    viewModel.dispatcher.dispatch(
                        ProfileScreenAction.OnAttentionModalFinished(response),
                    )
                } else {
                    onNavigateBack()
                }
            }
        // Confirmed sends the stored ids and then clears them. Dismissed clears them before
        // dispatching. Unnecessary leaves the pending ids as they are.
        ProfileQualityDecisionRouteResponse { response ->
            when (response.result) {
                ProfileQualityDecision.Confirmed -> {
                    viewModel.dispatcher.dispatch(ProfileScreenAction.ProfileQualityPromptConfirmed(selectedIds.value))
                    selectedIds.value = null
                }
                ProfileQualityDecision.Dismissed -> {
                    selectedIds.value = null
                    viewModel.dispatcher.dispatch(ProfileScreenAction.ProfileQualityPromptDismissed)
                }
                ProfileQualityDecision.Unnecessary -> Unit
            }
        }

        // Command types with no branch here fall through to the else branch and are ignored.
        val onCommand: (MviCommand) -> Unit = { command ->
            when (command) {
                is ProfileEvent.NavigateBack -> {
                    // The result is stored before navigating back, so the previous entry already
                    // has it when it resumes. If there is no previous entry, nothing is stored.
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        key = "ProfileResult",
                        value =
                            ProfileResult(
                                command.decision,
                                command.user?.id,
                                command.didVoteInSession,
                                command.wasLastVisibleProfile,
                            ),
                    )
                    onNavigateBack()
                }

                is ProfileEvent.NavigateToAttentionModal -> {
                    // The blur is added only when the hosting activity is a BaseSwipeActivity,
                    // while the modal launches either way.
                    val activity = context.findActivity()
                    (activity as? BaseSwipeActivity)?.addBlur()
                    attentionLauncher.launch(AttentionActivity.newIntent(context))
                }

                is ProfileEvent.ResolveProfileQualityFlow -> {
                    // The ids are set, sent right away with the same action the Confirmed decision
                    // uses, and then cleared, so no decision response is awaited.
                    selectedIds.value = command.profileQualityStepIds
                    viewModel.dispatcher.dispatch(ProfileScreenAction.ProfileQualityPromptConfirmed(selectedIds.value))
                    selectedIds.value = null
                }

                is ProfileEvent.NavigateToOnboardingProfileCompletion -> {
                    // Onboarding opens in edit mode with the given step ids, and then the hosting
                    // activity finishes, so this screen is not returned to.
                    context.startActivity(OnboardingActivity.newIntent(context, isMainActivityHostEditMode = true, stepIds = command.profileQualityStepIds))
                    context.finishActivity()
                }

                is ProfileEvent.ShowReportDialog -> {
                    // If the context has no FragmentActivity, no dialog is shown. A report with no
                    // detail sends an empty string, a missing report type sends 0, and
                    // isConnection comes from the command rather than the report.
                    context
                        .findFragmentActivity()
                        ?.supportFragmentManager
                        ?.let { supportFragmentManager ->
                            ModerationDialogs.showReportDialog(supportFragmentManager, command.userId) { report ->
                                viewModel.dispatcher.dispatch(
                                    ProfileScreenAction.OnReportConfirmation(
                                        report.userId,
                                        report.concern.detail.orEmpty(),
                                        report.concern.reportType ?: 0,
                                        command.isConnection,
                                    ),
                                )
                            }
                        }
                }

                is ProfileEvent.ShowBlockDialog -> {
                    // On confirmation, the command's userId is sent back to the view model.
                    ModerationDialogs.showBlockConfirmDialog(context, command.username) {
                        viewModel.dispatcher.dispatch(
                            ProfileScreenAction.OnBlockConfirmation(command.userId),
                        )
                    }
                }

                is ProfileEvent.NavigateToStickerDetails -> command.launchStickerDetails(context)

                is ProfileEvent.ShowPaywall -> {
                    // The rate card type launches its own paywall, and results come back through
                    // routerLauncher to the rewind handling above.
                    command.rateCardType.launch(
                        context = context,
                        sourceOrigin = command.sourceOrigin,
                        sourceEvent = command.sourceEvent,
                        intentLauncher = routerLauncher,
                        user = command.selfUserProfile,
                    )
                }

                is ProfileEvent.NavigateToCaptureDordaRia -> {
                    // If no FragmentActivity is found, the null-safe chain skips the transaction.
                    val supportFragmentManager = context.findFragmentActivity()?.supportFragmentManager
                    supportFragmentManager?.commit {
                        // The fragment is added on top of the activity's root content view, and
                        // the list is copied into an ArrayList for newInstance.
                        add(
                            android.R.id.content,
                            CaptureDordaRiaFragment.newInstance(ArrayList(command.dordaRiaList)),
                        )
                        // Adding to the back stack means the back press pops this fragment and
                        // shows the profile screen again.
                        addToBackStack(PROFILE_SCREEN_ID)
                    }
                }

                is ProfileEvent.NavigateToFullScreenPhoto -> {
                    // The photo opens as a separate activity built from the command's URL.
                    val intent = PhotoActivity.createIntent(context, command.photoUrl)
                    context.startActivity(intent)
                }

                else -> {}
            }
        }
        // In onStart, missing route arguments fall back to "", 0 and "UNKNOWN".
        // SourceOrigin.valueOf throws IllegalArgumentException for any string that is not one of
        // its constant names.
        AiSuggestionsContentView(
            state = viewModel.state,
            commands = viewModel.commandFlow,
            dispatcher = viewModel.dispatcher,
            onStart = { viewModel.dispatcher.dispatch(ProfileScreenAction.Initialize(args.userId ?: "", args.sortOrder ?: 0, SourceOrigin.valueOf(args.sourceOrigin ?: "UNKNOWN"))) },
            onCommand = onCommand,
        ) { state, dispatcher ->
            ProfileScreen(state = state, dispatcher = dispatcher::dispatch)
        }
    }
}
