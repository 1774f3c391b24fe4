/*
 * Holds one roots entry decoded from JSON, mapping the keys rootsId and canonicalName onto the
 * SelectableDefinition id and name, and parcelable for passing between Android components.
 */
package com.aa.swipe.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RootsData(
    @Json(name = "rootsId")
    override var id: Int? = null,
    @Json(name = "canonicalName")
    override var name: String? = null,
    @Json(name = "localizedNames")
    var localizedNames: LocalizedNames? = null,
    override var drawable: Int? = null,
    var selectedRoot: Boolean = false,
    override val canBeSelected: Boolean = true,
    @Transient
    override val emojiDrawable: List<String>? = null
) : SelectableDefinition, Parcelable
