/*
 * Adapts AffinityProfileRepo to the Core Values contract. Saves turn a non-successful response or
 * a thrown exception into Result.failure. Reads fall back to null or an empty list instead of
 * failing.
 */
package com.aa.swipe.v3.corevalues.domain.repo

import com.aa.swipe.network.domains.onboarding.ProfileEditSelfEssayDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeId

/**
 * Implementation backed by [AffinityProfileRepo]; unwraps its responses
 * into Result<T> or plain values.
 */
class CoreValuesRepositoryImpl(
    private val affinityProfileRepo: AffinityProfileRepo,
) : CoreValuesRepository {

    /**
     * Exceptions from building the DTO or from the call become Result.failure rather than
     * propagating.
     */
    override suspend fun saveExplanation(essayId: Int, text: String): Result<Unit> = try {
        val dto = ProfileEditSelfEssayDTO(essayId, text)
        val response = affinityProfileRepo.updateSelfEssay(dto)
        if (response.isSuccessful) {
            Result.success(Unit)
        } else {
            Result.failure(Exception("Failed to save Core Values explanation: ${response.message}"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun saveCoreValues(profileSettingDTO: ProfileSettingDTO): Result<Unit> =
        try {
            val response = affinityProfileRepo.saveProfileSettings(listOf(profileSettingDTO))
            if (response.isSuccessful) {
                // The refresh runs only after a successful save and inside the try. If it throws,
                // the already-stored save is still reported as a failure.
                affinityProfileRepo.refreshProfileSettings()
                Result.success(Unit)
            } else {
                Result.failure(Exception("Failed to save Core Values: ${response.message}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun fetchCoreValuesSetting(): ProfileSetting? {
        val response =
            affinityProfileRepo.fetchProfileSettingsByIdList(
                listOf(ProfileAttributeId.CoreValuesSelections.value),
            )
        if (!response.isSuccessful) return null
        val body = response.data ?: return null
        // Only the Core Values selections id is requested, so only the first attribute of the
        // first category is read. Any null or empty level yields null.
        return body.profileSettingCategories?.firstOrNull()?.userProfileAttributes?.firstOrNull()
    }

    override suspend fun fetchSelectionIds(): List<Int> {
        return try {
            val response = affinityProfileRepo.fetchSelfUser()
            if (!response.isSuccessful) return emptyList()
            val user = response.data ?: return emptyList()
            val attr =
                user.userProfileAttributes?.firstOrNull {
                    it.id == ProfileAttributeId.CoreValuesSelections.value
                }
            attr?.responses?.mapNotNull { it.value } ?: emptyList()
        } catch (e: Exception) {
            // A thrown exception also yields an empty list, the same as having no selections.
            emptyList()
        }
    }
}
