package com.app.swipe.main

import iu.G0_2
import lu.h_2
import kotlin.coroutines.coroutineContext

internal class ShowAndResetOnTrueCollector(
    private val activity: MainActivity,
) : h_2<Boolean> {
    override suspend fun emit(value: Boolean) {
        G0_2.n(coroutineContext)
        // Clears the pending flag right after showing; false emissions do nothing at all.
        if (value) {
            activity.runShowBoostActiveOrPrompt()
            activity.memberManager.setShowBoostPending(false)
        }
    }
}
