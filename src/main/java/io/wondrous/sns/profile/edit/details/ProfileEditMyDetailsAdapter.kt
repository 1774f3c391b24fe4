/*
 * Displays detail Items in a RecyclerView and delegates list diffing to an
 * AsyncDifferAdapterDelegate built from DiffCallback. Every view type inflates the same two-line
 * list item layout, and each ViewHolder receives the shared click listener.
 */
package io.wondrous.sns.profile.edit.details

import android.view.ViewGroup
import com.meetme.util.androidx.recyclerview.AsyncDifferAdapterDelegate
import com.meetme.util.androidx.recyclerview.RecyclerListAdapter
import io.wondrous.sns.util.extensions.inflate
import com.aa.swipe.R

internal class ProfileEditMyDetailsAdapter(
    private val itemClickListener: OnItemClickListener
) : RecyclerListAdapter<Item, ViewHolder>(
    delegate = AsyncDifferAdapterDelegate.createFactory(DiffCallback())
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = parent.inflate(R.layout.sns_material_list_item_two_lines_single, false)
        return ViewHolder(inflate, itemClickListener)
    }

    /**
     * The screen implements this to receive the Item of a clicked row.
     */
    interface OnItemClickListener {
        fun onItemClicked(item: Item)
    }

}
