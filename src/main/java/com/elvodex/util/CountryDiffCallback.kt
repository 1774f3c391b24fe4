package com.elvodex.util

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback for list adapters whose items are plain values (countries, survey answers,
 * images): two items are the same, and have the same contents, when they are equal.
 */
class CountryDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
