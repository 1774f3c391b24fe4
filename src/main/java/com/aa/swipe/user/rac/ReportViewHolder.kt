/*
 * Inflates report_item for one row, keeps references to its image and text views, and registers
 * itself as the row's click handler. bind stores the reason and fills both views; a click passes
 * the stored reason to the shared listener.
 */
package com.aa.swipe.user.rac

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.R

import app.ui.res.ViewUtils

class ReportViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        private val listener: OnReportListener
) : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.report_item, parent, false)
), View.OnClickListener {

    private var mIcon: ImageView? = null

    private var mDescription: TextView? = null

    private var mReason: ReportReason? = null

    init {
        mIcon = itemView.findViewById(R.id.report_item_image)

        mDescription = itemView.findViewById(R.id.report_item_text)

        // The whole row is clickable, not only the icon or the text.
        ViewUtils.setClickListener(itemView, this)
    }

    fun bind(reason: ReportReason) {
        mReason = reason

        mIcon?.setImageResource(reason.iconRes)

        mDescription?.setText(reason.descriptionRes)
    }

    override fun onClick(view: View?) {
        // A click that comes before the first bind does nothing, because no reason is stored yet.
        mReason?.let {
            listener.onReportClick(it)
        }
    }

    interface OnReportListener {
        fun onReportClick(reason: ReportReason?)
    }

}
