/*
 * Builds a map from each curated A/B test's property name to the name of the cohort the current
 * user is in. Tests with no active cohort or no cohort name are skipped.
 */
package com.aa.swipe.main.abtest.usecase

import com.aa.swipe.main.abtest.ABTest
import com.elvodex.network.id.SessionStore

/**
 * Maps curated A/B tests to cohort property names for the current user.
 */
class AbTestCohortMapper(
    private val userIdProvider: SessionStore,
) {
    fun getCuratedCohortMap(): Map<String, String> {
        return buildCohortMap(CURATED_COHORT_TESTS)
    }

    fun buildCohortMap(curatedTests: List<ABTest>): Map<String, String> {
        val currentUserId = userIdProvider.getUserId()
        // Without a user id no cohorts are reported, so the result is an empty map.
        if (currentUserId.isEmpty()) {
            return emptyMap()
        }
        return curatedTests.mapNotNull { abTest ->
            val cohort = abTest.findActiveCohort()
            cohort?.cohortName?.let { toPropertyName(abTest) to it }
        }.toMap()
    }

    companion object {
        const val AB_TEST_COHORT_PREFIX = "ab_test_"

        const val MAX_PROPERTY_NAME_LENGTH = 24

        private val CURATED_COHORT_TESTS = listOf<ABTest>()

        fun getCuratedCohortTests(): List<ABTest> = CURATED_COHORT_TESTS

        fun toPropertyName(test: ABTest): String {
            // For a test whose id is 42, this gives ab_test_42.
            return AB_TEST_COHORT_PREFIX + test.id
        }

        fun getPropertyNames(): List<String> {
            // Lists the property names for every curated test; these are the keys buildCohortMap
            // can produce for the same list.
            return getCuratedCohortTests().map(Companion::toPropertyName)
        }
    }
}
