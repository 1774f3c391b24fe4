/*
 * Rate card that shows a package view model through a data-binding layout and tracks selection
 * with the binding's isSelected flag. bindContent sets the flag from the model, and
 * onSelectedChanged updates it later without rebinding.
 */
package com.aa.swipe.ratecard2.options.packages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.aa.swipe.ratecard2.options.PackageViewModel2

import com.aa.swipe.databinding.PackageRateCardBinding

class PackageRateCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : OptionsSubRate(context, attrs, defStyle) {

    /**
     * The layout is inflated with attachToRoot false, so init has to add the root itself.
     */
    private val binding = PackageRateCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    init {
        addView(binding.root)
        binding.executePendingBindings()
    }

    override fun bindContent(viewModel: PackageViewModel2) {
        binding.viewModel = viewModel
        binding.isSelected = viewModel.selected
    }

    override fun onSelectedChanged(selected: Boolean) {
        binding.isSelected = selected
    }
}
