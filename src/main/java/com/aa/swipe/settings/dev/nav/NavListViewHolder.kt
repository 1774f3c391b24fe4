/*
 * Shows a NavMenuOption's name in a row, or a blank label when the option is null, and exposes the
 * row's drag handle so the adapter can attach a touch listener to it.
 */
package com.aa.swipe.settings.dev.nav

import android.view.View
import com.aa.swipe.nav.option.NavMenuOption
import com.aa.swipe.widget.recyclerview.RecyclerViewHolder
import databinding.NavListItemBinding

/**
 * Viewholder class for a navigation list item.
 */
class NavListViewHolder(binding: NavListItemBinding) :
    RecyclerViewHolder<NavMenuOption, NavListItemBinding>(binding) {

    val handleView: View
        get() = binding.handle

    override fun onBind(newEntity: NavMenuOption?, newSelected: Boolean) {
        binding.text.text = newEntity?.name ?: ""
    }
}
