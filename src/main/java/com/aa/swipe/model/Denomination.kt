/*
 * Moshi- and Parcelable-ready model for one denomination, read from the JSON keys name and id;
 * only the name may be null.
 */
package com.aa.swipe.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Denomination(
    @Json(name = "name")
    var denominationsName: String? = null,
    @Json(name = "id")
    var denominationsId: Int
) : BaseModel(), Parcelable
