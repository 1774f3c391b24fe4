/*
 * Shows one rate-card package as a list row and passes taps to the click callback that the
 * holder's owner supplies. bindPackage sets every view from the given package on each call, so a
 * recycled row keeps no text, visibility or badge from an earlier package. A tap goes through
 * onPackageItemClick to onNotesPackageClicked.
 */
package com.aa.swipe.spotlight.notesratecard.view

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ratecard.RateCardPackage
import com.aa.swipe.R
import com.aa.swipe.databinding.NotesPackageItemBinding
import com.aa.swipe.util.Util
import com.elvodex.util.setDebouncedClickListener

class NotesPackageViewHolder(
    private val binding: NotesPackageItemBinding,
    private val onNotesPackageClicked: (RateCardPackage) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bindPackage(rateCardPackage: RateCardPackage) {
        binding.apply {

            // Name
            tvName.text = rateCardPackage.description.ifBlank { "${rateCardPackage.count} ${rateCardPackage.perUnitDescription}" }

            // Price
            price.text = "${rateCardPackage.currencySymbol}${Util.formatDecimal(2, rateCardPackage.price)}"
            // Both price views get the same text because the renewal check below decides which one
            // is visible.
            priceCentered.text = price.text

            // Unit price
            tvUnitPrice.visibility = View.VISIBLE
            tvUnitPrice.text = "${rateCardPackage.currencySymbol}${Util.formatDecimal(2, rateCardPackage.pricePerUnit)} ${rateCardPackage.unitPriceGroup}"

            // Strikethrough renewal price
            if (rateCardPackage.renewalPrice > 0) {
                strikethroughPrice.text = "${rateCardPackage.currencySymbol}${Util.formatDecimal(2, rateCardPackage.renewalPrice)}"
                // OR-ing the flag keeps the existing paint flags, and repeating it on a rebind
                // changes nothing.
                strikethroughPrice.paintFlags = strikethroughPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                strikethroughPrice.visibility = View.VISIBLE
                price.visibility = View.VISIBLE
                priceCentered.visibility = View.GONE
            } else {
                strikethroughPrice.visibility = View.GONE
                price.visibility = View.GONE
                priceCentered.visibility = View.VISIBLE
            }

            // Highlight description
            if (rateCardPackage.highlightDescription.isEmpty()) {
                badge.visibility = View.GONE
            } else {
                // The default package gets the active badge background and every other package
                // gets the inactive one.
                val drawable = if (rateCardPackage.isDefault) R.drawable.notes_bg_package_badge_active else R.drawable.notes_bg_package_badge_inactive
                badge.setBackgroundResource(drawable)
                badge.visibility = View.VISIBLE
                badge.text = rateCardPackage.highlightDescription
            }

            // The listener is set again on each bind so that it captures the package now shown,
            // not the one a recycled row held before.
            root.setDebouncedClickListener {
                onPackageItemClick(rateCardPackage, it)
            }
        }
    }

    private fun onPackageItemClick(rateCardPackage: RateCardPackage, view: View?) {
        onNotesPackageClicked(rateCardPackage)
    }
}
