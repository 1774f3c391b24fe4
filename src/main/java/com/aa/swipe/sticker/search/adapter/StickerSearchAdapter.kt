/*
 * Shows a mixed list of sticker categories and stickers, filters it by search text, and marks the
 * selected sticker. It holds two lists: stickerItems is the full set from setItems, and
 * filteredItems is what the RecyclerView shows, rebuilt from the full set on each filter.
 * Selection is stored on each Sticker as selectedPosition equal to 1 and mirrored in the add
 * button's selected state. Selecting one sticker clears the mark on every other one. Each toggle
 * is also sent to the view model, as is each tap on a details button.
 */
package com.aa.swipe.sticker.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.databinding.StickerBinding
import com.aa.swipe.databinding.StickerCategoryBinding
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.network.domains.profile.model.sticker.StickerCategory
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchAction
import com.aa.swipe.sticker.search.viewmodel.StickerSearchViewModel
import profileitems.ProfileItem

class StickerSearchAdapter(
    private val stickerSearchViewModel: StickerSearchViewModel,
    private val stickerItems: ArrayList<ProfileItem> = ArrayList(),
    private val filteredItems: ArrayList<ProfileItem> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class StickerViewHolder(private val itemStickerCardBinding: StickerBinding) : RecyclerView.ViewHolder(itemStickerCardBinding.root) {

        fun bind() {
            when (val sticker = itemStickerCardBinding.sticker) {
                null -> {}
                else -> {
                    // Only the value 1 counts as selected; null or any other value shows the add
                    // button unselected.
                    itemStickerCardBinding.stickerAddButton.isSelected = when (sticker.selectedPosition) {
                        1 -> true
                        else -> false
                    }

                    // Listeners are set again on every bind so they capture the sticker now bound
                    // to this recycled holder.
                    itemStickerCardBinding.stickerAddButton.setOnClickListener { view->
                        onStickerAddClicked(this, sticker, this@StickerSearchAdapter, view)
                    }
                    itemStickerCardBinding.stickerDetailsButton.setOnClickListener { view->
                        onStickerDetailsClicked(this@StickerSearchAdapter, sticker, view)
                    }
                }
            }
        }

        private fun onStickerAddClicked(holder: StickerViewHolder, sticker: Sticker, adapter: StickerSearchAdapter, view: View) {
            // The button state, not the model, decides whether this tap selects or deselects.
            val wasSelected = holder.itemStickerCardBinding.stickerAddButton.isSelected

            when (wasSelected) {
                false -> {
                    // Looks up the sticker that is already marked in the visible list before this
                    // one is marked, so that its row can be redrawn.
                    val wasSelectedPos = adapter.filteredItems.firstOrNull { item ->
                        when (item) {
                            is Sticker -> {
                                when (item.selectedPosition) {
                                    1 -> true
                                    else -> false
                                }
                            }
                            else -> false
                        }
                    }

                    // Adapter positions index filteredItems directly, so this index is the row to
                    // refresh.
                    val fromPos = adapter.filteredItems.indexOf(wasSelectedPos)

                    holder.itemStickerCardBinding.stickerAddButton.isSelected = true
                    sticker.selectedPosition = 1

                    // For example, if row 3 was selected and row 7 is tapped, row 7 is marked here
                    // and selectSticker clears row 3's mark and redraws that row.
                    adapter.selectSticker(sticker, fromPos)
                }
                true -> {
                    // Deselecting clears only this sticker and updates its button directly, so no
                    // other row needs a redraw.
                    holder.itemStickerCardBinding.stickerAddButton.isSelected = false
                    sticker.selectedPosition = null
                }
            }

            // Sent in both branches, after the local state has changed.
            adapter.stickerSearchViewModel.dispatchAction(StickerSearchAction.ToggleStickerAction(sticker))
        }

        private fun onStickerDetailsClicked(adapter: StickerSearchAdapter, sticker: Sticker, view: View) {
            adapter.stickerSearchViewModel.dispatchAction(StickerSearchAction.StickerDetailsAction(sticker))
        }

        fun getBinding(): StickerBinding {
            return itemStickerCardBinding
        }
    }

    inner class StickerCategoryViewHolder(private val itemStickerCategoryBinding: StickerCategoryBinding) : RecyclerView.ViewHolder(itemStickerCategoryBinding.root) {
        fun getBinding(): StickerCategoryBinding {
            return itemStickerCategoryBinding
        }
    }

    /**
     * An empty search restores the full list, categories included. Any other text keeps only
     * stickers whose title or any tag contains it, ignoring case, so categories drop out; "cat"
     * keeps a sticker titled "Catnip" or tagged "cats".
     */
    fun filterStickers(search: String) {
        when (search.isEmpty()) {
            true -> {
                filteredItems.clear()
                filteredItems.addAll(stickerItems)
            }
            else -> {
                val filtered = stickerItems.filter { item ->
                    when (item) {
                        is Sticker -> item.title.contains(search, true) || item.tags.any { it.contains(search, true) }
                        else -> false
                    }
                }

                filteredItems.clear()
                filteredItems.addAll(filtered)
            }
        }
        // The visible list may have changed in any way, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    /**
     * Matches by id in both lists, so the same sticker ends up marked in the full and the filtered
     * list, and every other sticker is unmarked.
     */
    fun selectSticker(sticker: Sticker, replacedPosition: Int?) {
        stickerItems.forEach {
                when (it) {
                    is Sticker -> {
                        when (it.id) {
                            sticker.id -> it.selectedPosition = 1
                            else -> it.selectedPosition = null
                        }
                    }
                }
            }

        filteredItems.forEach {
            when (it) {
                is Sticker -> {
                    when (it.id) {
                        sticker.id -> it.selectedPosition = 1
                        else -> it.selectedPosition = null
                    }
                }
            }
        }

        // Only the old row is redrawn; the tapped row already updated its own button.
        if (replacedPosition != null) {
            notifyItemChanged(replacedPosition)
        }
    }

    /**
     * Both lists get the same items, which also resets any active filter.
     */
    fun setItems(items: List<ProfileItem>) {
        stickerItems.clear()
        stickerItems.addAll(items)

        filteredItems.clear()
        filteredItems.addAll(items)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    companion object {
        const val STICKER_TYPE = 1
        const val CATEGORY_TYPE = 2
    }

    /**
     * Anything that is not a StickerCategory is treated as a sticker and cast to Sticker in
     * onBindViewHolder, so the list may hold only these two types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (filteredItems[position]) {
            is StickerCategory -> CATEGORY_TYPE
            else -> STICKER_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StickerViewHolder -> {
                val binding = holder.getBinding()
                binding.sticker = filteredItems[position] as Sticker
                holder.bind()
            }
            is StickerCategoryViewHolder -> {
                val binding = holder.getBinding()
                binding.setCategory(filteredItems[position] as StickerCategory)
            }
        }
    }

    /**
     * viewType comes from getItemViewType, so CATEGORY_TYPE inflates the category row and every
     * other type inflates the sticker row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CATEGORY_TYPE -> {
                val binding = DataBindingUtil.inflate<StickerCategoryBinding>(LayoutInflater.from(parent.context), R.layout.item_sticker_category, parent, false)
                StickerCategoryViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<StickerBinding>(LayoutInflater.from(parent.context), R.layout.sticker, parent, false)
                StickerViewHolder(binding)
            }
        }
    }
}
