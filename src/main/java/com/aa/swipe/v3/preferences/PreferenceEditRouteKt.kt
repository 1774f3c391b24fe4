/*
 * Provides a Compose Navigation dialog destination for editing one profile preference, two ways to
 * open it, and a way for the caller to receive its result. A caller either passes only a setting
 * id or first stores the full setting, selections and dealbreaker flag in its own back-stack
 * entry's SavedStateHandle. The dialog reads that entry as its previous entry and, when its view
 * starts, dispatches either a prepare-with-data action or a load-by-id action. Close and apply
 * commands from the view model either finish the hosting Activity with an Intent result (older
 * navigation) or write the result into the previous entry's SavedStateHandle and pop the dialog.
 * PreferenceEditRouteResult observes that key on the caller's side.
 */
package com.aa.swipe.v3.preferences

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.v3.ext.findActivity
import com.aa.swipe.v3.preferences.domain.facade.PreferenceEditData
import com.aa.swipe.v3.preferences.presentation.FilterSheetAction
import com.aa.swipe.v3.preferences.presentation.PreferenceEditViewModel
import com.aa.swipe.v3.preferences.presentation.PreferenceEditScreen
import com.aa.swipe.v3.preferences.presentation.PreferencesAction
import com.aa.swipe.mvi.vm.MviCommand
import mvi.AiSuggestionsContentView
import mvi.dispatcher
import java.util.ArrayList
import kotlinx.coroutines.flow.filterNotNull

/**
 * Shared by both result paths: it is the Intent extra name in the Activity flow and the
 * SavedStateHandle key observed by PreferenceEditRouteResult.
 */
internal const val PREFERENCE_EDIT_RESULT = "com.aa.swipe.v3.preferences#PreferenceEditRoute.result"
private const val PREFERENCE_EDIT_SETTING = "com.aa.swipe.v3.preferences#PreferenceEditRoute.setting"
private const val PREFERENCE_EDIT_SELECTIONS = "com.aa.swipe.v3.preferences#PreferenceEditRoute.selections"
private const val PREFERENCE_EDIT_IS_DEALBREAKER = "com.aa.swipe.v3.preferences#PreferenceEditRoute.isDealbreaker"

/**
 * Delivers a result left in the current back-stack entry's SavedStateHandle
 * to [callback] and clears it afterwards.
 */
@Composable
fun PreferenceEditRouteResult(
    navController: NavController,
    callback: (PreferenceEditResult) -> Unit
) {
    // The long-running collector always calls the latest callback, so a new lambda on
    // recomposition does not restart the effect.
    val callbackUpdatedState = rememberUpdatedState(callback)
    // Keyed only on navController, so collection restarts only when the controller instance
    // changes.
    LaunchedEffect(navController) {
        // This is the entry that is current when the effect starts; results reach it only if it is
        // the entry the dialog sees as previousBackStackEntry.
        val handle = navController.currentBackStackEntry?.savedStateHandle
        // The initial null is filtered out, and ResultCollector resets the key to null after each
        // delivery, so each result is handed over once; collect suspends until the effect leaves
        // composition.
        handle?.getStateFlow<PreferenceEditResult?>(PREFERENCE_EDIT_RESULT, null)
            ?.filterNotNull()
            ?.collect(ResultCollector(callbackUpdatedState, navController))
    }
}

fun NavController.navigateToPreferenceEdit(settingId: Int) {
    // Drop data left by an earlier navigateToPreferenceEditWithData so the destination loads by id.
    currentBackStackEntry?.savedStateHandle?.apply {
        remove<ProfileSetting>(PREFERENCE_EDIT_SETTING)
        remove<ArrayList<ProfileSettingSelectionDTO>>(PREFERENCE_EDIT_SELECTIONS)
        remove<Boolean>(PREFERENCE_EDIT_IS_DEALBREAKER)
    }
    navigate(PreferenceEditRoute(settingId))
}

/**
 * Stores the full preference data in the current back-stack entry's
 * SavedStateHandle before navigating, so the destination does not need to
 * load the preference by id.
 */
fun NavController.navigateToPreferenceEditWithData(
    data: PreferenceEditData
) {
    // With no current entry nothing is stored, and the destination falls back to loading by the
    // setting id.
    val handle = currentBackStackEntry?.savedStateHandle
    handle?.apply {
        set(PREFERENCE_EDIT_SETTING, data.setting)
        set(PREFERENCE_EDIT_SELECTIONS, ArrayList(data.currentSelections))
        set(PREFERENCE_EDIT_IS_DEALBREAKER, data.isDealbreaker)
    }
    navigate(PreferenceEditRoute(data.setting.id))
}

fun NavGraphBuilder.preferenceEditRoute(navController: NavController) {
    // Because this is a dialog destination, the caller's entry stays beneath it on the back stack
    // and is the previousBackStackEntry read below.
    dialog<PreferenceEditRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<PreferenceEditRoute>()

        // hiltViewModel scopes the view model to this dialog's back-stack entry.
        val viewModel = hiltViewModel<PreferenceEditViewModel>()

        val context = LocalContext.current

        // Read the data stored by the caller in the previous back-stack entry's
        // SavedStateHandle; without it the preference is loaded by id.
        val previousHandle = navController.previousBackStackEntry?.savedStateHandle
        val setting = previousHandle?.get<ProfileSetting>(PREFERENCE_EDIT_SETTING)
        // The stored ArrayList is read back with the same type it was saved as, then converted to
        // a read-only List for PreferenceEditData.
        val selections = previousHandle?.get<ArrayList<ProfileSettingSelectionDTO>>(PREFERENCE_EDIT_SELECTIONS)?.toList()
        val isDealbreaker = previousHandle?.get<Boolean>(PREFERENCE_EDIT_IS_DEALBREAKER)

        AiSuggestionsContentView(
            state = viewModel.state,
            commands = viewModel.commandFlow,
            dispatcher = viewModel.dispatcher,
            onStart = {
                if (setting != null && selections != null && isDealbreaker != null) {
                    viewModel.dispatch(
                        PreferencesAction.PreparePreferenceWithData(
                            PreferenceEditData(
                                setting = setting,
                                currentSelections = selections,
                                isDealbreaker = isDealbreaker
                            )
                        )
                    )
                } else {
                    viewModel.dispatch(PreferencesAction.LoadPreferenceById(route.settingId))
                }
            },
            onCommand = { command ->
                handleCommand(route.fromOldNavigation, context, navController, command)
            },
            content = { state, onAction ->
                PreferenceEditScreen(state.value, onAction) {
                    // Closing is sent to the view model as an action rather than popping here;
                    // navigation itself happens only in handleCommand.
                    onAction.dispatch(PreferencesAction.OnCloseClicked)
                }
            }
        )
    }
}

/**
 * fromOldNavigation chooses between finishing the hosting Activity and popping the NavController
 * back stack; commands other than Close and ApplyFilter are ignored.
 */
private fun handleCommand(
    fromOldNavigation: Boolean,
    context: Context,
    navController: NavController,
    command: MviCommand
) {
    when (command) {
        is FilterSheetAction.Close -> {
            if (fromOldNavigation) {
                // If no Activity is found, the let block is skipped and nothing closes.
                context.findActivity()?.let {
                    it.setResult(Activity.RESULT_CANCELED)
                    it.finish()
                }
            } else {
                navController.popBackStack()
            }
        }

        is FilterSheetAction.ApplyFilter -> {
            if (fromOldNavigation) {
                context.findActivity()?.let {
                    val resultIntent = Intent().apply {
                        // The extra uses the same key as the SavedStateHandle path, and selections
                        // are copied into an ArrayList in both paths.
                        putExtra(PREFERENCE_EDIT_RESULT, PreferenceEditResult(
                            settingId = command.settingId,
                            selections = ArrayList(command.selections),
                            isDealbreaker = command.isDealbreaker
                        ))
                    }
                    it.setResult(Activity.RESULT_OK, resultIntent)
                    it.finish()
                }
            } else {
                // The result is written before popping, so it is already in the caller's entry
                // when that entry becomes current; if there is no previous entry, the result is
                // dropped but the pop still runs.
                navController
                    .previousBackStackEntry
                    ?.savedStateHandle
                    ?.set(PREFERENCE_EDIT_RESULT, PreferenceEditResult(
                        settingId = command.settingId,
                        selections = ArrayList(command.selections),
                        isDealbreaker = command.isDealbreaker
                    ))

                navController.popBackStack()
            }
        }

        else -> Unit
    }
}
