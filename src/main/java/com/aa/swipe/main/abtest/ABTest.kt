/*
 * Maps each server A/B test id to the cohorts the app knows for it, and picks the one that applies
 * to the current user. findActiveCohort first honours a cohort forced by its winner flag.
 * Otherwise it falls back to the variant string AbTestManager stored under this test's user-scoped
 * key. That map must be filled by loadTests or setTests before the call, or only forced cohorts
 * are found.
 */
package com.aa.swipe.main.abtest

/**
 * To find an active cohort, please update the [TestCohort.winner] field of [TestCohort].
 *
 * When this value is set to `true`, the [findActiveCohort] function will find the active cohort .
 */
enum class ABTest(
    val id: Int,
    private val cohorts: List<TestCohort>
) {

    GoogleIAB(
        id = 390,
        cohorts = listOf(
            TestCohort.GoogleIAB,
        )
    ),

    RateCardCompliance(
        id = 409,
        cohorts = listOf(
            TestCohort.RateCardCompliance
        )
    ),

    EmailCapture(
        id = 412,
        cohorts = listOf(
            TestCohort.EmailCapture
        )
    ),

    EmailRecovery(
        id = 426,
        cohorts = listOf(
            TestCohort.EmailRecovery
        )
    ),

    ForceEmailCapture(
        id = 442,
        cohorts = listOf(
            TestCohort.ForceEmailCapture,
        )
    ),

    SearchDistance(
        id = 421,
        cohorts = listOf(
            TestCohort.SearchDistance
        )
    ),

    ExpandedProfileTransition(
        id = 422,
        cohorts = listOf(
            TestCohort.ExpandedProfileTransition
        )
    ),

    AutoRenewalLanguage(
        id = 429,
        cohorts = listOf(
            TestCohort.AutoRenewalLanguage
        )
    ),

    MostRecentLikesConnection(
        id = 432,
        cohorts = listOf(
            TestCohort.MostRecentLikesConnection
        )
    ),
    SwlyPopularLikesModal(
        id = 435,
        listOf(
            TestCohort.SwlyPopularLikesModal
        )
    ),
    /**
     * List order matters here, since findActiveCohort returns the first cohort that matches.
     */
    GalteRexScarcity(
        id = 438,
        listOf(
            TestCohort.GalteRexScarcityTest1,
            TestCohort.GalteRexScarcityTest2,
        )
    ),

    LiveStreamFollowStreamerButton(
        id = 441,
        listOf(
            TestCohort.LiveStreamFollowStreamerButton
        )
    ),
    SwlyPopup(
        id = 444,
        listOf(TestCohort.SwlyPopup)
    );

    fun findActiveCohort(): TestCohort? {
        // A forced cohort wins without reading the map, so RateCardCompliance always returns its
        // cohort.
        cohorts.firstOrNull { t -> t.winner }?.let { return it }

        // Matches by substring, ignoring case: a stored value of "test 1 - super likes scarcity
        // (pmswipe-5647)" selects GalteRexScarcityTest1. With no entry for the key, nothing
        // matches.
        val pairs = cohorts.filter { c ->
            AbTestManager.testMap[AbTestManager.buildKey(id)]?.contains(c.cohortName, ignoreCase = true) == true
        }

        // Same as firstOrNull: ties go to the cohort listed first, and no match gives null.
        return if (pairs.isNotEmpty()) pairs.first() else null
    }
}
