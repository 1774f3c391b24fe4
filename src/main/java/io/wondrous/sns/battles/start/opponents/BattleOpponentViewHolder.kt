/*
 * Holds the avatar, name and favorite badge views of one opponent row, looked up once when the
 * holder is created so each bind can reuse them.
 */
package io.wondrous.sns.battles.start.opponents

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import res.IdRes

class BattleOpponentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The !! makes holder creation throw if the inflated layout lacks any of these ids.
     */
    val avatar: ImageView = view.findViewById<ImageView>(IdRes.sns_battles_opponent_avatar)!!

    val name: TextView = view.findViewById<TextView>(IdRes.sns_battles_opponent_name)!!

    val favoriteBadge: ImageView = view.findViewById<ImageView>(IdRes.sns_battles_opponent_favorite_badge)!!
}
