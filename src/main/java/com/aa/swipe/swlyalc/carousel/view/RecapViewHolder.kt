package com.aa.swipe.swlyalc.carousel.view

import com.aa.swipe.databinding.RecapBinding
import com.aa.swipe.swlyalc.carousel.view.CarouselItems.Item
import com.aa.swipe.swlyalc.carousel.view.CarouselItems.Listener

/**
 * The recap card that closes the carousel; a tap on it goes to the listener.
 */
class RecapViewHolder(
    private val binding: RecapBinding,
    private val listener: Listener,
) : CarouselViewHolder(binding.root) {
    override fun bind(item: Item) {
        binding.root.setOnClickListener { listener.onRecapClicked() }
    }
}
