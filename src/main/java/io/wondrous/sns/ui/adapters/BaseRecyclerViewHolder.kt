package io.wondrous.sns.ui.adapters

import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder that keeps the item it was last bound to; overrides of bind must call super.
 */
open class BaseRecyclerViewHolder<T, V : View>(@JvmField val rootView: V) : RecyclerView.ViewHolder(rootView) {

    /** Null until the first bind, then the last bound item. */
    var item: T? = null
        private set

    @CallSuper
    open fun bind(item: T, position: Int) {
        this.item = item
    }
}
