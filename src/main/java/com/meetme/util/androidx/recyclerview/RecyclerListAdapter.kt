/*
 * An adapter with caller-chosen storage whose holders are bound automatically through their bind
 * method.
 */
package com.meetme.util.androidx.recyclerview

abstract class RecyclerListAdapter<T, VH : RecyclerListViewHolder<T>>(
    delegate: AdapterDelegateAdapter.Factory<T, VH>
) : DelegateRecyclerListAdapter<T, VH>(delegate, AutoBindDelegate.createFactory())
