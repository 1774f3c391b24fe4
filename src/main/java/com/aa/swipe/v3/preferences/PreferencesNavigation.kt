/*
 * Registers the Preferences destination and connects its ViewModel to navigation and purchasing.
 * Results coming back from the edit screen are forwarded to the ViewModel as selection updates.
 * Commands from the ViewModel lead to going back, opening the edit screen, or launching the rate
 * card. For the rate card, the setting id is remembered so that a successful purchase reopens that
 * setting's editor. The screen is rendered through AiSuggestionsContentView, which receives the
 * ViewModel's state, its command flow and its dispatcher.
 */
package com.aa.swipe.v3.preferences

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.v3.preferences.domain.facade.PreferenceEditData
import com.aa.swipe.v3.preferences.presentation.PreferenceEvent
import com.aa.swipe.v3.preferences.presentation.PreferenceNavigationEvent
import com.aa.swipe.v3.preferences.presentation.PreferencesViewModel
import com.aa.swipe.v3.preferences.presentation.PreferencesScreen
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher
import com.aa.swipe.mvi.vm.MviCommand
import androidx.navigation.NavController
import kotlinx.coroutines.launch

/**
 * Navigation extension function for the Preferences screen.
 */
fun NavGraphBuilder.preferencesRoute(
    navController: NavController,
    onNavigateBack: () -> Unit
) {
    // The destination is typed by PreferencesRoute. The ViewModel is obtained through Hilt for
    // this back stack entry.
    composable<PreferencesRoute> {
        val viewModel = hiltViewModel<PreferencesViewModel>()

        // Tracks which settingId the user was trying to edit when they navigated to
        // purchase. Null when no purchase flow is in progress.
        val pendingUpgradeSettingId = remember { mutableStateOf<Int?>(null) }
        // The current context is captured here because the rate card launch needs it.
        val context = LocalContext.current

        // Receives results from the edit screen
        PreferenceEditRouteResult(navController) { result ->
            // Forward the edited selections to the ViewModel
            viewModel.viewModelScope.launch {
                // The update runs in viewModelScope, so it is tied to the ViewModel's lifetime
                // rather than to this composition.
                viewModel.dispatch(
                    PreferenceEvent.UpdatePreferenceSelections(
                        settingId = result.settingId,
                        selections = result.selections,
                        isDealbreaker = result.isDealbreaker
                    )
                )
            }
        }

        // After a successful purchase, automatically navigate to the pending edit screen
        // so the user doesn't have to tap the preference a second time.
        val purchaseLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { activityResult ->
                if (activityResult.resultCode == Activity.RESULT_OK &&
                    activityResult.data?.getBooleanExtra("purchaseSuccessfulParameter", false) == true
                ) {
                    // The flow continues only if an id was recorded. It is cleared after
                    // navigating so a later result cannot reopen the same editor. A failed or
                    // cancelled purchase leaves the id in place until the next rate card launch
                    // overwrites it.
                    pendingUpgradeSettingId.value?.let { settingId ->
                        navController.navigateToPreferenceEdit(settingId)
                        pendingUpgradeSettingId.value = null
                    }
                }
            }
        )

        // Handle side effects via lambda callback
        val onCommand: (MviCommand) -> Unit = { command ->
            when (command) {
                is PreferenceNavigationEvent.NavigateBack -> {
                    // Leaving the screen is handed to the caller's callback.
                    onNavigateBack()
                }

                is PreferenceNavigationEvent.NavigateToDetail -> {
                    // When the full setting is present, the editor receives its current selections
                    // and dealbreaker flag, with a null flag sent as false. Otherwise only the id
                    // is passed.
                    command.setting?.let { setting ->
                        // Navigate with the setting object
                        navController.navigateToPreferenceEditWithData(
                            PreferenceEditData(
                                setting = setting,
                                currentSelections = setting.selections,
                                isDealbreaker = setting.isDealbreaker ?: false
                            )
                        )
                    } ?: run {
                        // Fall back to the settingId
                        navController.navigateToPreferenceEdit(command.settingId)
                    }
                }

                is PreferenceNavigationEvent.GoToPlatinumRateCard -> {
                    // The id must be stored before launching, because purchaseLauncher's onResult
                    // reads it when the activity returns.
                    pendingUpgradeSettingId.value = command.settingId
                    // purchaseLauncher is passed as the intent launcher, so the purchase result
                    // comes back to the onResult handler above.
                    RateCardType2.TierThree.launch(
                        context = context,
                        sourceOrigin = SourceOrigin.PREFERENCES,
                        sourceEvent = command.sourceEvent,
                        intentLauncher = purchaseLauncher,
                    )
                }
            }
        }

        // The fourth argument dispatches LoadPreferences, and commands are routed to onCommand.
        // PreferencesScreen receives the current state value and the event dispatcher supplied by
        // this wrapper.
        AiSuggestionsContentView(
            viewModel.state,
            viewModel.commandFlow,
            viewModel.toActionDispatcher(),
            { viewModel.dispatch(PreferenceEvent.LoadPreferences) },
            onCommand = onCommand
        ) { state, onEvent ->
            PreferencesScreen(state = state.value, dispatcher = onEvent)
        }
    }
}
