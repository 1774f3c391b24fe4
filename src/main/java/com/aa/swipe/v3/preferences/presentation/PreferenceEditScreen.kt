/*
 * Draws the edit sheet for one preference from a PreferenceEditState and turns the user's input
 * into PreferencesAction values sent through the ActionDispatcher; the screen keeps no state of
 * its own. It shows a spinner while loading, closes itself when there is nothing to edit, and
 * otherwise picks one of five sheet styles from state.inputType. Taps on items and slider moves
 * are mapped back to a ProfileSettingOption from state.profileSetting before dispatch, and nothing
 * is sent when no option matches. In every style the dealbreaker checkbox dispatches
 * OnDealbreakToggled and the action button dispatches OnApplyFilterClicked, whatever the helper is
 * named.
 */
package com.aa.swipe.v3.preferences.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.aa.swipe.R
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.elvodex.v3.design.components.sheet.ChipSelector
import com.elvodex.v3.design.components.sheet.CoreValues
import com.elvodex.v3.design.components.sheet.RowSelectorWithSubtitle
import com.elvodex.v3.design.components.sheet.SheetActionStyles
import com.elvodex.v3.design.components.sheet.RangeSlider
import com.elvodex.v3.design.components.sheet.SingleSlider
import com.aa.swipe.v3.design.components.sheet.slider.SliderOption
import dispatch.ActionDispatcher
import kotlin.math.abs

/**
 * Stateless: each recomposition redraws from the given state, and changes come back only as a new
 * state after dispatched actions are handled elsewhere.
 */
@Composable
fun PreferenceEditScreen(
    state: PreferenceEditState,
    dispatcher: ActionDispatcher,
    onDismiss: () -> Unit,
) {
    // Loading is checked first, so while loading a None input type does not yet trigger the
    // dismiss.
    if (state.isLoading) {
        Box(Modifier.fillMaxWidth(), Alignment.Center) {
            CircularProgressIndicator()
        }
    } else if (state.inputType == InputType.None) {
        // This runs once as an effect when the input type becomes None, not on every
        // recomposition, and nothing is drawn.
        LaunchedEffect(Unit) {
            // The onDismiss captured here is the one from the effect's first run; because the key
            // is Unit, a new lambda passed on later recompositions does not restart it.
            onDismiss()
        }
    } else {
        // Only advanced preferences get the trailing slot; the CoreValues sheet never receives it.
        val topBarTrailingSlot = if (state.isAdvanced) {
            PreferenceEditScreenSingletons.preferenceEditLambda
        } else {
            null
        }

        // Null when the preference cannot be a dealbreaker; the same value feeds fieldsLabel or
        // checkboxText depending on the sheet style.
        val fieldLabel = if (state.canBeDealbreaker) {
            stringResource(R.string.dealbreaker)
        } else {
            null
        }
        val actionButtonTitle = stringResource(R.string.apply_filter)
        // A null state.title falls back to the good_to_have string; the CoreValues sheet takes no
        // title.
        val title: String = state.title ?: stringResource(R.string.good_to_have)

        // None is already handled above, so its branch below draws nothing.
        when (state.inputType) {
            InputType.RowSelector -> {
                // The row sheet reports the tapped item as a String id, which onRowItemSelected
                // matches against option values.
                SheetActionStyles.RowSelectorWithSubtitle(
                    title = title,
                    subTitle = null,
                    items = state.sheetActionItems,
                    mode = state.selectionMode,
                    onItemSelected = { id ->
                        onRowItemSelected(state, dispatcher, id)
                    },
                    actionButtonTitle = actionButtonTitle,
                    onActionButtonClick = {
                        onRowSelectorFirst(dispatcher)
                    },
                    onCloseClick = onDismiss,
                    fieldsLabel = fieldLabel,
                    isDealbreaker = state.isDealbreaker,
                    onIsDealbreakerChanged = {
                        onRowSelectorSecond(dispatcher)
                    },
                    isActionButtonEnabled = state.isButtonEnabled,
                    topBarTrailingSlot = topBarTrailingSlot,
                )
            }

            // The chip sheet uses the same id lookup as the row sheet, so both dispatch
            // OnOptionToggled with the full option.
            InputType.ChipSelector -> {
                SheetActionStyles.ChipSelector(
                    title = title,
                    items = state.sheetActionItems,
                    onItemSelected = { id ->
                        onChipSelected(state, dispatcher, id)
                    },
                    fieldsLabel = fieldLabel,
                    isDealbreaker = state.isDealbreaker,
                    onIsDealbreakerChanged = {
                        onChipSelectorFirst(dispatcher)
                    },
                    actionButtonTitle = actionButtonTitle,
                    onActionButtonClick = {
                        onChipSelectorSecond(dispatcher)
                    },
                    onCloseClick = onDismiss,
                    isActionButtonEnabled = state.isButtonEnabled,
                    topBarTrailingSlot = topBarTrailingSlot,
                )
            }

            // The slider reports a SliderOption, and only its float value is used, snapped to the
            // nearest profile option before dispatch.
            InputType.SingleSlider -> {
                SheetActionStyles.SingleSlider(
                    title = title,
                    options = state.sliderOptions,
                    selectedValue = state.selectedSliderValue,
                    onValueChange = { option ->
                        onSliderChanged(state, dispatcher, option)
                    },
                    checkboxText = fieldLabel,
                    checkboxChecked = state.isDealbreaker,
                    onCheckboxToggled = {
                        onSingleSliderApply(dispatcher)
                    },
                    buttonText = actionButtonTitle,
                    onButtonClick = {
                        onSingleSliderReset(dispatcher)
                    },
                    onDismiss = onDismiss,
                    buttonEnabled = state.isButtonEnabled,
                    content = topBarTrailingSlot,
                )
            }

            // Each thumb is snapped separately. minStepsBetweenSliders is passed to the slider,
            // and the handler does no check of its own.
            InputType.RangeSlider -> {
                SheetActionStyles.RangeSlider(
                    title = title,
                    options = state.sliderOptions,
                    selectedMinValue = state.selectedMinSliderValue,
                    selectedMaxValue = state.selectedMaxSliderValue,
                    onValuesChange = { minOption, maxOption ->
                        onRangeSliderChanged(state, dispatcher, minOption, maxOption)
                    },
                    checkboxText = fieldLabel,
                    checkboxChecked = state.isDealbreaker,
                    onCheckboxToggled = {
                        onRangeSliderStart(dispatcher)
                    },

                    buttonText = actionButtonTitle,
                    onButtonClick = {
                        onRangeSliderEnd(dispatcher)
                    },
                    onDismiss = onDismiss,
                    buttonEnabled = state.isButtonEnabled,
                    minStepsBetweenSliders = state.minStepsBetweenSliders,
                    content = topBarTrailingSlot,
                )
            }

            // Unlike the other styles, tile clicks dispatch the raw Int id without looking up a
            // ProfileSettingOption.
            InputType.CoreValues -> {
                SheetActionStyles.CoreValues(
                    values = state.coreValues,
                    isCheckboxChecked = state.isDealbreaker,
                    onCheckboxToggled = { onCoreValuesFirst(dispatcher) },
                    buttonEnabled = state.isButtonEnabled,
                    onButtonClick = { onCoreValuesSecond(dispatcher) },
                    onTileClick = { id ->
                        onCoreValuesChanged(dispatcher, id)
                    },
                    onDismiss = onDismiss,
                )
            }

            InputType.None -> {}
        }
    }
}

private fun onCoreValuesChanged(
    dispatch: ActionDispatcher,
    id: Int,
) {
    // No lookup or validation happens here; the id goes straight into the action.
    dispatch.dispatch(PreferencesAction.CoreValueTileClicked(id))
}

private fun onChipSelectorSecond(dispatch: ActionDispatcher) {
    dispatch.dispatch(PreferencesAction.OnApplyFilterClicked)
}

private fun onChipSelectorFirst(dispatch: ActionDispatcher) {
    dispatch.dispatch(PreferencesAction.OnDealbreakToggled)
}

private fun onChipSelected(
    state: PreferenceEditState,
    dispatch: ActionDispatcher,
    id: String,
) {
    // Matches on the option's value as a string, so a value of 3 matches id "3"; an unknown id
    // gives null, and the tap is dropped.
    val option = findOptionById(state, id)
    option?.let { dispatch.dispatch(PreferencesAction.OnOptionToggled(it)) }
}

private fun onRangeSliderEnd(dispatch: ActionDispatcher) {
    dispatch.dispatch(PreferencesAction.OnApplyFilterClicked)
}

private fun onRangeSliderStart(dispatch: ActionDispatcher) {
    dispatch.dispatch(PreferencesAction.OnDealbreakToggled)
}

fun onRangeSliderChanged(
    state: PreferenceEditState,
    dispatch: ActionDispatcher,
    minSelectedOption: SliderOption,
    maxSelectedOption: SliderOption,
) {
    // If profileSetting or its options are null, or the list is empty, both lookups return null
    // and nothing is dispatched. If both thumbs lie nearest the same option, that option is sent
    // as both min and max.
    val minOption = findClosestOption(state, minSelectedOption.value)
    val maxOption = findClosestOption(state, maxSelectedOption.value)
    if (minOption != null && maxOption != null) {
        dispatch.dispatch(
            PreferencesAction.OnRangeSliderValuesChanged(
                minOption,
                maxOption,
            ),
        )
    }
}

/**
 * Wired to the single slider's checkbox, so it toggles the dealbreaker flag.
 */
fun onSingleSliderApply(dispatch: ActionDispatcher) {
    dispatch.dispatch(PreferencesAction.OnDealbreakToggled)
}

fun onSliderChanged(
    state: PreferenceEditState,
    dispatch: ActionDispatcher,
    selectedOption: SliderOption,
) {
    // Example: options 18, 25 and 30 with a slider at 26.4 give distances 8.4, 1.4 and 3.6, so 25
    // is sent. On a tie, minByOrNull keeps the first option in list order.
    val option = findClosestOption(state, selectedOption.value)
    option?.let {
        dispatch.dispatch(PreferencesAction.OnSliderValueChanged(it))
    }
}

private fun onCoreValuesSecond(dispatch: ActionDispatcher) {
    dispatch.dispatch(PreferencesAction.OnApplyFilterClicked)
}

private fun onCoreValuesFirst(dispatch: ActionDispatcher) {
    dispatch.dispatch(PreferencesAction.OnDealbreakToggled)
}

/**
 * Wired to the single slider's button, so it applies the filter.
 */
fun onSingleSliderReset(dispatch: ActionDispatcher) {
    dispatch.dispatch(PreferencesAction.OnApplyFilterClicked)
}

/**
 * Wired to the row selector's action button.
 */
fun onRowSelectorFirst(dispatch: ActionDispatcher) {
    dispatch.dispatch(PreferencesAction.OnApplyFilterClicked)
}

private fun findOptionById(
    state: PreferenceEditState,
    id: String,
): ProfileSettingOption? = state.profileSetting?.options?.firstOrNull { it.value.toString() == id }

// Picks the option whose value lies nearest to the slider value; a missing value counts as 0.
fun findClosestOption(
    state: PreferenceEditState,
    selectedValue: Float,
): ProfileSettingOption? = state.profileSetting?.options?.minByOrNull { abs((it.value?.toFloat() ?: 0f) - selectedValue) }

/**
 * Wired to the row selector's dealbreaker toggle.
 */
private fun onRowSelectorSecond(dispatch: ActionDispatcher) {
    dispatch.dispatch(PreferencesAction.OnDealbreakToggled)
}

private fun onRowItemSelected(
    state: PreferenceEditState,
    dispatch: ActionDispatcher,
    id: String,
) {
    // Same lookup and drop-on-miss as onChipSelected, so a row tap with no matching option sends
    // nothing.
    val option = findOptionById(state, id)
    option?.let {
        dispatch.dispatch(PreferencesAction.OnOptionToggled(it))
    }
}
