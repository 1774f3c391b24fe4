/*
 * Suspends while collecting the flow, handing each emitted contest list to a
 * SurveyContestsCollector for the fragment.
 */
package com.aa.swipe.swipe

import kotlinx.coroutines.flow.Flow

suspend fun Flow<List<Contest>>.collectSurveyContests(fragment: SwipeFragment) {
    collect(SurveyContestsCollector(fragment))
}
