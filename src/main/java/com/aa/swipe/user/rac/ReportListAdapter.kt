/*
 * Turns a fixed list of ReportReason entries into RecyclerView rows; each row gets a new
 * ReportViewHolder that shares one listener, and binding gives the holder the reason at its
 * position.
 */
package com.aa.swipe.user.rac

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class ReportListAdapter(
        private val list: List<ReportReason>,
        private val listener: ReportViewHolder.OnReportListener
) : RecyclerView.Adapter<ReportViewHolder>() {

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder =
            ReportViewHolder(LayoutInflater.from(parent.context), parent, listener)

    override fun getItemCount(): Int = list.size
}
