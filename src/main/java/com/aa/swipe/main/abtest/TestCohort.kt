package com.aa.swipe.main.abtest

/**
 * Update this list as needed, using the cohort names provided by BackOffice.
 *
 * The order of cohorts doesn't matter, just provide a list to associate cohorts to tests.
 *
 * Make sure to provide accurate names for cohorts.
 *
 * To find an active cohort, please update the [winner] field accordingly.
 *
 * Then, one can find the active cohort for a test and set conditions for A/B features:
 * `ABTest.<CustomTestName>.findActiveCohort() == TestCohort.<CustomCohortName>.`
 */
enum class TestCohort(val cohortName: String) {

    /**
     * cohortName must appear, ignoring case, within the cohort value the server sends for the
     * test.
     */
    GoogleIAB(cohortName = "Test - IAB Users Test"),

    RateCardCompliance(
        cohortName = "Test - Rate Card Updates for Google Compliance"
    ) {
        // Forces this cohort active for every user, whatever the server assigned.
        override val winner: Boolean = true
    },

    ForceEmailCapture(
        cohortName = "Test - Require Email for Swipe Users (PMSWIPE-6013)"
    ),

    EmailCapture(
        cohortName = "Test - Email Collection in Registration Flow"
    ),

    EmailRecovery(
        cohortName = "Test - Gather Email from Existing Members (PMSWIPE-2745)",
    ),

    SearchDistance(
        cohortName = "Test - Search Distance V2"
    ),

    ExpandedProfileTransition(
        cohortName = "Test - UI Refresh (PMSWIPE-2388)"
    ),

    AutoRenewalLanguage(
        cohortName = "Test - Move Auto-Renewal Language above CTA"
    ),

    MostRecentLikesConnection(
        cohortName = "Test - Most Recent Like in Connections Page (PMSWIPE-4654)"
    ),

    SwlyPopularLikesModal(
        cohortName = "Test - SWLY Milestone 2 (PMSWIPE-5033)"
    ),

    /**
     * Two cohorts of one test. Their names differ only in the prefix, so neither is contained in
     * the other.
     */
    GalteRexScarcityTest1(
        cohortName = "Test 1 - Super Likes Scarcity (PMSWIPE-5647)"
    ),

    GalteRexScarcityTest2(
        cohortName = "Test 2 - Super Likes Scarcity (PMSWIPE-5647)"
    ),

    LiveStreamFollowStreamerButton(
        cohortName = "Test - Live Streaming Follow Streamer From Swipe Stack (PMSWIPE-6059)"
    ),

    SwlyPopup(
        cohortName = "Test - SWLY Milestone 3 (PMSWIPE-6445)"
    );

    /**
     * Defaults to false, so the server assignment decides unless an entry overrides this.
     */
    open val winner: Boolean = false
}
