package com.aa.swipe.settings.dev.nav

import androidx.recyclerview.widget.RecyclerView

/**
 * A [NavDragListener] allows for control when starting a drag action.
 */
interface NavDragListener {

    /**
     * Start listening to a drag action for the given [viewHolder].
     */
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
