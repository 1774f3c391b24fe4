/*
 * Gives product grid adapters a shared image loader and a helper that inflates cell layouts. It
 * sits on a RecyclerListAdapter built with the simple delegate factory.
 */
package io.wondrous.sns.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.meetme.util.androidx.recyclerview.RecyclerListAdapter
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import com.meetme.util.androidx.recyclerview.SimpleAdapterDelegate
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.Product

/**
 * One page of a purchasable menu grid. Holders bind themselves; subclasses only create them.
 */
abstract class BaseProductAdapter<T : Product, VH : RecyclerListViewHolder<T>>(
    protected val imageLoader: SnsImageLoader
) : RecyclerListAdapter<T, VH>(SimpleAdapterDelegate.createFactory()) {

    /**
     * Inflates without attaching to the parent, so the RecyclerView adds the view itself while the
     * parent's layout params still apply.
     */
    protected fun inflateView(@LayoutRes layoutRes: Int, parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}
