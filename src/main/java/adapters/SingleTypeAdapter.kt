/*
 * Binding sets nothing, so the single row shows only what the layout declares, inflated detached
 * from the parent for RecyclerView to attach.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter showing one item: the given layout, inflated once per holder.
 */
open class SingleTypeAdapter<T : View>(@LayoutRes private val layoutResId: Int) :
    RecyclerView.Adapter<SingleTypeAdapter.Holder<T>>() {

    class Holder<T : View>(val view: T) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = 1

    /**
     * The unchecked cast means a layout root of another type fails only where the view is used as
     * T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<T> =
        Holder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false) as T)

    override fun onBindViewHolder(holder: Holder<T>, position: Int) {
    }
}
