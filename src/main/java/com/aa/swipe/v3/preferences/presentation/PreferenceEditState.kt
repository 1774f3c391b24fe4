/*
 * Immutable screen state for editing one profile preference, extending UiState. Each editable
 * value (selected options, single slider value, range pair, dealbreaker flag) has a same-typed
 * original counterpart, so the two can be compared to tell whether anything changed. The remaining
 * fields carry what the sheet shows: title, input type, action items, selection mode, slider
 * options and picks. All collections are kotlinx immutable types, so a copy() never shares a
 * mutable collection with an earlier state.
 */
package com.aa.swipe.v3.preferences.presentation

import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import app.corevalues.selection.CoreValueModel
import com.elvodex.v3.design.components.sheet.SelectionMode
import com.elvodex.v3.design.components.sheet.SheetActionItem
import com.aa.swipe.v3.design.components.sheet.slider.SliderOption
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import app.base.viewmodel.UiState

/**
 * With no arguments this describes a loading state: isLoading is true, preferenceId is -1, there
 * is no setting and nothing is selected. In the range pair, either end can be null on its own, and
 * a null pair means no range was set.
 */
data class PreferenceEditState(
    val preferenceId: Int = -1,
    val profileSetting: ProfileSetting? = null,
    val selectedOptions: ImmutableSet<ProfileSettingOption> = persistentSetOf(),
    val sliderValue: ProfileSettingOption? = null,
    val rangeSliderValues: Pair<ProfileSettingOption?, ProfileSettingOption?>? = null,
    val isDealbreaker: Boolean = false,
    val isLoading: Boolean = true,
    val errorMessage: String? = null,

    val originalSelectedOptions: ImmutableSet<ProfileSettingOption> = persistentSetOf(),
    val originalSliderValue: ProfileSettingOption? = null,
    val originalRangeSliderValues: Pair<ProfileSettingOption?, ProfileSettingOption?>? = null,
    val originalIsDealbreaker: Boolean = false,

    val title: String? = null,
    val inputType: InputType = InputType.None,
    val sheetActionItems: ImmutableList<SheetActionItem> = persistentListOf(),
    val selectionMode: SelectionMode = SelectionMode.SINGLE,
    val sliderOptions: ImmutableList<SliderOption> = persistentListOf(),
    val selectedSliderValue: SliderOption? = null,
    val selectedMinSliderValue: SliderOption? = null,
    val selectedMaxSliderValue: SliderOption? = null,
    val canBeDealbreaker: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val isAdvanced: Boolean = false,
    val minStepsBetweenSliders: Int = 1,
    val coreValues: ImmutableList<CoreValueModel> = persistentListOf(),
    ): UiState()
