/*
 * Models the carousel screen's state. Default keeps the base values: not loading, no page, no game
 * pad or extra CTA, and the default search mode. UsersLoaded adds the item list and sets every
 * other field except loading, which stays false.
 */
package com.aa.swipe.swlyalc.carousel.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swlyalc.carousel.view.CarouselItems

sealed class SwlyCarouselState private constructor(
    val loading: Boolean = false,
    val currentPage: String? = null,
    val showGamePad: Boolean = false,
    val showAdditionalCta: Boolean = false,
    val searchMode: SearchMode = SearchMode.getDefault(),
) : MviState() {
    data object Default : SwlyCarouselState()

    class UsersLoaded(
        val items: List<CarouselItems.Item>,
        currentPage: String?,
        showGamePad: Boolean,
        showAdditionalCta: Boolean,
        searchMode: SearchMode,
    ) : SwlyCarouselState(
            currentPage = currentPage,
            showGamePad = showGamePad,
            showAdditionalCta = showAdditionalCta,
            searchMode = searchMode,
        )
}
