/*
 * Holds the image and price views of one gift item row, looked up once at construction; a missing
 * view id fails immediately.
 */
package io.wondrous.sns.mysterywheel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R

class GameGiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val imageView: ImageView = view.findViewById<ImageView>(R.id.sns_game_gift_image)!!

    val diamondsView: TextView = view.findViewById<TextView>(R.id.sns_game_gift_diamonds)!!
}
