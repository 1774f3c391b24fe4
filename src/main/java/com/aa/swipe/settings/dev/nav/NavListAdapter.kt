/*
 * Backs a reorderable list of NavMenuOption rows. Touching a row's handle starts a drag through
 * the NavDragListener, and the touch-helper callback then reports each step to onItemMove, which
 * swaps entries in the backing list and animates the change. getList exposes that same list, so it
 * shows the current order after drags.
 */
package com.aa.swipe.settings.dev.nav

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.nav.option.NavMenuOption
import com.aa.swipe.widget.recyclerview.RecyclerViewHolder
import databinding.NavListItemBinding
import java.util.Collections

/**
 * Adapter class for the navigation list.
 */
class NavListAdapter(private val dragListener: NavDragListener) :
    RecyclerView.Adapter<NavListViewHolder>(), NavItemTouchHelperAdapter {

    private val list = mutableListOf<NavMenuOption>()

    /**
     * Returns the backing list itself, typed read-only, so callers see later reorders.
     */
    fun getList(): List<NavMenuOption> {
        return list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    companion object {
        @SuppressLint("ClickableViewAccessibility")
        private fun handleDragTouch(
            adapter: NavListAdapter,
            holder: NavListViewHolder,
            view: View,
            event: MotionEvent,
        ): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                adapter.dragListener.onStartDrag(holder)
            }
            // Returning false leaves the touch unconsumed, so the handle's own touch handling
            // still runs.
            return false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: NavListViewHolder, position: Int) {
        // getOrNull passes null for an out-of-range position instead of throwing.
        val item = list.getOrNull(position)
        holder.bind(item)

        holder.handleView.setOnTouchListener { view, event ->
            handleDragTouch(
                this,
                holder,
                view,
                event,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavListViewHolder {
        val binding = NavListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NavListViewHolder(
            binding,
        )
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // For neighbouring positions, such as 2 and 3, swapping two entries is the same as moving
        // the row one place.
        Collections.swap(list, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }
}
