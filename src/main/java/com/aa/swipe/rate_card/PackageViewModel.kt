/*
 * Holds one package's display strings; RateCardViewModel scans the mutable selected flag to find
 * the current choice.
 */
package com.aa.swipe.rate_card

import com.aa.swipe.model.Package
import app.base.viewmodel.BaseViewModel

class PackageViewModel(
    val sku: String,
    val totalPrice: String,
    val pricePerUnit: String,
    val pack: Package,
    val savings: String?,
    var selected: Boolean? = false
) : BaseViewModel()
