package com.aa.swipe.user.report

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.aa.swipe.R

/**
 * A report reason as one row: icon or emoji, then the reason's text (layout report_button_view).
 * The report dialog shows the chosen reason in one above the free response input. No file held it;
 * written from its callers (ReportDialogFragment, FragmentReportDialogBinding, GetMessages).
 */
class ReportButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    val icon: ImageView
    val emoji: TextView
    val reason: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.report_button_view, this, true)
        icon = ViewCompat.requireViewById<ImageView>(this, R.id.report_button_icon)
        emoji = ViewCompat.requireViewById<TextView>(this, R.id.report_button_emoji)
        reason = ViewCompat.requireViewById<TextView>(this, R.id.report_button_reason)
    }
}
