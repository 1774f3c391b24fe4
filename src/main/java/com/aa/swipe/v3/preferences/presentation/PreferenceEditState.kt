package com.aa.swipe.v3.preferences.presentation

import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import app.corevalues.selection.CoreValueModel
import com.elvodex.v3.design.components.sheet.SelectionMode
import com.elvodex.v3.design.components.sheet.SheetActionItem
import com.aa.swipe.v3.design.components.sheet.slider.SliderOption
import cu.a_2
import cu.c_2
import cu.e_2
import state.UiState

/**
 * Default values describe the state before a preference has loaded: isLoading is true,
 * preferenceId is -1 and profileSetting is null. Each original* field matches the type of
 * selectedOptions, sliderValue, rangeSliderValues or isDealbreaker. Because this is a data class,
 * equality compares every field, original* fields included.
 */
data class PreferenceEditState(
    val preferenceId: Int = -1,
    val profileSetting: ProfileSetting? = null,
    val selectedOptions: e_2<ProfileSettingOption> = a_2.e(),
    val sliderValue: ProfileSettingOption? = null,
    val rangeSliderValues: Pair<ProfileSettingOption, ProfileSettingOption>? = null,
    val isDealbreaker: Boolean = false,
    val isLoading: Boolean = true,
    val errorMessage: String? = null,

    val originalSelectedOptions: e_2<ProfileSettingOption> = a_2.e(),
    val originalSliderValue: ProfileSettingOption? = null,
    val originalRangeSliderValues: Pair<ProfileSettingOption, ProfileSettingOption>? = null,
    val originalIsDealbreaker: Boolean = false,

    val title: String? = null,
    val inputType: InputType = InputType.None,
    val sheetActionItems: c_2<SheetActionItem> = a_2.a(),
    val selectionMode: SelectionMode = SelectionMode.SINGLE,
    val sliderOptions: c_2<SliderOption> = a_2.a(),
    val selectedSliderValue: SliderOption? = null,
    val selectedMinSliderValue: SliderOption? = null,
    val selectedMaxSliderValue: SliderOption? = null,
    val canBeDealbreaker: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val isAdvanced: Boolean = false,
    val minStepsBetweenSliders: Int = 1,
    val coreValues: c_2<CoreValueModel> = a_2.a(),
    ): UiState()
