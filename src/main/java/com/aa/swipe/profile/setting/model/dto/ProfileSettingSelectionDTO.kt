/*
 * Holds one selectable response of a profile setting, with optional text and value; because name
 * is transient, Moshi leaves it out of JSON.
 */
package com.aa.swipe.profile.setting.model.dto

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ProfileSettingSelectionDTO(
    @param:Json(name = "text")
    val text: String? = null,
    @param:Json(name = "value")
    var value: Int? = null,
    @field:Transient
    var name: String = "",
) : Parcelable
