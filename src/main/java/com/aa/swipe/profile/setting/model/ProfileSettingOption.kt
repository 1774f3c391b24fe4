/*
 * Holds one selectable choice of a profile setting, read from JSON through a generated Moshi
 * adapter and passed between Android components as a Parcelable.
 */
package com.aa.swipe.profile.setting.model

import android.os.Parcelable
import com.aa.swipe.model.SelectableDefinition
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Moshi skips the transient properties, so they keep their defaults after parsing; the JSON key
 * icons fills emojiDrawable.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ProfileSettingOption(
    @Transient
    override var id: Int? = -1,
    @Json(name = "name")
    override val name: String? = null,
    @Json(name = "text")
    val text: String? = null,
    @Json(name = "value")
    val value: Int? = null,
    @Json(name = "icons")
    override val emojiDrawable: List<String> = emptyList(),
    @Transient
    override val drawable: Int? = null,
    @Transient
    override val canBeSelected: Boolean = true
) : SelectableDefinition, Parcelable
