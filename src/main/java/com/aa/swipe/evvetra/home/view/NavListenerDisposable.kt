package com.aa.swipe.evvetra.home.view

import s4.I_2
import t0.W_2

/** Removes the navigation listener when disposed. */
class NavListenerDisposable(
    private val fragment: EvveTraHomeContainerFragment,
    private val listener: I_2.c_2,
) : W_2 {
    /**
     * Passes back the same listener instance captured at construction.
     */
    override fun dispose(): Unit {
        this.fragment.navController.S(this.listener)
    }
}
