/*
 * Binds the list header row: it shows the like count with a singular or plural label, and it hides
 * the upgrade text for elite members. Both views are looked up lazily on first access and then
 * cached for the holder's lifetime.
 */
package com.aa.swipe.swly.viewmodel

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class SWLYHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val singularRes: Int = R.string.swly_connections_likes_singular
    private val pluralRes: Int = R.string.swly_connections_likes_plural

    val swlyCountText by lazy {
        itemView.findViewById<TextView>(R.id.swly_count)
    }

    val upgradeText by lazy {
        itemView.findViewById<TextView>(R.id.upgrade_text)
    }

    fun getCountLabel(count: Int): String {
        // Only counts above one take the plural string, so 1 takes the singular string.
        val res = if (count > 1) pluralRes else singularRes
        return itemView.context.getString(res)
    }

    @SuppressLint("SetTextI18n")
    fun setCount(count: Int) {
        // A count of zero or below changes nothing and leaves whatever text the view already
        // holds.
        if (count > 0) {
            // For example, 3 gives "3 " followed by the plural string.
            swlyCountText.text = "$count ${getCountLabel(count)}"
            swlyCountText.invalidate()
        }
    }

    fun setUpgradeVisibility(isElite: Boolean) {
        val res = if (isElite) View.GONE else View.VISIBLE
        upgradeText.visibility = res
    }
}
