package com.aa.swipe.swlyalc.carousel.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.swlyalc.carousel.view.CarouselItems.Item

/**
 * A carousel row: binds one [Item] of the list into its view.
 */
abstract class CarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: Item)
}
