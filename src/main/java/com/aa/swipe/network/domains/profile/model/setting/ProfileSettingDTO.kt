/*
 * Carries one profile setting's id, visibility, chosen responses and dealbreaker flag, as JSON and
 * as an Android Parcel.
 */
package com.aa.swipe.network.domains.profile.model.setting

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * JSON leaves out name, so decoding sets it to empty, while the Parcel still carries it.
 */
@Serializable
@Parcelize
data class ProfileSettingDTO(
    val id: Int,
    var showOnProfile: Boolean? = null,
    var responses: List<ProfileSettingSelectionDTO> = emptyList(),
    @SerialName("isDealbreaker")
    var isDealbreak: Boolean = false,
    @Transient
    var name: String = "",
) : Parcelable
