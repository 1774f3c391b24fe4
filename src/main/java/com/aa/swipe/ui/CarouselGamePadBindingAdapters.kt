package com.aa.swipe.ui

import com.aa.swipe.model.User
import com.aa.swipe.swiper.toggle.model.SearchMode

/**
 * Passes the carousel's search mode and shown user to its [CarouselGamePad].
 */
object CarouselGamePadBindingAdapters {

    @JvmStatic
    fun bindGamePad(gamePad: CarouselGamePad, searchMode: SearchMode?, user: User?) {
        gamePad.applySearchMode(searchMode ?: SearchMode.getDefault(), user)
    }
}
