/*
 * Caches the tag label view for one list row; the !! makes creation throw if the layout lacks it.
 */
package io.wondrous.sns.battles.tags

import com.aa.swipe.R
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView


class BattlesTagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val label: TextView = view.findViewById<TextView>(R.id.sns_tag)!!
}
