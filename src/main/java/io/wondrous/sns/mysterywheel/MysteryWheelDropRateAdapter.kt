/*
 * Binds drop-rate items into a recycler list and shows each item's name next to its percent,
 * formatted as a locale percentage.
 */
package io.wondrous.sns.mysterywheel

import com.meetme.util.androidx.recyclerview.DelegateRecyclerListAdapter
import android.view.ViewGroup
import io.wondrous.sns.util.extensions.inflate
import java.text.NumberFormat
import com.aa.swipe.R

class MysteryWheelDropRateAdapter : DelegateRecyclerListAdapter<MysteryWheelDropRateItem, MysteryWheelDropRateHolder>() {

    /**
     * A percent format multiplies by 100, so item.percent is a fraction: in a US locale 0.125
     * shows as 12.5% and 0.5 shows as 50%, with no trailing decimals.
     */
    private val percentFormat: NumberFormat = NumberFormat.getPercentInstance().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MysteryWheelDropRateHolder(parent.inflate(R.layout.sns_mystery_wheel_drop_rate_item, false))

    override fun onBindViewHolder(holder: MysteryWheelDropRateHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.name
        holder.percentageView.text = percentFormat.format(item.percent)
    }
}
