/*
 * Shows the SWLY filters list in a RecyclerView. Position 0 is a global-filters header, and each
 * later position shows one Category from items, offset by one. Both holder types bind the shared
 * SwlyFiltersViewModel and lifecycleOwner through data binding. A category tap rebinds the
 * previous and the tapped rows so applySelectionStyle restyles them from isSelected, then
 * dispatches SwlyCategorySelected. setItems replaces the whole list.
 */
package com.aa.swipe.swly.categories.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.swly.categories.model.Category
import com.aa.swipe.swly.categories.model.SwlyFiltersAction
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel
import com.aa.swipe.util.Prefs
import com.aa.swipe.R

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

import com.aa.swipe.databinding.CategoryItemBinding
import com.aa.swipe.databinding.ItemSwlyFiltersGlobalBinding

/**
 * Adapter for the SWLY Filters page.
 */
@ExperimentalCoroutinesApi
@FlowPreview
class SwlyFiltersViewAdapter(
    private val prefs: Prefs,
    private val viewModel: SwlyFiltersViewModel,
    val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter positions, not item indices, of the previously and currently tapped categories; -1
     * means no tap yet.
     */
    private var previousItemPosition: Int = -1
    private var currentItemPosition: Int = -1

    private var items: List<Category> = listOf()

    /**
     * Rebinds every row, so selection styling comes from the new isSelected values.
     */
    fun setItems(items: List<Category>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size + 1 // + 1 for the global filters

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is CategoryViewHolder) return
        // Category rows sit one position after their item: with items [a, b, c], position 2 binds
        // b. The header returns early above, since its bindings are set once in init.
        val item = items.getOrNull(position - 1) ?: return

        // Styling is applied on every bind, so notifyItemChanged alone is enough to restyle a row.
        holder.applySelectionStyle(holder.itemView.context, item.isSelected)
        holder.bindCategory(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_FILTER -> {
                val globalFilterBinding = ItemSwlyFiltersGlobalBinding.inflate(inflater, parent, false)
                GlobalFilterViewHolder(globalFilterBinding, viewModel)
            }
            else -> {
                val categoryBinding = CategoryItemBinding.inflate(inflater, parent, false)
                CategoryViewHolder(categoryBinding, viewModel)
            }
        }
    }

    /**
     * Only position 0 gets the header type; onCreateViewHolder treats every other type as a
     * category row.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) VIEW_TYPE_FILTER else VIEW_TYPE_CATEGORY

    inner class GlobalFilterViewHolder(
        private val binding: ItemSwlyFiltersGlobalBinding,
        private val viewModel: SwlyFiltersViewModel,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.viewModel = viewModel
            binding.lifecycleOwner = lifecycleOwner
        }
    }

    inner class CategoryViewHolder(
        private val binding: CategoryItemBinding,
        val viewModel: SwlyFiltersViewModel,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.lifecycleOwner = lifecycleOwner
            binding.viewModel = viewModel
            // The tapped position is read at click time, because a recycled holder can show a
            // different row.
            itemView.setOnClickListener { handleCategoryClick(this@SwlyFiltersViewAdapter, this, it) }
        }

        fun handleCategoryClick(adapter: SwlyFiltersViewAdapter, holder: CategoryViewHolder, it: View) {
            // handle selection styling via [notifyItemChanged], which essentially rebinds [previous] and [current] item positions
            // as such, [applySelectionStyle] will handle selection styling instead of [bindCategory]
            adapter.currentItemPosition = holder.bindingAdapterPosition
            // On the first tap only the tapped row is rebound; later taps also rebind the old row.
            // Either way previous ends equal to current: tapping 3 after 1 rebinds 1 and 3 and
            // leaves both at 3.
            adapter.previousItemPosition = if (adapter.previousItemPosition == -1) adapter.currentItemPosition else {
                adapter.notifyItemChanged(adapter.previousItemPosition)
                adapter.currentItemPosition
            }
            adapter.notifyItemChanged(adapter.currentItemPosition)

            // update category filter state
            adapter.items.getOrNull(adapter.previousItemPosition - 1)?.let {
                holder.viewModel.dispatchAction(SwlyFiltersAction.SwlyCategorySelected(it.categoryId, it.displayName))
            }
        }

        fun bindCategory(category: Category) {
            binding.category = category
            binding.executePendingBindings()
        }

        fun applySelectionStyle(context: Context, isSelected: Boolean) {
            if (isSelected) {
                binding.categoryView.background = context.getDrawable(R.drawable.item_category_selected)
                binding.categoryView.setTextColor(context.getColor(R.color.white))
            } else {
                binding.categoryView.background = context.getDrawable(R.drawable.item_category_unselected)
                binding.categoryView.setTextColor(context.getColor(R.color.sticker_description))
            }
        }
    }

    companion object {
        const val VIEW_TYPE_FILTER = 0
        const val VIEW_TYPE_CATEGORY = 1
    }
}
