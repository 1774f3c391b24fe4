/*
 * Maps self-attribute config DTOs to DimensionQuestion and DimensionOption models, dropping
 * entries without an id, and converts between saved profile settings, answer maps of question id
 * to selected option ids, and per-question update DTOs.
 */
package com.aa.swipe.v3.dimensions.data

import com.aa.swipe.network.affinitynetwork.model.ProfileAttributeUpdateDto
import com.aa.swipe.network.affinitynetwork.model.ProfileAttributeUpdateOptionDto
import com.aa.swipe.network.affinitynetwork.model.SelfAttributeConfigDto
import com.aa.swipe.network.affinitynetwork.model.SelfAttributeConfigOptionDto
import com.aa.swipe.network.affinitynetwork.model.SelfAttributesConfigResponseDto
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingResponse
import app.dimensions.DimensionOption
import app.dimensions.DimensionQuestion

/**
 * Used for both min and max selections when the config omits them, so such questions default to
 * exactly one choice.
 */
private const val DEFAULT_SELECTIONS = 1

internal fun SelfAttributeConfigOptionDto.toOptionModel(): DimensionOption? {
    return id?.let { id ->
        val name = this.name.orEmpty()
        DimensionOption(
            id = id.toString(),
            text = name,
            shortText = copy?.shortName ?: name,
            value = id
        )
    }
}

internal fun SelfAttributeConfigDto.toQuestionModel(): DimensionQuestion? {
    return id?.let { id ->
        DimensionQuestion(
            id = id.toString(),
            attributeId = id,
            label = name.orEmpty(),
            title = copy?.question.orEmpty(),
            minSelections = minAllowed ?: DEFAULT_SELECTIONS,
            maxSelections = maxAllowed ?: DEFAULT_SELECTIONS,
            options = options.orEmpty().mapNotNull { it.toOptionModel() }
        )
    }
}

internal fun SelfAttributesConfigResponseDto.toQuestionModels(): List<DimensionQuestion> {
    return profileAttributes.orEmpty().mapNotNull { it.toQuestionModel() }
}

internal fun ProfileSettingResponse.toAnswersByQuestion(
    questions: List<DimensionQuestion>
): Map<String, List<String>> {
    // Indexes each setting's non-null option values by setting id; if two settings share an id,
    // associate keeps the last one.
    val selectedValuesBySettingId = profileSettingCategories
        .flatMap { it.userProfileAttributes }
        .associate { setting ->
            setting.id to setting.options.mapNotNull { option -> option.value }.toSet()
        }

    // Questions are matched to settings by attributeId; e.g. selected values {5} against options
    // with values 4 and 5 yield only the second option's id, and questions with no match are
    // dropped from the map.
    return questions.associate { question ->
        val selectedValues = selectedValuesBySettingId[question.attributeId].orEmpty()
        question.id to question.options
            .filter { option -> option.value in selectedValues }
            .map { option -> option.id }
    }.filterValues { selectedOptionIds -> selectedOptionIds.isNotEmpty() }
}

internal fun Map<String, List<String>>.toProfileAttributeUpdates(
    questions: List<DimensionQuestion>
): List<ProfileAttributeUpdateDto> {
    // Emits an entry for every question, even unanswered ones, whose responses are then empty;
    // answer ids not among a question's options are ignored.
    return questions.map { question ->
        val selectedOptionIds = this[question.id].orEmpty()
        val options = question.options
            .filter { option -> option.id in selectedOptionIds }
            .map { option ->
                ProfileAttributeUpdateOptionDto(
                    option.text,
                    option.value
                )
            }

        ProfileAttributeUpdateDto(
            id = question.attributeId,
            responses = options
        )
    }
}
