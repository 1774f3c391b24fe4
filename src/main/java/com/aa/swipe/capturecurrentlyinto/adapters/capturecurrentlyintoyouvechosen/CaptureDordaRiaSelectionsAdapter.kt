/*
 * Keeps the adapter's own list of chosen interests and binds each entry to a row with its title,
 * category icon and remove button. The list changes only through setItems, addItem and removeItem,
 * and each one pairs its list edit with the matching RecyclerView notification so that row
 * positions stay in step. Tapping remove does not touch the list. It dispatches RemoveSelectedItem
 * to the view model, and the row goes away only when the host then calls removeItem.
 */
package com.aa.swipe.capturecurrentlyinto.adapters.capturecurrentlyintoyouvechosen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.capturecurrentlyinto.model.capturecurrentlyintomodel.CaptureDordaRiaAction
import com.aa.swipe.capturecurrentlyinto.vm.capturecurrentlyintoviewmodel.CaptureDordaRiaViewModel
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.v3.onboarding.presentation.dordaria.CurrentInterestSelection

/**
 * The row of interests the user has chosen ("you've chosen"). Each item carries its category icon;
 * its remove button asks the view model to drop the selection.
 */
class CaptureDordaRiaSelectionsAdapter(
    private val viewModel: CaptureDordaRiaViewModel,
    private val imageLoader: ImageLoader,
    private val isOnboarding: Boolean,
) : RecyclerView.Adapter<CaptureDordaRiaSelectionsAdapter.SelectionViewHolder>() {

    /**
     * Filled by copying entries in, so later changes to a list the caller passed to setItems do
     * not reach the adapter.
     */
    private val items = mutableListOf<CurrentInterestSelection>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder =
        SelectionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_capture_dorda_ria_selection, parent, false)
        )

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        val selection = items[position]
        holder.title.text = selection.title
        imageLoader.loadImage(imageView = holder.icon, trackingCode = TRACKING_CODE, url = selection.categoryIconUrl)
        // The listener captures this row's selection rather than its position, so a removal that
        // shifts rows still sends the right item.
        holder.remove.setOnClickListener {
            viewModel.dispatchAction(CaptureDordaRiaAction.RemoveSelectedItem(selection))
        }
    }

    fun setItems(selections: List<CurrentInterestSelection>) {
        items.clear()
        items.addAll(selections)
        notifyDataSetChanged()
    }

    fun addItem(selection: CurrentInterestSelection) {
        items.add(selection)
        // The item is appended, so its position is the last index: with 2 items already present,
        // it is inserted at position 2.
        notifyItemInserted(items.size - 1)
    }

    fun removeItem(selection: CurrentInterestSelection) {
        // Matches by id rather than by equality, so a selection rebuilt with the same id still
        // finds its row; an id that is not present is ignored.
        val index = items.indexOfFirst { it.id == selection.id }
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    class SelectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById<View>(R.id.dorda_ria_selection_icon) as ImageView
        val title: TextView = view.findViewById<View>(R.id.dorda_ria_selection_title) as TextView
        val remove: ImageView = view.findViewById<View>(R.id.dorda_ria_selection_remove) as ImageView
    }

    companion object {
        private const val TRACKING_CODE = "CaptureDordaRiaSelectionsAdapter"
    }
}
