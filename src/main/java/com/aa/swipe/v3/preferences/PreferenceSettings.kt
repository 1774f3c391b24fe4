/*
 * Builds the data behind the preferences list and edit flow from profile settings. toSelectionDtos
 * turns the editor's current choice into selection DTOs according to the setting's input type.
 * summarizeSettings and summarizeSetting turn each setting's saved selections into a one-line
 * subtitle, keyed by setting id. toPreferenceItems then uses that id-keyed map to fill each row
 * model's subtitle.
 */
package com.aa.swipe.v3.preferences

import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingInputType
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.v3.preferences.presentation.PreferenceItemKind
import com.aa.swipe.v3.preferences.presentation.PreferenceItemModel
import kotlinx.collections.immutable.ImmutableSet

/**
 * Converts the current selection to [ProfileSettingSelectionDTO]s according to the setting's input type.
 * Returns an empty list if no values are selected.
 */
fun ProfileSetting.toSelectionDtos(
    selectedOptions: ImmutableSet<ProfileSettingOption>,
    sliderValue: ProfileSettingOption?,
    rangeValues: Pair<ProfileSettingOption?, ProfileSettingOption?>?
): List<ProfileSettingSelectionDTO> {
    // The input type decides which argument is read, so the other two are ignored. For example, a
    // SingleRangeSlider uses only sliderValue.
    return when (inputType) {
        ProfileSettingInputType.SingleRangeSlider -> {
            // The label falls back from text to name to the value's string form. An option with no
            // text, name "Any" and value 5 gives the DTO ("Any", 5).
            sliderValue?.let { option ->
                val text = option.text ?: option.name ?: option.value?.toString()
                listOf(ProfileSettingSelectionDTO(text = text, value = option.value))
            } ?: emptyList()
        }

        ProfileSettingInputType.MultiRangeSlider -> {
            // Each bound becomes its own DTO, min first and max second, and a null bound is
            // dropped. The result can hold zero, one or two entries.
            rangeValues?.let { (min, max) ->
                listOfNotNull(
                    min?.let { ProfileSettingSelectionDTO((it.text ?: it.name ?: it.value?.toString()), it.value) },
                    max?.let { ProfileSettingSelectionDTO((it.text ?: it.name ?: it.value?.toString()), it.value) }
                )
            } ?: emptyList()
        }

        else -> {
            // Other input types get one DTO per selected option, in the set's iteration order.
            // Unlike the sliders, the label does not fall back to the value.
            selectedOptions.map {ProfileSettingSelectionDTO((it.text ?: it.name), it.value) }
        }
    }
}

fun summarizeSettings(
    settings: List<ProfileSetting>,
    allCategories: List<ProfileSettingCategory>
): Map<Int, String?> {
    // All categories are flattened so config settings can be found by id. With associateBy, a
    // repeated id keeps the last one seen.
    val allSettings = allCategories.flatMap { it.getProfileSettings() }
    val configLookup = allSettings.associateBy { it.id }

    // If settings holds the same id twice, the later entry's summary wins.
    return settings.associate { setting ->
        val configSetting = configLookup[setting.id]
        setting.id to setting.summarizeSetting(configSetting)
    }
}

fun ProfileSetting.summarizeSetting(configSetting: ProfileSetting?): String? = when {
    // Special handling for Value input type - look up names from options by value
    inputType == ProfileSettingInputType.Value && selections.isNotEmpty() -> {
        // Names come from the config setting's options, or from this setting's own options when no
        // config shares its id. Selections with no matching value are dropped. If nothing matches,
        // the result is null, not an empty string.
        val optionsList = configSetting?.options ?: options
        selections.mapNotNull { selection ->
            optionsList.firstOrNull { it.value == selection.value }?.name
        }.takeIf { it.isNotEmpty() }?.joinToString(", ")
    }

    // The first and last selections are read as the bounds, matching the min-then-max order from
    // toSelectionDtos. A single selection such as 25 gives "25 - 25".
    inputType == ProfileSettingInputType.MultiRangeSlider && selections.isNotEmpty() -> {
        val minItem = selections.first()
        val maxItem = selections.last()

        // A blank name falls through to text, then to the value. With none of these, the bound
        // shows as "0".
        val min = minItem.name.takeIf { !it.isNullOrBlank() } ?: minItem.text ?: minItem.value?.toString() ?: "0"
        val max = maxItem.name.takeIf { !it.isNullOrBlank() } ?: maxItem.text ?: maxItem.value?.toString() ?: "0"
        "$min - $max"
    }

    // Each selection shows its name unless blank, otherwise its text, otherwise its value.
    selections.isNotEmpty() -> selections.joinToString(", ") {
        it.name.takeIf { name -> !name.isNullOrBlank() } ?: it.text ?: "${it.value}"
    }
    // With nothing selected, the first option's text serves as the summary.
    options.isNotEmpty() -> options.firstOrNull()?.text
    else -> null
}

fun ProfileSetting.hasSelections(): Boolean {
    return selections.isNotEmpty()
}

// PreferenceItemModel extension functions
fun ProfileSetting.toPreferenceItem(
    subtitle: String?,
    badge: String?,
    dealbreakerText: String?
): PreferenceItemModel {
    // The row's style is fixed to VALUE and it has no leading emoji or remove action.
    return PreferenceItemModel(
        id = id,
        leadingEmoji = "",
        title = text ?: "",
        subtitle = subtitle,
        badge = badge,
        style = PreferenceItemKind.VALUE,
        isSelected = hasSelections() && id > 0,
        isFilled = hasSelections(),
        hasRemoveAction = false,
        trailingText = if (isDealbreaker == true && hasSelections()) dealbreakerText else null,
        isDealbreaker = isDealbreaker == true
    )
}

fun List<ProfileSetting>.toPreferenceItems(
    subtitles: Map<Int, String?>,
    dealbreakerText: String?
): List<PreferenceItemModel> {
    // Rows follow the list's order. An id missing from subtitles gets a null subtitle.
    return map { setting ->
        setting.toPreferenceItem(
            subtitle = subtitles[setting.id],
            badge = null,
            dealbreakerText = dealbreakerText
        )
    }
}
