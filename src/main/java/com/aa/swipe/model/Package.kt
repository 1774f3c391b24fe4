/*
 * Holds one package's display order, vendor product id, description, prices and per-unit pricing
 * details under the JSON names shown; it can be written to a Parcel and is read from JSON by
 * PackageJsonAdapter.
 */
package com.aa.swipe.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only strikethroughPrice has a default, so only that key may be left out of the JSON; each other
 * non-null property must be present.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class Package(
    @Json(name = "displayOrder") val displayOrder: Int,
    @Json(name = "vendorProductId") val vendorProductId: String,
    @Json(name = "type") val type: String?,
    @Json(name = "description") val description: String,
    @Json(name = "isDefault") val isDefault: Boolean,
    @Json(name = "price") val price: Float,
    @Json(name = "strikethroughPrice") val strikethroughPrice: Float? = null,
    @Json(name = "pricePerUnit") val pricePerUnit: Float,
    @Json(name = "perUnitDescription") val perUnitDescription: String?,
    @Json(name = "unitPriceGroup") val unitPriceGroup: String,
    @Json(name = "count") val count: Int,
    @Json(name = "highlightDescription") val highlightDescription: String?
) : BaseModel(), Parcelable
