/*
 * Assembles a sentence builder configuration by fetching its raw definition and resolving each
 * step's profile attribute. Attributes come from two sources: the profile's predefined setting
 * categories and an extra lookup by id. The resulting step inputs then go to the parser. A missing
 * title, sentence, step list, category list or step attribute id aborts the whole build with null.
 * A step whose attribute is found in neither source still appears, with empty text and no options.
 */
package com.aa.swipe.v3.sentencebuilder.domain.usecase

import app.sentencebuilder.SentenceBuilderConfig
import app.sentencebuilder.SentenceBuilderOption
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.v3.sentencebuilder.data.SentenceBuilderConfigSource

class SentenceBuilderConfigUseCase(
    private val sentenceBuilderRepo: SentenceBuilderConfigSource,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val parseSentenceBuilderConfigUseCase: SentenceBuilderParser
) {

    suspend fun buildSentenceConfig(
        sentenceBuilderId: Int
    ): SentenceBuilderConfig? {
        val sentenceBuilderConfig =
            sentenceBuilderRepo.fetchConfig(sentenceBuilderId) ?: return null
        val title = sentenceBuilderConfig.title ?: return null
        val sentence = sentenceBuilderConfig.sentence ?: return null
        val steps = sentenceBuilderConfig.steps ?: return null

        // Predefined attributes that come in the profile API
        val profileSettingCategories =
            affinityProfileRepo.fetchProfileAttributes().data?.profileSettingCategories
                ?: return null
        // Flattens every category into one map keyed by attribute id; a repeated id keeps the last
        // attribute seen.
        val predefinedAttributes =
            profileSettingCategories.flatMap { it.userProfileAttributes }.associateBy { it.id }

        // Non-predefined attributes, to fetch from the API
        val nonPredefinedProfileAttributeAttrIds =
            steps.mapNotNull { it.profileAttributeId }
        // Requests every step's attribute id from the repository, whether or not it is also
        // predefined.
        val nonPredefinedAttributes =
            affinityProfileRepo.getProfileSettingsByIds(
                nonPredefinedProfileAttributeAttrIds
            ).associateBy { it.id }

        // For an id present in both maps, the by-id lookup entry wins, because map plus keeps the
        // right-hand value.
        val combinedAttributes = predefinedAttributes + nonPredefinedAttributes

        val stepInputs = steps.map { stepDefinition ->
            val profileAttributeId =
                stepDefinition.profileAttributeId ?: return null
            SentenceBuilderStepInput(
                profileAttributeId = profileAttributeId,
                stepText = combinedAttributes[profileAttributeId]?.text.orEmpty(),
                displayText = stepDefinition.displayText.orEmpty(),
                hint = stepDefinition.hint.orEmpty(),
                icon = stepDefinition.icon,

                options = combinedAttributes[profileAttributeId]?.options.orEmpty().mapNotNull {
                    // Options without a value are dropped; the label prefers name, then text, then
                    // an empty string.
                    if (it.value != null)  {
                        SentenceBuilderOption(
                            value = it.value,
                            label = it.name ?: it.text.orEmpty()
                        )
                    }
                    else {
                        null
                    }
                }
            )
        }

        // The parser receives the steps in their original definition order.
        return parseSentenceBuilderConfigUseCase.parse(
            sentenceBuilderId = sentenceBuilderId,
            title = title,
            sentence = sentence,
            steps = stepInputs
        )
    }
}
