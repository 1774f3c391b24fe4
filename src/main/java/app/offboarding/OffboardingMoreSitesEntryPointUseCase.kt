package app.offboarding

import com.elvodex.network.id.SessionStore
import abtest.AbTest
import abtest.AbTestCohort

/**
 * Determines the XSELL entry point type (button vs banner) by reading the
 * OffboardingXsell A/B test cohort and mapping it to an [OffboardingEntryPoint].
 *
 * Returns null if the user is not in either button or banner cohort.
 */
class OffboardingMoreSitesEntryPointUseCase(
    private val userIdProvider: SessionStore
) {
    fun resolveXsellType(): OffboardingEntryPoint? {
        // The cohort is read on each call for the current user id, so the result follows whoever
        // is signed in.
        val cohort = AbTest.OffboardingXsell.getCohort(userIdProvider.getUserId())
        // Every cohort other than these two yields null.
        return when (cohort) {
            AbTestCohort.OffboardingXsellButton -> OffboardingEntryPoint.Button
            AbTestCohort.OffboardingXsellBanner -> OffboardingEntryPoint.Banner
            else -> null
        }
    }
}
