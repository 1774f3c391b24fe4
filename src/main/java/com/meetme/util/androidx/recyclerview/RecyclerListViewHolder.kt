/*
 * A view holder that remembers the last item bound to it. Subclasses override bind to update views
 * and must call super so that item stays current.
 */
package com.meetme.util.androidx.recyclerview

import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerListViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Null until the first bind; only bind can change it.
     */
    var item: T? = null
        private set

    @CallSuper
    open fun bind(item: T, position: Int, items: List<Any>) {
        this.item = item
    }
}
