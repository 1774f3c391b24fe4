/*
 * An adapter whose items are stored in an AsyncListDiffer built from the given diff callback.
 * Binding defaults to a no-op, so subclasses bind in onBindViewHolder.
 */
package com.meetme.util.androidx.recyclerview

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerAsyncListAdapter<T, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
    bindDelegateFactory: AdapterBindDelegate.Factory<T, VH> = NoopBindDelegate.createFactory()
) : DelegateRecyclerListAdapter<T, VH>(AsyncDifferAdapterDelegate.createFactory(diffCallback), bindDelegateFactory)
