/*
 * Forwards a notes tap for one user to the swiper view model as a NotesTapped action.
 */
package com.app.swipe.swiper.view

import com.aa.swipe.model.User
import com.aa.swipe.swiper.model.SwiperAction

class NotesTapLambda(private val fragment: SwiperFragment,
    private val user: User
) {

    fun run() {
        fragment.swiperViewModel.dispatchAction(SwiperAction.NotesTapped(user))
    }
}
