/*
 * Turns each list of user ids into at most one downstream id: the first id is loaded with the
 * search mode and emitted only when the load reports it showable, and any load that did not fail
 * then triggers a showcase prefetch.
 */
package com.aa.swipe.piertopier.domain

import com.aa.swipe.piertopier.domain.DeferredShowcaseProfileUseCase.ProfileLoadResult
import com.aa.swipe.swiper.toggle.model.SearchMode
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class FirstSearchCollector(
    private val useCase: DeferredShowcaseProfileUseCase,
    private val searchMode: SearchMode?,
    private val flow: FlowCollector<String>,
) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        emitFirstSearchResult(value)
    }

    private suspend fun emitFirstSearchResult(list: List<String>) {
        // An empty list stops here, so no load and no prefetch happen.
        val id = list.firstOrNull() ?: return
        val result = useCase.loadProfile(id, searchMode)
        if (result == ProfileLoadResult.FAILED) return
        try {
            if (result == ProfileLoadResult.SHOWABLE) {
                flow.emit(id)
            }
        } finally {
            // Prefetch the next showcase even when emitting failed or was cancelled.
            withContext(NonCancellable) {
                useCase.showcaseSource.prefetchShowcase()
            }
        }
    }
}
