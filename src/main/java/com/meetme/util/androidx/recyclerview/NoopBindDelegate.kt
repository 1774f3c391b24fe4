/*
 * A binder that leaves view holders untouched. It is the default when a subclass binds holders
 * itself, and the factory returns a new instance for each adapter.
 */
package com.meetme.util.androidx.recyclerview

import androidx.recyclerview.widget.RecyclerView

class NoopBindDelegate<T, VH : RecyclerView.ViewHolder> : AdapterBindDelegate<T, VH> {

    companion object {
        fun <T, VH : RecyclerView.ViewHolder> createFactory(): AdapterBindDelegate.Factory<T, VH> {
            return AdapterBindDelegate.Factory { NoopBindDelegate() }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Nothing to do
    }
}
