package com.aa.swipe.v3.preferences.domain.facade

import com.elvodex.v3.design.components.sheet.SelectionMode
import com.elvodex.v3.design.components.sheet.SheetActionItem
import com.aa.swipe.v3.design.components.sheet.slider.SliderOption
import com.aa.swipe.v3.preferences.presentation.InputType
import app.corevalues.selection.CoreValueModel

/**
 * UI model for preference edit state
 */
data class PreferenceEditUiModel(
    val title: String? = null,
    val inputType: InputType = InputType.None,
    val sheetActionItems: kotlinx.collections.immutable.ImmutableList<SheetActionItem> = kotlinx.collections.immutable.persistentListOf(),
    val selectionMode: SelectionMode = SelectionMode.SINGLE,
    val sliderOptions: kotlinx.collections.immutable.ImmutableList<SliderOption> = kotlinx.collections.immutable.persistentListOf(),
    val selectedSliderValue: SliderOption? = null,
    val selectedMinSliderValue: SliderOption? = null,
    val selectedMaxSliderValue: SliderOption? = null,
    val canBeDealbreaker: Boolean = false,
    val isButtonEnabled: Boolean = true,
    val isAdvanced: Boolean = false,
    val minStepsBetweenSliders: Int = 1,
    val coreValues: kotlinx.collections.immutable.ImmutableList<CoreValueModel> = kotlinx.collections.immutable.persistentListOf(),
)
