package io.wondrous.sns.profile.edit.details

import androidx.recyclerview.widget.DiffUtil

/**
 * Each kind of row appears once in the list, so rows of the same class are the same row; their
 * contents are the same when the data classes are equal.
 */
internal class DiffCallback : DiffUtil.ItemCallback<Item>() {

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
}
