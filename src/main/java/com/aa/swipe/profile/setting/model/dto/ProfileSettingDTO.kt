/*
 * Holds one profile setting for JSON and Parcel transfer. id is required, showOnProfile defaults
 * to true and responses to an empty list, and the transient name is neither read nor written by
 * the JSON adapter.
 */
package com.aa.swipe.profile.setting.model.dto

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ProfileSettingDTO(
    @param:Json(name = "id")
    val id: Int,
    @param:Json(name = "showOnProfile")
    var showOnProfile: Boolean = true,
    @param:Json(name = "responses")
    var responses: List<ProfileSettingSelectionDTO> = emptyList(),
    @field:Transient
    val name: String = "",
) : Parcelable
