/*
 * Shows a settable text in a TextView inside each item layout, found by the id passed in. The view
 * is looked up once when the holder is created and stored as a tag on the item view under that
 * same id. Binding then reads the tag back.
 */
package io.wondrous.sns.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import adapters.SingleTypeAdapter

class TextViewRecyclerAdapter(@LayoutRes layoutResId: Int, @IdRes private val textViewId: Int)
    : SingleTypeAdapter<View>(layoutResId) {

    /**
     * A change refreshes only position 0, so items at other positions keep the text they were last
     * bound with.
     */
    var text: CharSequence? = null
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    /**
     * The cast expects the tag stored in onCreateViewHolder to hold a TextView; if the layout
     * lacks textViewId, findViewById gives null and the cast throws.
     */
    override fun onBindViewHolder(holder: SingleTypeAdapter.Holder<View>, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder.itemView.getTag(textViewId) as TextView).text = text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleTypeAdapter.Holder<View> {
        return super.onCreateViewHolder(parent, viewType).also {
            it.itemView.apply {
                setTag(textViewId, findViewById(textViewId))
            }
        }
    }

}
