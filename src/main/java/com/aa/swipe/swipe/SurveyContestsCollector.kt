package com.aa.swipe.swipe

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class SurveyContestsCollector(private val fragment: SwipeFragment) : FlowCollector<List<Contest>> {
    /**
     * Each emission replaces the whole list, so an empty list clears any earlier contests.
     */
    override suspend fun emit(value: List<Contest>) {
        // Stop handling values once the collecting coroutine is cancelled
        currentCoroutineContext().ensureActive()
        // Runs only after the cancellation check, so a cancelled collector never overwrites the
        // list.
        fragment.surveyContestList = value
    }
}
