package com.aa.swipe.piertopier.domain

import lu.g_2

interface DeferredShowcaseSource {

    fun observeUserIds(): g_2<List<String>>

    suspend fun prefetchShowcase()

    /**
     * Called from PrewarmCoordinator.onStop.
     */
    fun resetShowcase()
}
