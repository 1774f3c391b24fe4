/*
 * Fetches A/B tests, stores them in the test manager, then sets the cohort user properties. When
 * the fetch returns null, neither step runs, so the stored tests and properties stay as they were.
 */
package com.aa.swipe.main.abtest.usecase

import com.aa.swipe.main.abtest.AbTestManager
import com.aa.swipe.analytics.trackers.firebase.FirebaseUserProperties
import com.aa.swipe.main.abtest.repo.AbTestRepository

class SyncDalroMexUseCase(
    private val abTestRepo: AbTestRepository,
    private val abTestManager: AbTestManager,
    private val firebaseUserProperties: FirebaseUserProperties,
) {
    suspend fun syncDalroMex() {
        abTestRepo.fetchDalroMex()?.let { dalroMex ->
            abTestManager.setTests(dalroMex)
            firebaseUserProperties.setAbTestCohortProperties()
        }
    }
}
