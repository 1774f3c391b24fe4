/*
 * Holds one package formatted for display: price strings, the source Package, display type,
 * selection colour and a mutable selected flag.
 */
package com.aa.swipe.ratecard2.options

import androidx.annotation.ColorInt
import com.aa.swipe.model.Package
import com.aa.swipe.model.RateCardPackageType

data class PackageViewModel2(
    val sku: String,
    val totalPrice: String,
    val pricePerUnit: String,
    val strikethroughPrice: String?,
    val pack: Package,
    val savings: String?,
    val type: RateCardPackageType,
    @ColorInt val selectedColor: Int,
    var selected: Boolean = false
)
