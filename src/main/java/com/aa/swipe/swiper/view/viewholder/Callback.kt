/*
 * Declares a single argument-free callback, fired through onEvent.
 */
package com.aa.swipe.swiper.view.viewholder

interface Callback {
    fun onEvent()
}
