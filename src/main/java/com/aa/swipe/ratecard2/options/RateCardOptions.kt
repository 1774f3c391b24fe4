/*
 * Shows a row of equally weighted package options and tracks which one is chosen. setPackages
 * defers bindPackages to the view's message queue. bindPackages turns each Package into a
 * PackageViewModel2, builds one option view per model and sets up the SelectedRateCard indicator.
 * Taps go from each option through onRateClick and onPackageTapped to selectPackage. selectPackage
 * stores selectedIndex, restyles the options and slides the indicator.
 */
package com.aa.swipe.ratecard2.options

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.aa.swipe.model.Package
import com.aa.swipe.model.RateCardPackageType
import com.aa.swipe.rate_card.RateCardDrawables
import com.aa.swipe.rate_card.RateCardType
import com.aa.swipe.ratecard2.options.packages.OptionsSubRate
import com.aa.swipe.util.Util
import androidx.core.content.ContextCompat
import com.aa.swipe.databinding.RateCardOptionsBinding

class RateCardOptions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: RateCardOptionsBinding =
        RateCardOptionsBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Sorted by displayOrder, so positions here match the option views in packageViews and the
     * index each view receives in bind.
     */
    private val packages = mutableListOf<PackageViewModel2>()

    /**
     * Starts at -1, so selectedPackage gives null until a default package has been bound.
     */
    private var selectedIndex = -1

    private val packageViews = mutableListOf<OptionsSubRate>()

    init {
        addView(binding.root)
    }

    val selectedPackage
        get() = packages.getOrNull(selectedIndex)

    fun setPackages(
        packageType: RateCardPackageType,
        type: RateCardType,
        newPackages: List<Package>
    ) {
        // Binding runs later on the UI thread, so selectedPackage keeps returning the previous
        // selection until the posted block has run.
        post {
            bindPackages(type, newPackages, packageType)
        }
    }

    private fun bindPackages(
        type: RateCardType,
        newPackages: List<Package>,
        packageType: RateCardPackageType
    ) {
        binding.drawables = RateCardDrawables(type)
        packages.clear()

        // Prices are shown with two decimals, so a price of 4.5 becomes "$4.50"; a missing
        // strikethroughPrice stays null.
        newPackages.sortedBy { it.displayOrder }.forEach { pkg ->
            val pack = PackageViewModel2(
                sku = pkg.vendorProductId,
                totalPrice = String.format("$%.2f", pkg.price),
                pricePerUnit = "$" + Util.formatDecimal(2, pkg.pricePerUnit) + "/" + pkg.unitPriceGroup,
                strikethroughPrice = pkg.strikethroughPrice?.let { String.format("$%.2f", it.toFloat()) },
                pack = pkg,
                savings = pkg.highlightDescription,
                type = RateCardPackageType.getFrom(packageType, pkg),
                selectedColor = ContextCompat.getColor(context, type.colorRes),
                selected = pkg.isDefault
            )

            if (pack.selected) {
                // This is read before appending, so it is the new package's index: the third
                // package in display order gets 2. If several packages are default, the last one
                // wins; if none is, selectedIndex keeps its earlier value.
                selectedIndex = packages.size
            }

            packages += pack
        }

        // Old option views are dropped so that rebinding does not stack duplicates next to the new
        // ones.
        binding.viewRateCardOptionsRoot.removeAllViews()
        packageViews.clear()
        packages.forEachIndexed { index, packageViewModel ->
            val option = packageType.buildView(context)
            option.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                // Equal weights give every option the same share of the row's width.
                weight = 1.0f
                gravity = Gravity.CENTER
            }
            option.bind(packageViewModel, index)
            option.setOnClickListener { onRateClick(option, it) }
            binding.viewRateCardOptionsRoot.addView(option)
            packageViews += option
        }

        if (packages.size > 1) {
            binding.viewRateCardSelected.configure(
                type,
                packages.size,
                packages.getOrNull(selectedIndex)?.savings,
                selectedIndex
            )
        } else {
            // A single option is treated as selected and the indicator is hidden. With zero
            // packages, selectedPackage still returns null because getOrNull finds no index 0.
            selectedIndex = 0
            binding.viewRateCardSelected.visibility = View.GONE
        }
    }

    private fun onRateClick(view: OptionsSubRate, v: View) {
        onPackageTapped(view)
    }

    fun selectPackage(index: Int, packageViewModel: PackageViewModel2) {
        selectedIndex = index

        packageViews.forEach {
            // Options are matched by sku rather than index, so any option sharing the sku also
            // shows as selected. The models' own selected flags are not updated here.
            it.onSelectedChanged(it.viewModel?.sku == packageViewModel.sku)
        }

        binding.viewRateCardSelected.animateSelection(
            packageViewModel.savings,
            selectedIndex
        )
    }

    fun onPackageTapped(view: OptionsSubRate) {
        // GONE is set only when bindPackages finds at most one package, so in that case taps are
        // ignored.
        if (binding.viewRateCardSelected.visibility != View.VISIBLE) {
            return
        }

        view.viewModel?.let { selectPackage(view.index, it) }
    }
}
