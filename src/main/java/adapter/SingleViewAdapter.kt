package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.recyclerview.layout.GridSpanSizeLookup

/**
 * An adapter of exactly one item, the view inflated from [layoutRes] (a list header, for example). It
 * takes one grid span unless getSpanSize is overridden.
 */
open class SingleViewAdapter<V : View>(@LayoutRes private val layoutRes: Int) :
    RecyclerView.Adapter<SingleViewAdapter.ViewHolder<V>>(), GridSpanSizeLookup {

    class ViewHolder<V : View>(val view: V) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = 1

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<V> =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) as V)

    override fun onBindViewHolder(holder: ViewHolder<V>, position: Int) = Unit

    override fun getSpanSize(position: Int): Int = 1
}
