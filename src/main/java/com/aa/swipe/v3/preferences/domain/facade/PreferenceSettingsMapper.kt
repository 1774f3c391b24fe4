/*
 * Turns a profile setting and its current selections into an edit result for a preference editor,
 * carrying the matched options, slider values and a UI model, and also applies selection toggles.
 * getEditResult reads the setting from the cache or, failing that, from the full settings list
 * after localizing it with LocalizedSettingsMapper. mapSetting then runs ProfileSettingTranslator
 * over the setting, matches selections to options by value and passes everything to
 * buildSettingUiModel, which branches on the input type. toggleSelection and toggleCoreValue build
 * new immutable collections from their inputs and leave those inputs untouched.
 */
package com.aa.swipe.v3.preferences.domain.facade

import profile.format.FutureVisionAttribute
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingInputType
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.elvodex.v3.design.components.sheet.SelectionMode
import com.elvodex.v3.design.components.sheet.SheetActionItem
import com.aa.swipe.v3.design.components.sheet.slider.SliderOption
import com.aa.swipe.v3.preferences.domain.usecase.LocalizedSettingsMapper
import com.aa.swipe.v3.preferences.presentation.InputType
import app.corevalues.selection.CoreValueModel
import profile.mapping.EmojiCodeConverter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import app.profile2.ProfileSettingTranslator

/**
 * Domain-layer facade for mapping ProfileSetting data and updating selections
 * within the context of the Preference Editor.
 */
class PreferenceSettingsMapper(
    private val preferenceSettingsFacade: ProfileSettingsCache,
    private val translateSeekGenderOptionsUseCase: LocalizedSettingsMapper,
    private val translateReligionOptionsUseCase: ProfileSettingTranslator
) {

    /**
     * Fetches and translates the settings to the selected state model.
     */
    suspend fun getEditResult(settingId: Int): PreferenceEditResult {
        // 1. Try to get the setting by id from the facade
        val cached = preferenceSettingsFacade.getSettingById(settingId)
        // A cache hit uses the setting's own stored selections, and a null dealbreaker flag counts
        // as false.
        if (cached != null) {
            return mapSetting(cached, cached.selections, cached.isDealbreaker ?: false)
        }

        // 2. Fallback: search the full settings list if the lookup returned nothing
        val source = findProfileSetting(settingId)
        // The fallback result is built exactly like the cache hit, from the found setting's stored
        // selections and dealbreaker flag.
        return if (source != null) {
            mapSetting(source, source.selections, source.isDealbreaker ?: false)
        } else {
            // Also reached when getSettings fails, because findProfileSetting turns an Error
            // result into null, so a load failure and a missing id give the same message.
            PreferenceEditResult.Error("Preference not found")
        }
    }

    /**
     * The whole list is localized before searching, and find returns the first setting with a
     * matching id if ids repeat.
     */
    suspend fun findProfileSetting(settingId: Int): ProfileSetting? {
        return when (val settingsResult = preferenceSettingsFacade.getSettings()) {
            is SettingsResult.Success -> {
                // Translate seek-gender options before looking up the setting
                val localizedSettings = translateSeekGenderOptionsUseCase.localizeOptions(settingsResult.settings)
                localizedSettings.find { it.id == settingId }
            }
            is SettingsResult.Error -> null
        }
    }

    /**
     * Unlike getEditResult, this takes selections and the dealbreaker flag from the caller rather
     * than from the setting, so an edit in progress can be re-rendered.
     */
    fun mapToState(data: PreferenceEditData): PreferenceEditResult {
        return mapSetting(data.setting, data.currentSelections, data.isDealbreaker)
    }

    fun mapSetting(
        setting: ProfileSetting,
        selections: List<ProfileSettingSelectionDTO>,
        isDealbreaker: Boolean
    ): PreferenceEditResult {
        // Selections are matched against the translated setting's options, so the option objects
        // in the result come from the translated setting; toggleSelection and the UI isSelected
        // flags later rely on set membership against these same objects.
        val translated = translateReligionOptionsUseCase.translateSettings(setting)

        // Compute selected options by matching selection values
        val selectedOptionsList = translated.options.filter { option ->
             selections.any { it.value == option.value }
        }

        // Matching is by value only. With selection values [2, 5] and option values 1 to 5,
        // options 2 and 5 are selected, in the setting's option order; a repeated selection value
        // adds nothing, and a value with no option is dropped.
        val selectedOptions = selectedOptionsList.toImmutableSet()

        // Both helpers are always called, but each returns null unless the input type is its own,
        // so at most one of them is non-null.
        val sliderValues = findSingleRangeSliderValue(translated, selections)
        val rangeSliderValues = findRangeSliderValues(translated, selections)

        // Build the setting-specific UI data
        val uiModel = buildSettingUiModel(translated, selectedOptions, sliderValues, rangeSliderValues)

        return PreferenceEditResult.Success(
            setting = translated,
            selectedOptions = selectedOptions,
            sliderValue = sliderValues,
            rangeSliderValues = rangeSliderValues,
            isDealbreaker = isDealbreaker,
            uiModel = uiModel
        )
    }

    /**
     * Finds the selected value for a single range slider.
     */
    fun findSingleRangeSliderValue(
        setting: ProfileSetting,
        selections: List<ProfileSettingSelectionDTO>
    ): ProfileSettingOption? {
        // Non-single-slider settings yield null, which keeps the multi-range path separate.
        if (setting.inputType != ProfileSettingInputType.SingleRangeSlider) return null
        // Only the first selection counts; with no selections, or a value that matches no option,
        // the result is null.
        val selection = selections.firstOrNull() ?: return null
        return setting.options.find { it.value == selection.value }
    }

    /**
     * Finds the selected range values for a multi-range slider.
     */
    fun findRangeSliderValues(
        setting: ProfileSetting,
        selections: List<ProfileSettingSelectionDTO>
    ): Pair<ProfileSettingOption?, ProfileSettingOption?>? {
        // A null return means "not a range slider", while a Pair of two nulls means a range slider
        // with nothing matched.
        if (setting.inputType != ProfileSettingInputType.MultiRangeSlider) return null

        // Min and max are taken by position, not by comparing values; with only one selection the
        // result is (min, null).
        val minSelection = selections.getOrNull(0)
        val maxSelection = selections.getOrNull(1)

        val minVal = minSelection?.let { sel -> setting.options.find { it.value == sel.value } }
        val maxVal = maxSelection?.let { sel -> setting.options.find { it.value == sel.value } }

        return minVal to maxVal
    }

    /**
     * Toggles the selection of a core value for the Preferences Editor.
     */
    fun toggleCoreValue(
        valueId: Int,
        currentValues: ImmutableList<CoreValueModel>,
        maxSelections: Int
    ): ImmutableList<CoreValueModel> {
        // An id that is not in the list leaves every selection as it is, but the disabled flags
        // below are still recomputed.
        val newModels = currentValues.toMutableList()
        val index = newModels.indexOfFirst { it.id == valueId }
        if (index != -1) {
            val existing = newModels[index]
            newModels[index] = existing.copy(isSelected = !existing.isSelected)
        }

        // Update isDisabled for all items based on maxSelections
        val selectedCount = newModels.count { it.isSelected }
        // Equality test: with maxSelections 3, three selected items disable every unselected item,
        // while two selected leave everything enabled.
        val isMaxReached = selectedCount == maxSelections

        // Every item is rewritten, so a selected item is never disabled and earlier disabled flags
        // never carry over.
        for (i in newModels.indices) {
            val item = newModels[i]
            newModels[i] = item.copy(
                isDisabled = !item.isSelected && isMaxReached
            )
        }

        return newModels.toImmutableList()
    }

    /**
     * Toggles the selection of an option within a selection-based setting (single or multi).
     */
    fun toggleSelection(
        option: ProfileSettingOption,
        currentSelections: ImmutableSet<ProfileSettingOption>,
        maxAllowed: Int?
    ): ImmutableSet<ProfileSettingOption> {
        val newSelections = currentSelections.toMutableSet()
        
        // Removing an option that is already selected always works, whatever the limit.
        if (newSelections.contains(option)) {
            newSelections.remove(option)
        } else {
            // A null or non-positive limit means no cap. For a limit above 1, an add past the
            // limit is ignored, e.g. limit 3 with three selected returns a set equal to the input.
            if (maxAllowed != null && maxAllowed > 0) {
                // A limit of 1 replaces the selection instead of refusing, so {A} toggled with B
                // gives {B}.
                if (maxAllowed == 1) {
                    newSelections.clear()
                    newSelections.add(option)
                } else if (newSelections.size < maxAllowed) {
                    newSelections.add(option)
                }
            } else {
                newSelections.add(option)
            }
        }
        
        return newSelections.toImmutableSet()
    }

    /**
     * Transforms the domain Setting and active selections into UI-ready labels and configuration.
     */
    fun buildSettingUiModel(
        setting: ProfileSetting,
        selectedOptions: ImmutableSet<ProfileSettingOption>,
        sliderValue: ProfileSettingOption?,
        rangeSliderValues: Pair<ProfileSettingOption?, ProfileSettingOption?>?
    ): PreferenceEditUiModel {
        val settingTitle = setting.text
        // The dealbreaker control appears only when canBeDealBreaker is exactly true (null counts
        // as false), and never for setting -1003.
        val dealBreakerVisible = setting.canBeDealBreaker == true && setting.id != -1003
        val isAdvanced = setting.isAdvanced

        // The minimum gap is 5 for AGE, 6 for HEIGHT and 1 otherwise. It is passed to every UI
        // model, not only the slider ones.
        val minStepsBetweenSliders = when (setting.id) {
            FutureVisionAttribute.AGE.id -> 5
            FutureVisionAttribute.HEIGHT.id -> 6
            else -> 1
        }

        // The input type picks the editor: option lists, single slider, range slider, or the
        // core-values/fallback branch.
        return when (setting.inputType) {
            ProfileSettingInputType.Text,
            ProfileSettingInputType.Value,
            ProfileSettingInputType.TextAndValue -> {
                // Emoji prefixes are added only for the ROOTS setting, and only for options whose
                // emojiDrawable is non-empty.
                val displayEmojiIds = listOf(FutureVisionAttribute.ROOTS.id)
                // Setting -1003 hides the BOTH option unless the app behavior allows it
                val options = if (setting.id == -1003 && !AppBehaviorAccessor.appBehavior.isBothGendersEnabled()) {
                    setting.options.filter { it.value != Gender.BOTH.value }
                } else {
                    setting.options
                }

                // Each action item is keyed by the option value's string form, and isSelected
                // relies on selectedOptions holding options equal to those in this setting.
                val actionItems: ImmutableList<SheetActionItem> = options.map { option ->
                    val emojiString = if (option.emojiDrawable.isNotEmpty() && displayEmojiIds.contains(setting.id)) {
                        EmojiCodeConverter.toEmojiString(option.emojiDrawable)
                    } else ""

                    // The label falls back from text to name to "Option"; an emoji is joined with
                    // two spaces, so emoji E and text "Foo" become "E  Foo".
                    val baseText = option.text ?: option.name ?: "Option"
                    val finalText = if (emojiString.isNotEmpty()) "$emojiString  $baseText" else baseText

                    SheetActionItem(
                        id = option.value.toString(),
                        label = finalText,
                        isSelected = selectedOptions.contains(option)
                    )
                }.toImmutableList()

                // Only these attribute ids render as chips; every other option-list setting
                // renders as rows.
                val chipSelectorIds = listOf(
                    FutureVisionAttribute.ETHNICITY.id, 
                    FutureVisionAttribute.RELIGION.id, 
                    FutureVisionAttribute.DENOMINATION.id,
                    FutureVisionAttribute.FLAVOR.id,
                    FutureVisionAttribute.STAR_SIGN.id
                )
                
                // Single mode applies only when maxAllowed is exactly 1. The button is enabled
                // when there is no cap or at least one option is selected.
                PreferenceEditUiModel(
                    title = settingTitle,
                    inputType = if (setting.id in chipSelectorIds) {
                        InputType.ChipSelector
                    } else {
                        InputType.RowSelector
                    },
                    sheetActionItems = actionItems,
                    selectionMode = if (setting.maxAllowed == 1) SelectionMode.SINGLE else SelectionMode.MULTI,
                    canBeDealbreaker = dealBreakerVisible,
                    isAdvanced = isAdvanced,
                    minStepsBetweenSliders = minStepsBetweenSliders,
                    isButtonEnabled = setting.maxAllowed == null || selectedOptions.isNotEmpty()
                )
            }
            ProfileSettingInputType.SingleRangeSlider -> {
                // Every option becomes a slider stop labelled by name, then value, then empty
                // text; a null value becomes position 0f.
                val sliderItemsStr: ImmutableList<SliderOption> = setting.options.map { option ->
                    SliderOption(
                        id = option.value.toString(),
                        label = option.name ?: option.value?.toString() ?: "",
                        value = option.value?.toFloat() ?: 0f
                    )
                }.toImmutableList()

                // The selected stop is rebuilt the same way as the list entries and stays null
                // when findSingleRangeSliderValue matched nothing.
                val valueStr = sliderValue?.let { option ->
                    SliderOption(
                        id = option.value.toString(),
                        label = option.name ?: option.value?.toString() ?: "",
                        value = option.value?.toFloat() ?: 0f
                    )
                }

                // Slider editors always enable the button, even with no value selected.
                PreferenceEditUiModel(
                    title = settingTitle,
                    inputType = InputType.SingleSlider,
                    sliderOptions = sliderItemsStr,
                    selectedSliderValue = valueStr,
                    canBeDealbreaker = dealBreakerVisible,
                    isAdvanced = isAdvanced,
                    minStepsBetweenSliders = minStepsBetweenSliders,
                    isButtonEnabled = true
                )
            }
            ProfileSettingInputType.MultiRangeSlider -> {
                val sliderItemsStr: ImmutableList<SliderOption> = setting.options.map { option ->
                    SliderOption(
                        id = option.value.toString(),
                        label = option.name ?: option.value?.toString() ?: "",
                        value = option.value?.toFloat() ?: 0f
                    )
                }.toImmutableList()

                // Min and max are converted separately, so either may be null when a selection was
                // missing or unmatched.
                val minVal = rangeSliderValues?.first?.let { option ->
                    SliderOption(
                        id = option.value.toString(),
                        label = option.name ?: option.value?.toString() ?: "",
                        value = option.value?.toFloat() ?: 0f
                    )
                }
                val maxVal = rangeSliderValues?.second?.let { option ->
                    SliderOption(
                        id = option.value.toString(),
                        label = option.name ?: option.value?.toString() ?: "",
                        value = option.value?.toFloat() ?: 0f
                    )
                }

                // The range slider model carries both thumbs and the full stop list.
                PreferenceEditUiModel(
                    title = settingTitle,
                    inputType = InputType.RangeSlider,
                    sliderOptions = sliderItemsStr,
                    selectedMinSliderValue = minVal,
                    selectedMaxSliderValue = maxVal,
                    canBeDealbreaker = dealBreakerVisible,
                    isAdvanced = isAdvanced,
                    minStepsBetweenSliders = minStepsBetweenSliders,
                    isButtonEnabled = true
                )
            }
            else -> {
                // Input types not handled above go here; only the CORE_VALUES setting gets a
                // dedicated editor.
                if (setting.id == FutureVisionAttribute.CORE_VALUES.id) {
                    val isEnabled = setting.maxAllowed == null || selectedOptions.isNotEmpty()
                    val maxSelection = setting.maxAllowed
                    
                    // Selected ids come from option values, with null values dropped, so the set
                    // size can be smaller than selectedOptions.
                    val selectedIds = selectedOptions.mapNotNull { it.value }.toSet()
                    
                    // Here the cap counts as reached at or above maxSelection; with a null cap
                    // nothing is ever disabled.
                    val isMaxReached = maxSelection != null && selectedIds.size >= maxSelection
                    
                    // An option with a null value gets id 0, its name falls back to text and then
                    // empty, and a blank url becomes null.
                    val coreValueModels: ImmutableList<CoreValueModel> = setting.options.map { option ->
                        val id = option.value ?: 0
                        val isSelected = selectedIds.contains(id)
                        
                        CoreValueModel(
                            id = id,
                            name = option.name ?: option.text ?: "",
                            imgUrl = option.url?.takeIf { it.isNotBlank() },
                            isSelected = isSelected,
                            isDisabled = !isSelected && isMaxReached
                        )
                    }.toImmutableList()

                    // Single mode applies only when the cap is exactly 1, the same rule as for
                    // option lists.
                    PreferenceEditUiModel(
                        title = settingTitle,
                        inputType = InputType.CoreValues,
                        selectionMode = if (maxSelection == 1) SelectionMode.SINGLE else SelectionMode.MULTI,
                        canBeDealbreaker = dealBreakerVisible,
                        isAdvanced = isAdvanced,
                        minStepsBetweenSliders = minStepsBetweenSliders,
                        isButtonEnabled = isEnabled,
                        coreValues = coreValueModels
                    )
                } else {
                    // Any other setting gets a bare model with no input type, no options and a
                    // disabled button.
                    PreferenceEditUiModel(
                        title = settingTitle,
                        canBeDealbreaker = dealBreakerVisible,
                        isButtonEnabled = false,
                        isAdvanced = isAdvanced,
                        minStepsBetweenSliders = minStepsBetweenSliders
                    )
                }
            }
        }
    }
}
