/*
 * Holds the views of one challenger row in a RecyclerView, looking each one up once when the
 * holder is built so binding code can set the name, wins, tag, photo and badges and wire the
 * accept and reject buttons directly.
 */
package io.wondrous.sns.battles.challenges

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R

class BattlesChallengesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each lookup uses !!, so building the holder throws NullPointerException if the inflated
     * layout lacks any of these ids.
     */
    val winsView: TextView = view.findViewById<TextView>(R.id.sns_challenger_wins)!!

    val rejectButton: Button = view.findViewById<Button>(R.id.sns_challenge_reject)!!

    val acceptButton: Button = view.findViewById<Button>(R.id.sns_challenge_accept)!!

    val name: TextView = view.findViewById<TextView>(R.id.sns_challenger_name)!!

    val tagView: TextView = view.findViewById<TextView>(R.id.sns_battle_tag)!!

    val profilePhotoView: ImageView = view.findViewById<ImageView>(R.id.sns_challenger_profilePhoto)!!

    val topStreamerBadge: ImageView = view.findViewById<ImageView>(R.id.sns_challenger_top_streamer_badge)!!
    val topGifterBadge: ImageView = view.findViewById<ImageView>(R.id.sns_challenger_top_gifter_badge)!!

    val container: LinearLayout = view.findViewById<LinearLayout>(R.id.sns_challenger_container)!!
}
