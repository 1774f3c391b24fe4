package com.aa.swipe.user.report

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.aa.swipe.image.ImageLoader

/**
 * Draws a report reason into a row's views: its icon (the emoji view is for reasons drawn as an
 * emoji, which these reasons are not) and its description. No file held it; written from its
 * callers (ReportDialogFragment, GetMessages).
 */
object ReasonHighlighter {
    fun showIcon(icon: ImageView, emoji: TextView, reason: BoostConfigProvider, imageLoader: ImageLoader) {
        icon.setImageResource(reason.iconRes)
        icon.visibility = View.VISIBLE
        emoji.visibility = View.GONE
    }

    fun showReason(text: TextView, reason: BoostConfigProvider) {
        text.setText(reason.descriptionRes)
    }
}
