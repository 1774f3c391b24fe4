/*
 * Rate card for an upgrade option that inflates its data-binding layout, adds it as a child and
 * passes the bound view model to it; selection changes fall through to the base class's no-op.
 */
package com.aa.swipe.ratecard2.options.packages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.aa.swipe.ratecard2.options.PackageViewModel2

import com.aa.swipe.databinding.UpgradeRateCardBinding

class UpgradeRateCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : OptionsSubRate(context, attrs, defStyle) {

    private val binding = UpgradeRateCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    init {
        // Needed because inflate was called with attachToRoot false.
        addView(binding.root)
    }

    override fun bindContent(viewModel: PackageViewModel2) {
        binding.viewModel = viewModel
    }
}
