/*
 * Models a profile settings category that is JSON-serializable and parcelable, with one getter
 * picking which setting list to use.
 */
package com.aa.swipe.network.domains.profile.model.setting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ProfileSettingCategory(
    @SerialName("categoryId")
    val id: Int,
    val categoryName: String,
    var userProfileAttributes: List<ProfileSetting> = listOf(),
    var profileEssays: List<ProfileEssay> = listOf(),
    @SerialName("filters")
    val userProfileFilters: List<ProfileSetting> = listOf()
) : Parcelable {
    /**
     * Attributes win whenever non-empty; otherwise the filters list is returned, even if it is
     * empty too.
     */
    fun getProfileSettings() =
        userProfileAttributes.takeIf { it.isNotEmpty() } ?: userProfileFilters
}
