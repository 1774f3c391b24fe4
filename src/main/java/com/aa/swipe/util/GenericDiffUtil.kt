/*
 * Treats two items as the same item, with the same contents, exactly when their toString results
 * are equal.
 */
package com.aa.swipe.util

import androidx.recyclerview.widget.DiffUtil

class GenericDiffUtil<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.toString() == newItem.toString()
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.toString() == newItem.toString()
    }
}
