/*
 * Adapter that tracks which rows are selected, keyed by item id, and reports the current selection
 * through `onClick` after each change. `setItemsWithSelection` is the entry point: it keeps the
 * list for position lookups, preselects items by name, and submits the list to the diffing base
 * adapter. The click listener applies `maxSelections`: 1 replaces the previous choice, 0 means no
 * limit, and any other value blocks new picks once that count is reached.
 */
package com.aa.swipe.onboarding.genericselect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.aa.swipe.model.SelectableDefinition
import com.aa.swipe.util.GenericDiffUtil
import com.aa.swipe.widget.recyclerview.RecyclerAdapter
import com.aa.swipe.widget.recyclerview.RecyclerViewItemClicked
import com.aa.swipe.R
import com.aa.swipe.databinding.ListItemBinding
import com.aa.swipe.widget.recyclerview.RecyclerViewHolder

class GenericSelectAdapter<T : SelectableDefinition>(
    private val theme: String?,
    val maxSelections: Int,
    private val boldWhenSelected: Boolean
) : RecyclerAdapter<T, GenericSelectViewHolder<T>>(GenericDiffUtil()) {
    var onClick: ((List<T>) -> Unit)? = null
    private var itemList: List<T> = emptyList()
    /**
     * A LinkedHashMap keeps `selectedItems` in the order the items were picked.
     */
    private val selectedMap: MutableMap<Int?, T> = LinkedHashMap()
    val selectedItems: List<T>
        get() = selectedMap.values.toList()

    init {
        addItemOnClickListener(object : RecyclerViewItemClicked<T> {
          override fun itemClicked(model: T?, viewHolder: RecyclerViewHolder<T, *>) {
            if (model == null || model.id == null) return
            if (maxSelections == 1) {
                // Single selection: drop the previous choice and refresh its row
                val firstItemId = selectedItems.firstOrNull()?.id
                val indexOfFirst = itemList.indexOfFirst { it.id == firstItemId }
                selectedMap.clear()
                notifyItemChanged(indexOfFirst)
            } else if (maxSelections != 0 && selectedItems.size >= maxSelections && !viewHolder.isSelected) {
                return
            }
            // In single mode the map is already cleared, so tapping the selected row removes
            // nothing and leaves no selection, acting as a toggle off.
            if (!viewHolder.isSelected) {
                selectedMap[model.id] = model
            } else {
                selectedMap.remove(model.id)
            }
            onClick?.invoke(selectedItems)
            notifyItemChanged(viewHolder.bindingAdapterPosition)
          }
        })
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): GenericSelectViewHolder<T> {
        val view = DataBindingUtil.inflate<ListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.viewholder_generic_picker,
            parent,
            false
        )
        return GenericSelectViewHolder(view, boldWhenSelected)
    }

    override fun onBindViewHolder(holder: GenericSelectViewHolder<T>, position: Int) {
        val item = getItem(position)
        // Selection is looked up by id on each bind, so recycled holders show the current state.
        holder.bind(item, selectedMap.containsKey(item.id))
        holder.applyThemeColors(theme)
    }

    fun selectItems(models: List<T>) {
        selectedMap.clear()
        models.forEach {
            // Throws if any model has a null id.
            selectedMap[it.id!!] = it
        }
        onClick?.invoke(selectedItems)
    }

    fun setItemsWithSelection(models: List<T>, selected: List<String>) {
        itemList = models
        // Matching is by name, so every item sharing a selected name is preselected.
        val toSelect: List<T> = models.filter { selected.contains(it.name) }
        selectItems(toSelect)
        submitList(models)
    }
}
