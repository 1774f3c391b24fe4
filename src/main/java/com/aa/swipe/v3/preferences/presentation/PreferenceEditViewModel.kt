/*
 * Holds the edit state for one profile preference in a filter sheet: it loads the setting, applies
 * user edits, and saves the result. The setting arrives either by id through the mapper's suspend
 * lookup or from data passed in, and both paths end in applyLoadResult. There, values saved
 * earlier in SavedStateHandle override the loaded ones, and the loaded ones are kept as the
 * originals. Each edit handler recomputes UI fields through the mapper, then compares the new
 * values with those originals to decide whether the apply button is enabled, and copies the edits
 * back into SavedStateHandle. Applying builds selection DTOs, sends analytics, clears the saved
 * edits and saves; only a successful save closes the sheet with an ApplyFilter command.
 */
package com.aa.swipe.v3.preferences.presentation

import analytics.events.AnalyticsEvent
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.preferences.domain.facade.PreferenceEditData
import com.aa.swipe.v3.preferences.domain.facade.PreferenceEditResult
import com.aa.swipe.v3.preferences.domain.facade.PreferenceSettingsMapper
import com.aa.swipe.v3.preferences.domain.facade.ProfileSettingsCache
import com.aa.swipe.v3.preferences.domain.usecase.PreferenceSaveResult
import com.aa.swipe.v3.preferences.domain.usecase.SavePreferencesUseCase
import com.aa.swipe.v3.preferences.toSelectionDtos
import settings.ProfileSettingLogger
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet

/**
 * The persisted edits and the loaded flag live in savedStateHandle under the companion keys, while
 * the originals used for change detection live only in the state.
 */
class PreferenceEditViewModel(
    private val preferenceEditFacade: PreferenceSettingsMapper,
    private val memberManager: MemberBalanceManager,
    private val savePreferenceSettingsUseCase: SavePreferencesUseCase,
    private val preferenceSettingsFacade: ProfileSettingsCache,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<PreferenceEditState, GlobalExternalStateChangeRouter>(
    router = GlobalExternalStateChangeRouter,
    initialState = PreferenceEditState()
) {

    /**
     * Records which entry path last started a load; trackApplyFilters reads it to choose the
     * analytics event. It is not persisted, so a recreated instance starts at false until a load
     * runs.
     */
    private var isQueryMode: Boolean = false

    suspend fun loadSetting(settingId: Int) {
        // The loaded flag lives in savedStateHandle, but a recreated instance starts without a
        // setting in its state, so it fetches again and applyLoadResult reapplies the saved edits.
        if (isLoaded() && state.value.profileSetting != null) return
        // Marks the by-id path so that a later apply reports the discover event.
        isQueryMode = true
        // Clearing the title first means a title present after an Error result is the error
        // message.
        setState(state.value.copy(isLoading = true, title = null))
        when (val result = preferenceEditFacade.getEditResult(settingId)) {
            is PreferenceEditResult.Success -> applyLoadResult(result)
            is PreferenceEditResult.Error -> setState(state.value.copy(isLoading = false, title = result.message))
        }
    }

    fun applyQuery(data: PreferenceEditData) {
        if (isLoaded() && state.value.profileSetting != null) return
        // Marks the data path so that a later apply reports the preferences event.
        isQueryMode = false
        setState(state.value.copy(isLoading = true, title = null))
        // mapToState is called without suspending, so this path updates state in the same call.
        when (val result = preferenceEditFacade.mapToState(data)) {
            is PreferenceEditResult.Success -> applyLoadResult(result)
            is PreferenceEditResult.Error -> setState(state.value.copy(isLoading = false, title = result.message))
        }
    }

    /**
     * Returns true only when the use case reports Success; applySelections uses this to decide
     * whether to send ApplyFilter.
     */
    suspend fun saveSetting(
        setting: ProfileSetting,
        selections: List<ProfileSettingSelectionDTO>,
    ): Boolean {
        setState(state.value.copy(isLoading = true))
        // The dealbreaker flag is taken from the current state, not from the passed setting, so
        // the user's toggle is what gets saved.
        val updatedSetting = setting.copy(
            selections = selections,
            isDealbreaker = state.value.isDealbreaker,
        )
        // The use case takes a list, but only this one edited setting is sent.
        val result = savePreferenceSettingsUseCase.saveSettings(listOf(updatedSetting))
        return when (result) {
            is PreferenceSaveResult.Success -> {
                // Invalidates the cached profile settings once the save succeeds.
                preferenceSettingsFacade.invalidateCache()
                AnalyticsTracker.trackEvent(AnalyticsEvent.PREFERENCES_DISCOVER_STACK_UPDATED)
                true
            }

            is PreferenceSaveResult.Error -> {
                Log.e(TAG, "Failed to save preference: ${result.message}")
                // Puts the error text in the title and ends loading so the sheet shows the
                // failure.
                setState(state.value.copy(isLoading = false, title = result.message))
                false
            }
        }
    }

    fun syncSavedState() {
        val current = state.value
        // Options are stored by their value as strings, because applyLoadResult matches them
        // against option.value.toString() when restoring.
        savedStateHandle.set(KEY_SELECTED_OPTIONS, current.selectedOptions.map { it.value.toString() })
        // This key is written even when there is no slider value (a null entry), so hasSavedState
        // reports saved state after any sync.
        savedStateHandle.set(KEY_SLIDER_VALUE, current.sliderValue?.value?.toString())
        // When the range pair is null, the two range keys are not written, so earlier range
        // entries stay in place.
        current.rangeSliderValues?.let { (min, max) ->
            savedStateHandle.set(KEY_RANGE_SLIDER_MIN, min?.value?.toString())
            savedStateHandle.set(KEY_RANGE_SLIDER_MAX, max?.value?.toString())
        }
        savedStateHandle.set(KEY_IS_DEALBREAKER, current.isDealbreaker)
        // Only the ids of selected core values are kept; the full list is rebuilt from the setting
        // options when restoring.
        val selectedIds = current.coreValues.filter { it.isSelected }.map { it.id }
        savedStateHandle.set(KEY_CORE_VALUES_SELECTIONS, selectedIds)
    }

    /**
     * Checks for any edit key, but not the loaded flag. Every syncSavedState call writes
     * KEY_SELECTED_OPTIONS, so this is true after the first edit until clearSavedState.
     */
    fun hasSavedState(): Boolean {
        return savedStateHandle.contains(KEY_SELECTED_OPTIONS) ||
            savedStateHandle.contains(KEY_SLIDER_VALUE) ||
            savedStateHandle.contains(KEY_RANGE_SLIDER_MIN) ||
            savedStateHandle.contains(KEY_RANGE_SLIDER_MAX) ||
            savedStateHandle.contains(KEY_IS_DEALBREAKER) ||
            savedStateHandle.contains(KEY_CORE_VALUES_SELECTIONS)
    }

    fun clearSavedState() {
        savedStateHandle.remove<List<String>>(KEY_SELECTED_OPTIONS)
        savedStateHandle.remove<String>(KEY_SLIDER_VALUE)
        savedStateHandle.remove<String>(KEY_RANGE_SLIDER_MIN)
        savedStateHandle.remove<String>(KEY_RANGE_SLIDER_MAX)
        savedStateHandle.remove<Boolean>(KEY_IS_DEALBREAKER)
        savedStateHandle.remove<List<Int>>(KEY_CORE_VALUES_SELECTIONS)
        // The loaded flag is removed with the edit keys and then written back as false, so the
        // next loadSetting or applyQuery call passes its guard and loads again.
        savedStateHandle.remove<Boolean>(KEY_HAS_LOADED)
        setHasLoaded(false)
    }

    fun buildSelections(
        setting: ProfileSetting,
        selectedOptions: kotlinx.collections.immutable.ImmutableSet<ProfileSettingOption>,
        sliderValue: ProfileSettingOption?,
        rangeSliderValues: Pair<ProfileSettingOption?, ProfileSettingOption?>?,
    ): List<ProfileSettingSelectionDTO> {
        // Converts the chosen options and slider values of this setting into selection DTOs
        // through the toSelectionDtos extension.
        return setting.toSelectionDtos(selectedOptions, sliderValue, rangeSliderValues)
    }

    /**
     * Returns early while no setting is loaded.
     */
    fun toggleCoreValue(valueId: Int) {
        val setting = state.value.profileSetting ?: return
        val updatedCoreValues = preferenceEditFacade.toggleCoreValue(
            valueId = valueId,
            currentValues = state.value.coreValues,
            maxSelections = setting.maxAllowed ?: Int.MAX_VALUE,
        )
        // Options whose matching core value is selected
        val updatedSelectedOptions = setting.options.filter { option ->
            updatedCoreValues.any { core -> core.id == option.value && core.isSelected }
        }.toImmutableSet()
        // Unlike the other edit handlers, this compares only the options with the originals and
        // requires at least one. Slider, range and dealbreaker are not checked here.
        val newButtonIsEnabled = updatedSelectedOptions.isNotEmpty() &&
            updatedSelectedOptions != state.value.originalSelectedOptions
        setState(
            state.value.copy(
                selectedOptions = updatedSelectedOptions,
                isButtonEnabled = newButtonIsEnabled,
                coreValues = updatedCoreValues,
            )
        )
        syncSavedState()
    }

    /**
     * Returns early while no setting is loaded; maxAllowed is passed through as is, including
     * null.
     */
    fun toggleOption(option: ProfileSettingOption) {
        val setting = state.value.profileSetting ?: return
        val updatedOptions = preferenceEditFacade.toggleSelection(
            option = option,
            currentSelections = state.value.selectedOptions,
            maxAllowed = setting.maxAllowed,
        )
        // Rebuilds the sheet action items for the new selection while keeping the current slider
        // and range values.
        val uiModel = preferenceEditFacade.buildSettingUiModel(
            setting = setting,
            selectedOptions = updatedOptions,
            sliderValue = state.value.sliderValue,
            rangeSliderValues = state.value.rangeSliderValues,
        )
        val hasChanges = hasChanges(updatedOptions, state.value.sliderValue, state.value.rangeSliderValues, state.value.isDealbreaker)
        setState(
            state.value.copy(
                selectedOptions = updatedOptions,
                sheetActionItems = uiModel.sheetActionItems,
                isButtonEnabled = uiModel.isButtonEnabled && hasChanges,
            )
        )
        syncSavedState()
    }

    fun setSliderValue(option: ProfileSettingOption) {
        val setting = state.value.profileSetting ?: return
        // The UI model supplies the display value for the chosen slider option.
        val uiModel = preferenceEditFacade.buildSettingUiModel(
            setting = setting,
            selectedOptions = state.value.selectedOptions,
            sliderValue = option,
            rangeSliderValues = state.value.rangeSliderValues,
        )
        val hasChanges = hasChanges(state.value.selectedOptions, option, state.value.rangeSliderValues, state.value.isDealbreaker)
        setState(
            state.value.copy(
                sliderValue = option,
                selectedSliderValue = uiModel.selectedSliderValue,
                isButtonEnabled = hasChanges,
            )
        )
        syncSavedState()
    }

    fun setRangeSlider(min: ProfileSettingOption, max: ProfileSettingOption) {
        val setting = state.value.profileSetting ?: return
        // The UI model supplies the display values for both ends of the range.
        val uiModel = preferenceEditFacade.buildSettingUiModel(
            setting = setting,
            selectedOptions = state.value.selectedOptions,
            sliderValue = state.value.sliderValue,
            rangeSliderValues = min to max,
        )
        val hasChanges = hasChanges(state.value.selectedOptions, state.value.sliderValue, min to max, state.value.isDealbreaker)
        setState(
            state.value.copy(
                rangeSliderValues = min to max,
                selectedMinSliderValue = uiModel.selectedMinSliderValue,
                selectedMaxSliderValue = uiModel.selectedMaxSliderValue,
                isButtonEnabled = hasChanges,
            )
        )
        syncSavedState()
    }

    /**
     * Unlike the other edit handlers, this has no loaded-setting guard; it flips the flag and
     * checks it against the original.
     */
    fun toggleDealbreaker() {
        val isDealbreaker = !state.value.isDealbreaker
        val hasChanges = hasChanges(state.value.selectedOptions, state.value.sliderValue, state.value.rangeSliderValues, isDealbreaker)
        setState(
            state.value.copy(
                isDealbreaker = isDealbreaker,
                isButtonEnabled = hasChanges,
            )
        )
        syncSavedState()
    }

    suspend fun resetFilters() {
        // Discarding the saved edits before closing means a reopened sheet reloads from the stored
        // setting.
        clearSavedState()
        sendCommand(FilterSheetAction.Close)
    }

    /**
     * Restores edits in the order options, slider, range, core values, dealbreaker. Each restored
     * value replaces the loaded one only when hasSavedState is true.
     */
    fun applyLoadResult(result: PreferenceEditResult.Success) {
        // Values restored from the saved state take precedence over the loaded ones
        val effectiveSelectedOptions = if (hasSavedState()) {
            val savedSelectedValues = savedStateHandle.get<List<String>>(KEY_SELECTED_OPTIONS)
                ?: emptyList()
            // Saved values with no matching option are dropped. For example, saved ["3","5"]
            // against options of value 1 to 5 gives the options of value 3 and 5.
            result.setting.options.filter { it.value.toString() in savedSelectedValues }.toSet()
        } else {
            result.selectedOptions.toSet()
        }

        val effectiveSliderValue = if (hasSavedState()) {
            val savedSliderValue = savedStateHandle.get<String>(KEY_SLIDER_VALUE)
            // A slider key stored as null restores as null, even when the loaded result has a
            // slider value.
            if (savedSliderValue != null) {
                result.setting.options.firstOrNull { it.value.toString() == savedSliderValue }
            } else {
                null
            }
        } else {
            result.sliderValue
        }

        val effectiveRangeSliderValues = if (hasSavedState()) {
            val savedRangeMinValue = savedStateHandle.get<String>(KEY_RANGE_SLIDER_MIN)
            val savedRangeMaxValue = savedStateHandle.get<String>(KEY_RANGE_SLIDER_MAX)
            // Both ends must have been saved. An end whose saved value matches no option becomes
            // null inside the pair, which is not the same as a null pair.
            if (savedRangeMinValue != null && savedRangeMaxValue != null) {
                val min = result.setting.options.firstOrNull { it.value.toString() == savedRangeMinValue }
                val max = result.setting.options.firstOrNull { it.value.toString() == savedRangeMaxValue }
                min to max
            } else {
                null
            }
        } else {
            result.rangeSliderValues
        }

        val savedCoreValueIds = if (hasSavedState()) {
            savedStateHandle.get<List<Int>>(KEY_CORE_VALUES_SELECTIONS) ?: emptyList()
        } else {
            null
        }
        val coreValuesData = savedCoreValueIds?.let { selectedIds ->
            ProfileSettingLogger.toCoreValues(result.setting.options).toMutableList().apply {
                forEachIndexed { index, coreValue ->
                    if (selectedIds.contains(coreValue.id)) {
                        this[index] = coreValue.copy(isSelected = true)
                    }
                }
            }
        }

        // Read directly from the key, not gated by hasSavedState; an absent key falls back to the
        // loaded flag.
        val isDealbreaker = savedStateHandle.get<Boolean>(KEY_IS_DEALBREAKER) ?: result.isDealbreaker

        // Builds an immutable set of the restored options for the UI model; the comparison below
        // with result.selectedOptions uses set equality.
        val immutableSelectedOptions = kotlinx.collections.immutable.persistentSetOf(*effectiveSelectedOptions.toSet().toTypedArray())
        val uiModel = preferenceEditFacade.buildSettingUiModel(
            setting = result.setting,
            selectedOptions = immutableSelectedOptions,
            sliderValue = effectiveSliderValue,
            rangeSliderValues = effectiveRangeSliderValues,
        )

        // Without saved state the button starts disabled. With it, any restored difference from
        // the loaded values enables it, including the set of selected core value ids. The UI
        // model's flag must also agree.
        val updatedButtonEnabled = hasSavedState() && (
            immutableSelectedOptions != result.selectedOptions ||
            effectiveSliderValue != result.sliderValue ||
            effectiveRangeSliderValues != result.rangeSliderValues ||
            isDealbreaker != result.isDealbreaker ||
            coreValuesData?.filter { it.isSelected }?.map { it.id }?.toSet() !=
                result.uiModel.coreValues.filter { it.isSelected }.map { it.id }.toSet()
        )

        setState(
            state.value.copy(
                profileSetting = result.setting,
                selectedOptions = immutableSelectedOptions,
                sliderValue = effectiveSliderValue,
                rangeSliderValues = effectiveRangeSliderValues,
                isDealbreaker = isDealbreaker,
                isLoading = false,
                originalSelectedOptions = result.selectedOptions,
                originalSliderValue = result.sliderValue,
                originalRangeSliderValues = result.rangeSliderValues,
                originalIsDealbreaker = result.isDealbreaker,

                title = result.uiModel.title,
                preferenceId = result.setting.id,
                inputType = result.uiModel.inputType,
                sheetActionItems = uiModel.sheetActionItems,
                selectionMode = result.uiModel.selectionMode,
                sliderOptions = result.uiModel.sliderOptions,
                selectedSliderValue = uiModel.selectedSliderValue,
                selectedMinSliderValue = uiModel.selectedMinSliderValue,
                selectedMaxSliderValue = uiModel.selectedMaxSliderValue,
                canBeDealbreaker = result.uiModel.canBeDealbreaker,
                isButtonEnabled = updatedButtonEnabled && uiModel.isButtonEnabled,
                isAdvanced = result.uiModel.isAdvanced,
                minStepsBetweenSliders = result.uiModel.minStepsBetweenSliders,
                coreValues = coreValuesData?.let { it.toImmutableList() } ?: result.uiModel.coreValues,
            )
        )

        // Set last, so the guards in loadSetting and applyQuery skip reloads only after a full
        // state has been applied.
        setHasLoaded(true)
    }

    /**
     * Compares the candidate values with the originals stored by applyLoadResult. Core value
     * selections are not part of this check.
     */
    fun hasChanges(
        selectedOptions: kotlinx.collections.immutable.ImmutableSet<ProfileSettingOption>,
        sliderValue: ProfileSettingOption?,
        rangeSliderValues: Pair<ProfileSettingOption?, ProfileSettingOption?>?,
        isDealbreaker: Boolean,
    ): Boolean {
        val current = state.value
        return when {
            isDealbreaker != current.originalIsDealbreaker -> true
            selectedOptions != current.originalSelectedOptions -> true
            sliderValue != current.originalSliderValue -> true
            rangeSliderValues != current.originalRangeSliderValues -> true
            else -> false
        }
    }

    fun isLoaded(): Boolean {
        // An absent key counts as not loaded.
        return savedStateHandle.get<Boolean>(KEY_HAS_LOADED) ?: false
    }

    fun setHasLoaded(value: Boolean) {
        savedStateHandle.set(KEY_HAS_LOADED, value)
    }

    override suspend fun handleAction(action: UiAction) {
        // Each known action maps to one handler; any other UiAction is ignored.
        when (action) {
            is PreferencesAction.LoadPreferenceById -> loadSetting(action.settingId)
            is PreferencesAction.PreparePreferenceWithData -> applyQuery(action.data)
            is PreferencesAction.OnCloseClicked -> resetFilters()
            is PreferencesAction.OnOptionToggled -> toggleOption(action.option)
            is PreferencesAction.OnSliderValueChanged -> setSliderValue(action.option)
            is PreferencesAction.OnRangeSliderValuesChanged -> {
                setRangeSlider(action.minOption, action.maxOption)
            }

            is PreferencesAction.OnDealbreakToggled -> toggleDealbreaker()
            is PreferencesAction.OnApplyFilterClicked -> applySelections()
            is PreferencesAction.CoreValueTileClicked -> toggleCoreValue(action.valueId)
            else -> Unit
        }
    }

    suspend fun applySelections() {
        // Returns early while no setting is loaded.
        val setting = state.value.profileSetting ?: return
        val selections = buildSelections(
            setting = setting,
            selectedOptions = state.value.selectedOptions,
            sliderValue = state.value.sliderValue,
            rangeSliderValues = state.value.rangeSliderValues,
        )
        // Analytics are sent before the save, so the apply event is recorded even when the save
        // fails.
        trackApplyFilters(setting, selections)
        // The saved edits are cleared before saving, so they are gone whether or not the save
        // succeeds.
        clearSavedState()
        val success = saveSetting(setting, selections)
        // On failure the sheet stays open with the error title set by saveSetting.
        if (!success) return
        sendCommand(
            FilterSheetAction.ApplyFilter(
                settingId = setting.id,
                selections = selections,
                isDealbreaker = state.value.isDealbreaker
            )
        )
    }

    /**
     * Reports the apply tap with the setting name, the joined selection labels, the dealbreaker
     * flag and whether the filter counts as paid.
     */
    fun trackApplyFilters(
        setting: ProfileSetting,
        selections: List<ProfileSettingSelectionDTO>,
    ) {
        val isAdvancedFiltersEnabled = memberManager.isFeatureEnabled(MemberFeature.AdvancedFilters)
        // A setting counts as paid only when it is advanced and the member has the AdvancedFilters
        // feature.
        val isPaidSetting = setting.isAdvanced && isAdvancedFiltersEnabled
        // Each label uses the value, then the text, then "Unknown". For example, one selection
        // with value 2 and one with only text "Tall" give "2, Tall".
        val selectedLabels = selections.joinToString(", ") { selection ->
            (selection.value ?: selection.text ?: "Unknown").toString()
        }
        val eventParams = mapOf(
            "FilterCategory" to (setting.text ?: "Unknown"),
            "FilterValue" to selectedLabels,
            "IsDealBreakerFlag" to state.value.isDealbreaker.toString(),
            "IsPaid" to isPaidSetting.toString(),
        )
        // A setting loaded by id reports the discover event; one prepared from passed data reports
        // the preferences event.
        val analyticsEvent = if (isQueryMode) {
            AnalyticsEvent.DISCOVER_FILTER_DRAWER_APPLY_CTA_TAPPED
        } else {
            AnalyticsEvent.PREFERENCES_FILTER_DRAWER_APPLY_CTA_TAPPED
        }
        AnalyticsTracker.sendEvent(analyticsEvent, eventParams)
    }

    companion object {
        private const val TAG = "PreferenceEditViewModel"
        /**
         * Each key below is written by syncSavedState or setHasLoaded, read by applyLoadResult,
         * hasSavedState or isLoaded, and removed together in clearSavedState.
         */
        private const val KEY_SELECTED_OPTIONS = "selected_options"
        private const val KEY_SLIDER_VALUE = "slider_value"
        private const val KEY_RANGE_SLIDER_MIN = "range_slider_min"
        private const val KEY_RANGE_SLIDER_MAX = "range_slider_max"
        private const val KEY_IS_DEALBREAKER = "is_dealbreaker"
        private const val KEY_HAS_LOADED = "has_loaded"
        private const val KEY_CORE_VALUES_SELECTIONS = "selected_core_values"
    }

}
