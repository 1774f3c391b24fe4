/*
 * RecyclerView adapter that shows each report reason as a text button and passes a tap on a row to
 * the listener, with that row's reason.
 */
package io.wondrous.sns.broadcast.reportStream

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.aa.swipe.R

import com.meetme.util.android.bindRecyclerViewId
import com.meetme.util.androidx.recyclerview.RecyclerListAdapter
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import com.meetme.util.androidx.recyclerview.SimpleAdapterDelegate

import io.wondrous.sns.data.model.broadcast.report.ReportStreamReason
import io.wondrous.sns.util.extensions.inflate

import app.ui.res.ViewUtils

internal class ReasonListAdapter(
    private val listener: OnItemClickListener
) : RecyclerListAdapter<ReportStreamReason, ReasonListAdapter.ReasonViewHolder>(SimpleAdapterDelegate.createDelegate()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        return ReasonViewHolder(parent.inflate(R.layout.sns_report_reason_item, false))
    }

    inner class ReasonViewHolder(view: View) : RecyclerListViewHolder<ReportStreamReason>(view) {

        private val buttonView by bindRecyclerViewId<TextView>(R.id.sns_report_reason_btn)

        init {
            // The listener is set once per holder and reads the bound item at click time, so a
            // recycled holder reports its newest reason. A tap before any bind is ignored.
            ViewUtils.setClickListener(itemView) { listener.reasonSelected(item ?: return@setClickListener) }
        }

        override fun bind(item: ReportStreamReason, position: Int, items: List<Any>) {
            super.bind(item, position, items)
            // The label comes from the reason's string resource, and reasons without their own
            // text show the generic 'other' label.
            buttonView.setText(item.toReportReasonStringRes())
        }

    }

    interface OnItemClickListener {
        fun reasonSelected(reason: ReportStreamReason)
    }
}
