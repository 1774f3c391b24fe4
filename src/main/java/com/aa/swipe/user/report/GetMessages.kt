package com.aa.swipe.user.report

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.image.ImageLoader

/**
 * The report dialog's reasons list: one ReportButtonView per reason, a tap hands the reason to the
 * dispatcher. Empty until setReasons. No file held it; written from its caller
 * (ReportDialogFragment).
 */
class GetMessages(
    private val dispatcher: ReasonSelection.ActionDispatcher,
    private val imageLoader: ImageLoader,
) : RecyclerView.Adapter<GetMessages.ReasonViewHolder>() {
    private var reasons: List<BoostConfigProvider> = emptyList()

    fun setReasons(reasons: List<BoostConfigProvider>) {
        this.reasons = reasons
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val view = ReportButtonView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ReasonViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val reason = reasons[position]
        ReasonHighlighter.showIcon(holder.view.icon, holder.view.emoji, reason, imageLoader)
        ReasonHighlighter.showReason(holder.view.reason, reason)
        holder.view.setOnClickListener { dispatcher.onReasonSelected(reason) }
    }

    override fun getItemCount(): Int = reasons.size

    class ReasonViewHolder(val view: ReportButtonView) : RecyclerView.ViewHolder(view)
}
