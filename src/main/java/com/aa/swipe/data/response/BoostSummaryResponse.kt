/*
 * A Parcelable model of Moshi-named fields for a boost summary. Its amount and per-unit
 * description are private, so only the four title and button strings can be read from outside.
 */
package com.aa.swipe.data.response

import android.os.Parcelable
import com.aa.swipe.model.BaseModel
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
class BoostSummaryResponse(
    @Json(name = "summaryAmount") private val summaryAmount: Int,
    @Json(name = "perUnitDescription") private val perUnitDescription: String,
    @Json(name = "title") val title: String,
    @Json(name = "subTitle") val subTitle: String,
    @Json(name = "actionCtaTitle") val actionCtaTitle: String,
    @Json(name = "exitCtaTitle") val exitCtaTitle: String
) : BaseModel(), Parcelable
