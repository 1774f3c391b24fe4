/*
 * Holds the views of one list item and toggles its swipe overlay, which is a container plus a yes
 * layer and a no layer. The left and right swipe methods keep exactly one of the two layers
 * visible but never touch the container, and showOverlayContainer changes only the container.
 * hideOverlayContainer sets all three views to GONE.
 */
package com.aa.swipe.swly.viewmodel

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R

class SWLYItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), SWLYViewHolder {

    override val userImage: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.usr_image)
    }

    override val overlayContainer: ConstraintLayout by lazy {
        itemView.findViewById<ConstraintLayout>(R.id.overlay_container)
    }

    override val name: TextView by lazy {
        itemView.findViewById<TextView>(R.id.name)
    }

    override val age: TextView by lazy {
        itemView.findViewById<TextView>(R.id.age)
    }

    /**
     * The yes and no layers aren't part of SWLYViewHolder, so interface callers change them only
     * through the show and hide methods.
     */
    val overlayYes: FrameLayout by lazy {
        itemView.findViewById<FrameLayout>(R.id.overlay_yes)
    }
    val overlayNo: FrameLayout by lazy {
        itemView.findViewById<FrameLayout>(R.id.overlay_no)
    }

    override fun hideOverlayContainer() {
        overlayContainer.visibility = View.GONE
        overlayYes.visibility = View.GONE
        overlayNo.visibility = View.GONE
    }

    override fun showLeftSwipeImage() {
        overlayNo.visibility = View.VISIBLE
        overlayYes.visibility = View.GONE
    }

    override fun showOverlayContainer() {
        overlayContainer.visibility = View.VISIBLE
    }

    override fun showRightSwipeImage() {
        overlayNo.visibility = View.GONE
        overlayYes.visibility = View.VISIBLE
    }
}
