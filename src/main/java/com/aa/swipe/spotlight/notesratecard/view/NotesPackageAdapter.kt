/*
 * Shows a list of RateCardPackage rows in a RecyclerView through ListAdapter, which diffs each
 * submitted list on a background thread against the current one. Rows are matched by
 * vendorProductId and rebound only when the package differs. Each row gets a
 * NotesPackageItemBinding inside a NotesPackageViewHolder that receives the adapter's click
 * callback.
 */
package com.aa.swipe.spotlight.notesratecard.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.aa.swipe.databinding.NotesPackageItemBinding
import app.ratecard.RateCardPackage

class NotesPackageAdapter(private val onNotesPackageClicked: (RateCardPackage) -> Unit) :
    ListAdapter<RateCardPackage, NotesPackageViewHolder>(diffCallback) {
    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<RateCardPackage>() {
                override fun areItemsTheSame(
                    oldItem: RateCardPackage,
                    newItem: RateCardPackage,
                ): Boolean {
                    // Identity is the vendor product id alone, so a package keeping its id but
                    // changing other fields is treated as the same row updated in place, not
                    // removed and reinserted.
                    return oldItem.vendorProductId == newItem.vendorProductId
                }

                override fun areContentsTheSame(
                    oldItem: RateCardPackage,
                    newItem: RateCardPackage,
                ): Boolean {
                    // Contents count as equal only when the packages are equal, so a list update
                    // rebinds a package whose other fields changed.
                    return oldItem == newItem
                }
            }
    }

    override fun onBindViewHolder(
        holder: NotesPackageViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bindPackage(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): NotesPackageViewHolder {
        // attachToParent is false because RecyclerView adds the row view to itself; the parent is
        // passed only so layout params resolve.
        val binding = NotesPackageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder shares the one click callback given to the adapter.
        return NotesPackageViewHolder(binding, onNotesPackageClicked)
    }
}
