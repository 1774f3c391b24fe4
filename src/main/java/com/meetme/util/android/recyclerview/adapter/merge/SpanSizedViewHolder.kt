package com.meetme.util.android.recyclerview.adapter.merge

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.recyclerview.layout.GridSpanSizeLookup

/**
 * An adapter of exactly one item, an existing view, of the given view type; MergeAdapter.addView
 * wraps views in it. It takes one span unless getSpanSize is overridden.
 */
open class SpanSizedViewHolder(val view: View, private val viewType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), GridSpanSizeLookup {

    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(view) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    override fun getSpanSize(position: Int): Int = 1
}
