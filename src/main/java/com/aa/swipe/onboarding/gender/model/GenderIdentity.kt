/*
 * Holds one selectable gender option read from JSON by id, name and canBeSelected, and passable
 * between Android components as a Parcelable.
 */
package com.aa.swipe.onboarding.gender.model

import android.os.Parcel
import android.os.Parcelable
import com.aa.swipe.model.SelectableDefinition
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GenderIdentity(
    @Json(name = "id")
    override val id: Int,
    @Json(name = "name")
    override val name: String,
    @Json(name = "canBeSelected")
    override val canBeSelected: Boolean = true,
    @Transient
    override val drawable: Int? = null,
    @Transient
    var order: Int = 0,
    @Transient
    override val emojiDrawable: List<String>? = null
) : SelectableDefinition, Parcelable
