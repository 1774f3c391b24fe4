/*
 * Declares the suspend operations for saving the Core Values written explanation and settings, and
 * for reading back the stored setting and its selected ids.
 */
package com.aa.swipe.v3.corevalues.domain.repo

import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO

/**
 * Domain-layer contract for Core Values persistence.
 */
interface CoreValuesRepository {
    suspend fun saveExplanation(
        essayId: Int,
        text: String,
    ): Result<Unit>

    suspend fun saveCoreValues(profileSettingDTO: ProfileSettingDTO): Result<Unit>

    suspend fun fetchCoreValuesSetting(): ProfileSetting?

    suspend fun fetchSelectionIds(): List<Int>
}
