/*
 * Holds the two text views of one drop-rate row, looked up once so the adapter can fill the name
 * and percentage.
 */
package io.wondrous.sns.mysterywheel

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R

class MysteryWheelDropRateHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = itemView.findViewById<TextView>(R.id.sns_mystery_wheel_drop_rate_gift_name)!!
    val percentageView: TextView = itemView.findViewById<TextView>(R.id.sns_mystery_wheel_drop_rate_percentage)!!
}
