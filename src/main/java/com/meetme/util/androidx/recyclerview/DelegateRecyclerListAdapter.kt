/*
 * A RecyclerView adapter that forwards all item storage calls to one delegate and view binding to
 * another, each built by a factory. By default, storage uses SimpleAdapterDelegate and binding
 * does nothing. The adapter passes itself to both factories, so the binder reads items back
 * through the adapter, which routes those reads to the storage delegate.
 */
package com.meetme.util.androidx.recyclerview

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

/**
 * Abstract [RecyclerView.Adapter] to allow to delegate the [AdapterDelegateAdapter] and [AdapterBindDelegate]
 */
abstract class DelegateRecyclerListAdapter<T, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    private val delegateFactory: AdapterDelegateAdapter.Factory<T, VH> = SimpleAdapterDelegate.createFactory(),
    private val bindDelegateFactory: AdapterBindDelegate.Factory<T, VH> = NoopBindDelegate.createFactory()
) : RecyclerView.Adapter<VH>(), AdapterDelegateAdapter<T> {

    /**
     * Built lazily on first use because the factory needs this adapter instance, which is still
     * under construction while fields initialise.
     */
    private val _delegate: AdapterDelegateAdapter<T> by lazy { delegateFactory.create(this) }
    /**
     * The binder receives this adapter as its item source, so its getItem and getItems calls reach
     * _delegate.
     */
    private val _bindDelegate: AdapterBindDelegate<T, VH> by lazy { bindDelegateFactory.create(this) }

    override fun addItems(list: List<T>) {
        _delegate.addItems(list)
    }

    override fun getItem(position: Int): T {
        return _delegate.getItem(position)
    }

    override fun getItemCount(): Int {
        return _delegate.getItemCount()
    }

    override fun getItems(): List<T> {
        return _delegate.getItems()
    }

    override fun onDestroy() {
        _delegate.onDestroy()
    }

    override fun removeItem(position: Int): T {
        return _delegate.removeItem(position)
    }

    override fun submitList(list: List<T>?) {
        _delegate.submitList(list)
    }

    /**
     * Subclasses that override this must call super so that the bind delegate still runs.
     */
    @CallSuper
    override fun onBindViewHolder(holder: VH, position: Int) {
        _bindDelegate.onBindViewHolder(holder, position)
    }
}
