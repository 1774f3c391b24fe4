/*
 * Holds a rate card header: its title, an optional subtitle and an integer rate card type.
 */
package com.aa.swipe.model

import com.squareup.moshi.Json

class RateCardHeader(
    @Json(name = "title")
    val title: String,
    @Json(name = "subTitle")
    val subTitle: String?,
    @Json(name = "rateCardType")
    val rateCardType: Int,
) : BaseModel()
