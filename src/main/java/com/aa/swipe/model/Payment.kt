/*
 * Holds an account holder name, a masked account number and an expiration month and year, is
 * mapped from JSON and parcelable, and only the holder name may be null.
 */
package com.aa.swipe.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class Payment(
    @Json(name = "accountHolderName") val accountHolderName: String?,
    @Json(name = "accountNumberMasked") val accountNumberMasked: String,
    @Json(name = "expirationMonth") val expirationMonth: Int,
    @Json(name = "expirationYear") val expirationYear: Int
) : BaseModel(), Parcelable
