package com.aa.swipe.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One answer of a community experience prompt (CommunityXpResponse.options). No file held it; the
 * prompt screens show optionText and send back optionId.
 */
@Parcelize
@JsonClass(generateAdapter = false)
data class CommunityXpOption(
    @Json(name = "optionId")
    val optionId: Int,
    @Json(name = "optionText")
    val optionText: String? = null,
) : Parcelable
