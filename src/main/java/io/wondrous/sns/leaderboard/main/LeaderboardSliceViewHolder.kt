/*
 * Wraps a row whose root view must be a CheckedTextView, or construction fails the cast.
 */
package io.wondrous.sns.leaderboard.main

import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

internal class LeaderboardSliceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView = view as CheckedTextView
}
