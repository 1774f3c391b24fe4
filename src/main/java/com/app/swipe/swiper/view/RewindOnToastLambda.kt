/*
 * Turns an activity result into a rewind, but only when the result's source event is the
 * missed-match toast.
 */
package com.app.swipe.swiper.view

import androidx.activity.result.ActivityResult
import com.aa.swipe.swiper.model.SwiperAction
import kotlinx.coroutines.flow.first
import com.aa.swipe.rate_card.SourceEvent

class RewindOnToastLambda(private val result: ActivityResult, private val fragment: SwiperFragment) {

    suspend fun run() {
        // Any source event read from the extraSourceEvent extra that is not MISSED_MATCH_TOAST
        // ends run without dispatching anything.
        if (SourceEvent.fromValue(result.data?.getStringExtra("extraSourceEvent")) == SourceEvent.MISSED_MATCH_TOAST) {
            // Wait until the pager can swipe before rewinding
            fragment.binding.swiperPager.readyToSwipe.first { it }
            fragment.swiperViewModel.dispatchAction(SwiperAction.RewindTapped)
        }
    }
}
