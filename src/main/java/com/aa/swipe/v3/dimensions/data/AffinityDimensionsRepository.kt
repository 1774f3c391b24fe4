/*
 * Fetches the dimension questions and the user's saved answers from the profile service, caches
 * the combined setup and writes answers back. loadConfig serves the cached setup until a refresh
 * has run. saveAnswers builds its update from the questions stored by the last refresh, so a
 * refresh should come first.
 */
package com.aa.swipe.v3.dimensions.data

import app.dimensions.DimensionQuestion
import app.dimensions.DimensionsSetup
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class AffinityDimensionsRepository(
    private val affinityProfileService: AffinityProfileService
) : DimensionsDataSource {

    private val questions = MutableStateFlow<List<DimensionQuestion>>(emptyList())
    /**
     * Null until a refresh completes; loadConfig treats null as a cache miss.
     */
    private val lastSetup = MutableStateFlow<DimensionsSetup?>(null)

    override suspend fun loadConfig(): DimensionsSetup = lastSetup.value ?: refreshConfig()

    override suspend fun refreshConfig(): DimensionsSetup = coroutineScope {
        // Config and saved answers are requested concurrently
        val configDeferred = async { affinityProfileService.fetchSelfAttributesConfig(DIMENSIONS_FEATURE) }
        val answersDeferred = async { affinityProfileService.fetchProfileSettings() }

        val models = configDeferred.await().data?.toQuestionModels() ?: emptyList()
        // Stored here so saveAnswers can build updates from the latest questions.
        questions.value = models
        // A missing response body yields an empty answer map.
        val answers = answersDeferred.await().data?.toAnswersByQuestion(models) ?: emptyMap()

        DimensionsSetup(
            questions = models,
            answers = answers,
        ).also { lastSetup.value = it }
    }

    override suspend fun saveAnswers(answers: Map<String, List<String>>): Boolean {
        val updateAttributesDto = answers.toProfileAttributeUpdates(questions.value)
        val response = affinityProfileService.updateProfileAttributesDto(
            attributes = updateAttributesDto,
        )

        // Update local cache
        if (response.isSuccessful) {
            val current = lastSetup.value
            // Stays null if nothing was loaded; empty answer lists are left out of the cache.
            lastSetup.value = current?.copy(
                answers = answers.filterValues { it.isNotEmpty() }
            )
        }
        return response.isSuccessful
    }

    private companion object {
        private const val DIMENSIONS_FEATURE = 10
    }
}
