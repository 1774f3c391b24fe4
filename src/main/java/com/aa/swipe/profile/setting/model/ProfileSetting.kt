/*
 * Describes one profile setting from JSON: id, label text, input type, options, icons, category,
 * display order and filtering and visibility flags, also parcelable. When keys are omitted,
 * maxAllowed falls back to 1 and the three boolean flags to false.
 */
package com.aa.swipe.profile.setting.model

import android.os.Parcelable
import com.aa.swipe.profile.setting.model.dto.ProfileSettingSelectionDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ProfileSetting(
    @Json(name = "id")
    val id: Int,
    @Json(name = "showOnNonMutual")
    val showOnNonMutual: Boolean = false,
    @Json(name = "isFilterable")
    val isFilterable: Boolean = false,
    @Json(name = "inputType")
    val inputType: ProfileSettingInputType,
    @Json(name = "maxAllowed")
    val maxAllowed: Int = 1,
    @Json(name = "text")
    val text: String,
    @Json(name = "category")
    val category: Int,
    @Json(name = "displayOrder")
    val displayOrder: Int,
    @Json(name = "isShowOnProfileUserEditable")
    val isShowOnProfileUserEditable: Boolean = false,
    @Json(name = "icons")
    val icons: List<String>,
    @Json(name = "options")
    val options: List<ProfileSettingOption>,
    @Transient
    var showOnMyProfile: Boolean = true,
    @Transient
    var selections: List<ProfileSettingSelectionDTO> = emptyList(),
) : Parcelable
