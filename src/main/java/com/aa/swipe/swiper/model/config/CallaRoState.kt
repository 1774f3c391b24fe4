/*
 * Holds the screen state: either Loading, or Loaded with config items and csiIndexes.
 */
package com.aa.swipe.swiper.model.config

import com.aa.swipe.mvi.vm.MviState

sealed class CallaRoState : MviState() {
    object Loading : CallaRoState()
    class Loaded(val configItems: List<CallaRoItem>, val csiIndexes: List<Int>) :
        CallaRoState()
}
