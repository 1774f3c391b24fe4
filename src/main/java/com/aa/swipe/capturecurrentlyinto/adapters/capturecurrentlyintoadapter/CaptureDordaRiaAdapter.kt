/*
 * Binds each category row to its title, image and check mark, and turns a tap into a view-model
 * action carrying the category's icon, id, description and title. Selection state lives only in a
 * count map keyed by category id, where a selection's iconId serves as that key. setSelections
 * rebuilds the map and redraws every row, while selectCategory and unselectItem change one entry
 * and redraw only the matching row. Rows read the map when bound.
 */
package com.aa.swipe.capturecurrentlyinto.adapters.capturecurrentlyintoadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.capturecurrentlyinto.model.capturecurrentlyintomodel.CaptureDordaRiaAction
import com.aa.swipe.capturecurrentlyinto.vm.capturecurrentlyintoviewmodel.CaptureDordaRiaViewModel
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.network.domains.dordaria.model.DordaRiaCategories
import com.aa.swipe.v3.onboarding.presentation.dordaria.CurrentInterestSelection

/**
 * The grid of currently-into categories. A category shows a check while at least one chosen
 * interest belongs to it; tapping a category opens its suggestions.
 */
class CaptureDordaRiaAdapter(
    private val viewModel: CaptureDordaRiaViewModel,
    private val imageLoader: ImageLoader,
    private val categories: List<DordaRiaCategories>,
    private val isOnboarding: Boolean,
) : ListAdapter<DordaRiaCategories, CaptureDordaRiaAdapter.CategoryViewHolder>(DIFF) {

    // How many chosen interests each category id holds.
    private val selectedCounts = mutableMapOf<Int, Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_capture_dorda_ria_category, parent, false)
        )

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        holder.title.text = category.title
        imageLoader.loadImage(imageView = holder.image, trackingCode = TRACKING_CODE, url = category.img, centerCrop = true)
        // A category with no entry counts as zero, so its check stays hidden.
        holder.check.visibility = if ((selectedCounts[category.categoryId] ?: 0) > 0) View.VISIBLE else View.GONE
        // The listener is set on every bind, so a recycled row always reports the category it now
        // shows.
        holder.itemView.setOnClickListener {
            viewModel.dispatchAction(
                CaptureDordaRiaAction.NavigateToSubCategorySuggestions(
                    category.icon,
                    category.categoryId,
                    category.description,
                    category.title,
                )
            )
        }
    }

    /** The selections replace the counts held so far. */
    fun setSelections(selections: List<CurrentInterestSelection>) {
        selectedCounts.clear()
        // Repeated iconIds add up: selections with iconIds 3, 3 and 5 give {3=2, 5=1}.
        selections.forEach { selectedCounts[it.iconId] = (selectedCounts[it.iconId] ?: 0) + 1 }
        // Every row may have gained or lost its check, so all rows are redrawn.
        notifyDataSetChanged()
    }

    fun selectCategory(categoryId: Int) {
        // Each call adds one, so selecting twice needs two unselects to hide the check.
        selectedCounts[categoryId] = (selectedCounts[categoryId] ?: 0) + 1
        notifyCategoryChanged(categoryId)
    }

    fun unselectItem(selection: CurrentInterestSelection) {
        val count = (selectedCounts[selection.iconId] ?: 0) - 1
        // A count reaching zero removes the key: 1 becomes 0 and is removed. Unselecting an id
        // with no entry gives -1, and removing the absent key leaves the map unchanged.
        if (count > 0) selectedCounts[selection.iconId] = count else selectedCounts.remove(selection.iconId)
        notifyCategoryChanged(selection.iconId)
    }

    private fun notifyCategoryChanged(categoryId: Int) {
        // A category not in the current list gives -1, and no row is redrawn.
        val index = currentList.indexOfFirst { it.categoryId == categoryId }
        if (index >= 0) notifyItemChanged(index)
    }

    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<View>(R.id.dorda_ria_category_image) as ImageView
        val title: TextView = view.findViewById<View>(R.id.dorda_ria_category_title) as TextView
        val check: ImageView = view.findViewById<View>(R.id.dorda_ria_category_check) as ImageView
    }

    companion object {
        private const val TRACKING_CODE = "CaptureDordaRiaAdapter"

        /**
         * The counts are not part of the items, so this diff never sees a selection change; the
         * adapter's notify calls handle those redraws.
         */
        private val DIFF = object : DiffUtil.ItemCallback<DordaRiaCategories>() {
            override fun areItemsTheSame(oldItem: DordaRiaCategories, newItem: DordaRiaCategories) =
                oldItem.categoryId == newItem.categoryId

            override fun areContentsTheSame(oldItem: DordaRiaCategories, newItem: DordaRiaCategories) =
                oldItem == newItem
        }
    }
}
