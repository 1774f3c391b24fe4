/*
 * Binding adapters that push a package's pack count, price strings and upgrade total into
 * TextViews. The pack-count adapter also fixes the text at 50sp with a small negative bottom
 * padding. The rest copy the given strings, passing a null through unchanged.
 */
package com.aa.swipe.rate_card

import android.util.TypedValue
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.aa.swipe.R

@BindingAdapter("bind:packagePackCount")
fun bindPackageCount(view: TextView, packCount: Int?) {
    // Int?.toString() turns a null count into the literal text "null".
    view.text = packCount.toString()
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50f)
    view.setPadding(0, 0, 0, -20)
    view.setElegantTextHeight(true)
}

@BindingAdapter("bind:packageTotalPrice")
fun bindPackageTotalPrice(view: TextView, totalPrice: String?) {
    view.text = totalPrice
}

@BindingAdapter("bind:packPerUnitDescription")
fun bindPackPerUnitDescription(view: TextView, packPerUnitDescription: String?) {
    view.text = packPerUnitDescription
}

@BindingAdapter("bind:packagePerMonth")
fun bindPackagePerMonth(view: TextView, packagePricePerMonth: String?) {
    view.text = packagePricePerMonth
}

@BindingAdapter("app:upgradeTotalPrice")
fun TextView.bindUpgradeTotalPrice(totalPrice: String?) {
    // The total is passed as the format argument of the upgrades_total string resource, not shown
    // as it is.
    text = context.getString(R.string.upgrades_total, totalPrice)
}
