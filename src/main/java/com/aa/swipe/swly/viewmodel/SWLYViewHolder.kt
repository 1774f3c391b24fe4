/*
 * Describes the views and overlay toggles a swipe-list item exposes, so callers can drive an item
 * without depending on SWLYItemViewHolder.
 */
package com.aa.swipe.swly.viewmodel

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

interface SWLYViewHolder {
    val userImage: ImageView
    val overlayContainer: ConstraintLayout
    val name: TextView
    val age: TextView

    fun hideOverlayContainer()

    fun showLeftSwipeImage()

    fun showOverlayContainer()

    fun showRightSwipeImage()
}
