package com.aa.swipe.ui

import androidx.databinding.BindingAdapter
import com.aa.swipe.model.User
import com.aa.swipe.swiper.toggle.model.SearchMode

/**
 * Passes the carousel's search mode and shown user to its [CarouselGamePad].
 */
object CarouselGamePadBindingAdapters {

    @JvmStatic
    @BindingAdapter("app:searchMode", "app:user")
    fun bindGamePad(gamePad: CarouselGamePad, searchMode: SearchMode?, user: User?) {
        gamePad.applySearchMode(searchMode ?: SearchMode.getDefault(), user)
    }
}
