package com.aa.swipe.piertopier.domain

import com.aa.swipe.swiper.toggle.model.SearchMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Exposes the deferred showcase profiles provided by [DeferredShowcaseProfileUseCase] and
 * broadcasts the decisions made on them.
 */
class ShowcaseDecisionStore(
    private val observeDeferredShowcaseProfileUseCase: DeferredShowcaseProfileUseCase,
) {

    /**
     * Broadcasts each decision the user makes on a deferred showcase profile.
     */
    private val _decisions = MutableSharedFlow<ShowcaseDecision>()
    /**
     * Read-only view, so only submitDecision can publish.
     */
    val decisions = _decisions.asSharedFlow()

    /**
     * Emits deferred showcase profile user ids for the given [searchMode].
     */
    fun observeProfiles(searchMode: SearchMode?): Flow<String> =
        observeDeferredShowcaseProfileUseCase.observeProfiles(searchMode)

    /**
     * Publishes the user's decision on a deferred showcase profile to [decisions].
     */
    suspend fun submitDecision(decision: ShowcaseDecision) {
        // With no replay or buffer, this suspends until every current collector has taken the
        // decision; with no collectors it is dropped.
        _decisions.emit(decision)
    }
}
