package com.aa.swipe.v3.sentencebuilder.domain.usecase

import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.v3.sentencebuilder.data.SentenceBuilderConfigSource
import logging.Logger

/**
 * Decides whether there is a profile setting with options for every `profileAttributeId` referenced
 * by the steps of a Sentence Builder config.
 *
 * Ids that have no setting with options in [profileAttributes] are looked up by id through
 * [affinityProfileRepo]. A setting whose options are empty counts as unanswered.
 *
 * Any failure (no config, no steps, a step without an id, or ids still unresolved after the lookup)
 * logs a reason and returns `false`.
 */
class HasRequiredSbAttributes(
    private val sentenceBuilderRepo: SentenceBuilderConfigSource,
    private val affinityProfileRepo: AffinityProfileRepo,
) {
    suspend fun hasRequiredAttributes(
        sentenceBuilderId: Int,
        profileAttributes: List<ProfileSetting>,
    ): Boolean {
        val dto = sentenceBuilderRepo.fetchConfig(sentenceBuilderId)
        val steps = dto?.steps
        if (dto == null || steps.isNullOrEmpty()) {
            return logFailure("no config steps for set $sentenceBuilderId (fetch failed or empty)")
        }

        // The return inside this inline map exits hasRequiredAttributes itself, so one step
        // without an id fails the whole check.
        val stepAttributeIds = steps.map { step ->
            step.profileAttributeId
                ?: return logFailure("a config step has no profileAttributeId")
        }

        val settingsProvidingOptions =
            profileAttributes.filter { it.options.isNotEmpty() }

        // Ids without a local setting that has options are looked up by id; a looked-up setting
        // with an empty options list still counts as unresolved.
        val presentOptionIds = settingsProvidingOptions.map { it.id }.toSet()
        val missingIds = stepAttributeIds.filter { it !in presentOptionIds }

        // Every step id already has a local setting with options, so the repo lookup is skipped.
        if (missingIds.isEmpty()) return true

        // Only ids not satisfied locally are looked up; a step id that repeats stays repeated
        // here.
        val found = affinityProfileRepo.getProfileSettingsByIds(missingIds)
        val permittedIds = found.filter { it.options.isNotEmpty() }.map { it.id }.toSet()
        val unresolved = missingIds.filter { it !in permittedIds }
        if (unresolved.isEmpty()) return true

        // An unresolved id that is present locally must have had empty options there; otherwise it
        // never appeared in profileAttributes.
        val present = profileAttributes.map { it.id }.toSet()
        val (withoutOptions, notInConfig) = unresolved.partition { it in present }
        val reason = "absent from attributesconfig and by id: $notInConfig, " +
            "present but without options: $withoutOptions"
        return logFailure(reason)
    }

    /** Logs [reason] under [TAG] and returns `false`. */
    fun logFailure(reason: String): Boolean {
        Logger.log(TAG, reason)
        return false
    }

    private companion object {
        const val TAG = "HasRequiredSBAttributes"
    }
}
