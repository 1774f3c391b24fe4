/*
 * Decides whether a user must go through onboarding by checking each profile requirement.
 * needsOnboarding joins the individual checks with or, so any one unmet requirement, pending
 * location request, consent prompt, email capture or app terms update makes it return true.
 * Several checks read feature flags from ConfigurationHolder, A/B test cohorts and skip entries in
 * the application cache, so their answers can change while the user stays the same.
 */
package com.aa.swipe.onboarding.main.util

import android.content.Context
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.main.FeatureConfigManager
import com.aa.swipe.main.abtest.ABTest
import com.aa.swipe.main.abtest.TestCohort
import com.aa.swipe.model.User
import com.aa.swipe.model.getDenominations
import com.aa.swipe.onboarding.gender.model.Gender
import com.aa.swipe.onboarding.roots.CaptureRootsFragment
import com.aa.swipe.onboarding.terms.model.TermsAndConditionsUpdate
import com.aa.swipe.onboarding.terms.model.filterAppUpdates
import com.aa.swipe.util.GenderValidator
import com.aa.swipe.util.LocationHelper
import com.aa.swipe.util.Prefs
import java.util.Date
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
object OnboardingValidator {

    /**
     * One day in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000.
     */
    private const val DAY_IN_MS = 1000L * 60 * 60 * 24

    fun needsAboutMe(user: User): Boolean {
        // About-me is needed only when the feature flag is on and the current text does not meet
        // the requirement.
        return ConfigurationHolder.getInstance().config.featureFlags.isAboutMeEnabled() &&
            !isAboutMeSatisfied(user.aboutMe)
    }

    fun isAboutMeSatisfied(aboutMe: String?): Boolean {
        // When about-me is not required, any text, even null, counts as satisfied.
        return !FeatureConfigManager.aboutMeRequired.value ||
            (aboutMe != null && aboutMe.isNotEmpty())
    }

    fun isAgeSet(user: User?): Boolean {
        // A null user or a null age counts as not set, because a null age becomes 0 and fails the
        // > 0 test.
        return user != null && (user.age ?: 0) > 0
    }

    fun needsDenomination(user: User): Boolean {
        val denominations = user.getDenominations(ConfigurationHolder.getInstance().config.featureFlags.denominationAttributeID)
        // Denominations are needed only if the flag is on, the user has none, and the cache holds
        // no skip entry keyed by "keySkipDenominations" plus the user id.
        return ConfigurationHolder.getInstance().config.featureFlags.isDenominationsEnabled() &&
            (
                (denominations == null || denominations.isEmpty()) &&
                    SwipeApplication.getInstance().applicationCache.get("keySkipDenominations" + user.id) == null
                )
    }

    fun needsRoots(user: User): Boolean {
        val roots = user.roots
        // Uses the same rule as denominations, with the skip key taken from CaptureRootsFragment
        // plus the user id.
        return ConfigurationHolder.getInstance().config.featureFlags.isRootsEnabled() &&
            (
                (roots == null || roots.isEmpty()) &&
                    SwipeApplication.getInstance().applicationCache.get(CaptureRootsFragment.getSkipRootsKey() + user.id) == null
                )
    }

    fun isGenderSet(user: User): Boolean {
        return user.gender.value != Gender.UNDEFINED.value
    }

    private const val letterSet = "[a-zA-Z\\xC0-\\xD6\\xD8-\\xF6\\xF8-\\xFF]"
    private const val punctuationSet = "[''. -]"

    /**
     * A name is one or more letters, including accented Latin-1 ones, each optionally followed by
     * a single punctuation mark. So "Mary-Jo" and "O'Neil." match, but "-Ann" and "Jo  Ann" with
     * two spaces do not.
     */
    private const val NAME_RULE = "^(?:$letterSet$punctuationSet|$letterSet)+$"
    private const val NAME_RULE_NEW = "^(?:$letterSet$punctuationSet|$letterSet)+$"

    fun isValidName(name: String?): Boolean {
        // Length is checked before trimming, so padding counts toward the limit. Trimming then
        // lets leading or trailing spaces pass the regex.
        if (name == null || name.isEmpty() || name.length >= MAX_NAME_LENGTH) {
            return false
        }
        return NAME_RULE.toRegex().matches(name.trim())
    }

    fun hasPhotos(user: User?): Boolean {
        // A null photo list and an empty list both count as no photos.
        return user != null && user.photos != null && !user.photos.isEmpty()
    }

    /**
     * Returns true if the user's seeking gender is valid, false if not.
     */
    fun isSearchGenderValid(user: User): Boolean {
        return GenderValidator.isSeekingValid(Gender.findByValue(user.searchCriteria?.gender?.value))
    }

    /**
     * Returns true if the CMP should be presented, false if not.
     */
    fun needsCmp(user: User): Boolean {
        return user.userConsents.shouldPresentCmp
    }
    fun hasTermsUpdates(termsUpdates: List<TermsAndConditionsUpdate>): Boolean {
        return termsUpdates.filterAppUpdates().isNotEmpty()
    }

    fun needsEmail(user: User, isNewUser: Boolean, prefs: Prefs): Boolean {
        // user.email?.isEmpty() != false is true for a null or empty email, so only users without
        // an email can need this step.
        return if (user.email?.isEmpty() != false) {
            if (!isNewUser) {
                // Existing users in the force cohort always get the step. Otherwise they need both
                // the recovery cohort and a three-day lapse.
                if (ABTest.ForceEmailCapture.findActiveCohort() == TestCohort.ForceEmailCapture) {
                    true
                } else {
                    // Recovery capture only after three days since it was last shown
                    val lastSeen = prefs.emailRecoveryLastSeen
                    // Example: a last sighting 4 days ago gives 345,600,000 ms, which is above
                    // 259,200,000, so isLapsed is true.
                    val isLapsed = (Date().time - lastSeen) > DAY_IN_MS * 3
                    ABTest.EmailRecovery.findActiveCohort() == TestCohort.EmailRecovery && isLapsed
                }
            } else {
                // New users need the step only when they are in the EmailCapture cohort.
                ABTest.EmailCapture.findActiveCohort() == TestCohort.EmailCapture
            }
        } else {
            false
        }
    }

    fun needsOnboarding(
        context: Context,
        user: User,
        isNewUser: Boolean,
        termsUpdates: List<TermsAndConditionsUpdate>
    ): Boolean {
        // This is true when location should still be requested, and that alone makes onboarding
        // needed.
        val hasLocation = LocationHelper.shouldRequestLocation(context)
        val prefs = Prefs(context)
        // The || terms run left to right and stop at the first true one, so later checks such as
        // the cohort lookups run only when every earlier requirement is met.
        return (
            !isValidName(user.name) || !isAgeSet(user) ||
                !isGenderSet(user) || !isSearchGenderValid(user) ||
                !hasPhotos(user) || hasLocation || needsRoots(user) || needsDenomination(user) || needsAboutMe(user) ||
                needsCmp(user) || needsEmail(user, isNewUser, prefs) || hasTermsUpdates(termsUpdates)
            )
    }

    /**
     * Names must be shorter than this, so a 20-character name is rejected.
     */
    private const val MAX_NAME_LENGTH = 20
}
