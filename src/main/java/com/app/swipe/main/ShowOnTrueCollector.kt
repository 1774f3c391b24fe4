package com.app.swipe.main

import iu.G0_2
import lu.h_2
import kotlin.coroutines.coroutineContext

internal class ShowOnTrueCollector(
    private val activity: MainActivity,
) : h_2<Boolean> {
    override suspend fun emit(value: Boolean) {
        G0_2.n(coroutineContext)
        // False emissions do nothing, and the pending flag is left as it is.
        if (value) {
            activity.runShowBoostActiveOrPrompt()
        }
    }
}
