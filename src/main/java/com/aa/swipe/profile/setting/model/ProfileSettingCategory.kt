/*
 * Parcelable model of a profile settings category, read from JSON by Moshi under the listed key
 * names; both setting lists default to empty when absent.
 */
package com.aa.swipe.profile.setting.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ProfileSettingCategory(
    @Json(name = "categoryId") val id: Int,
    @Json(name = "categoryName") val categoryName: String,
    @Json(name = "userProfileAttributes") val userProfileAttributes: List<ProfileSetting> = listOf(),
    @Json(name = "filters") val userProfileFilters: List<ProfileSetting> = listOf(),
) : Parcelable
