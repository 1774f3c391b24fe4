/*
 * Decides, one onboarding or profile-completion step at a time, whether a CreateUserState should
 * be shown, returning the state to show it or null to skip it. filterState dispatches on the state
 * type and combines the new-user and onboarding flags with app behaviour, remote configuration,
 * feature flags, stored preferences and the user's profile attributes and photos. Several checks
 * are suspend calls to the profile, consent and email-verification repositories, and some branches
 * write preferences or send an analytics event, so evaluating a state can have side effects.
 * getEligibleStates runs every configured state through filterState as an existing user to tell
 * whether nothing is left to show.
 */
package com.aa.swipe.createuser.util

import analytics.AnalyticsEventBuilder
import android.content.Context
import app.similarity.IntentionType
import app.similarity.ProfileAttributeId2
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeId
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.consent.repo.ConsentRepository
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.createuser.model.CreateUserState
import com.app.swipe.main.AppConfiguration
import com.aa.swipe.model.User
import com.aa.swipe.model.getDenominations
import com.aa.swipe.model.hasCompatibilityAttribute
import com.aa.swipe.model.isSocialAndDating
import com.aa.swipe.model.isSocialOnly
import com.aa.swipe.network.domains.emailVerification.model.EmailVerificationRequirement
import com.aa.swipe.network.domains.legalconsent.model.getLatestDocumentOfType
import com.aa.swipe.network.domains.profile.repo.ProfileRepo
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.network.domains.emailVerification.api.EmailVerificationRepository
import app.featureflags.DramerenFeatureProvider
import app.featureflags.FeatureFlags
import app.featureflags.PhoenixFeatureProvider
import token.TokenStore

class CreateUserStateFilter(
    private val context: Context,
    private val profileRepo: ProfileRepo,
    private val privacyRepo: ConsentRepository,
    private val emailVerificationRepo: EmailVerificationRepository,
    private val configManager: ConfigurationHolder,
    private val appConfiguration: AppConfiguration,
    private val prefs: AppPreferences,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val eventTrackingManager: EventTrackingManager,
    private val credentialsManager: TokenStore
) {

    companion object {
        /**
         * Default gate for isAttributeMissing, so attribute checks apply unconditionally unless a
         * caller passes another condition.
         */
        val alwaysTrue: () -> Boolean = { true }
        /**
         * Read at each invocation rather than once, so later app behaviour changes are seen; when
         * it returns false, hasAttributeAnswer treats the attribute as answered.
         */
        val isProfileFeatureEnabled: () -> Boolean = {
            AppBehaviorAccessor.appBehavior.isRelationshipStatusRequired
        }
    }

    /**
     * Compares the app's built-in legal version with the latest server document of the configured
     * consent type. Example: appLegalVersion 3 and latest document version 2 gives true. A
     * successful response without a matching document falls back to 0, so any positive
     * appLegalVersion then counts as outdated.
     */
    private suspend fun isTermsVersionOutdated(): Boolean {
        val documentType = configManager
            .config
            .featureFlags
            .appConsentDocumentType

        val response = profileRepo.fetchLegalConsents(type = documentType)
        val expectedVersion = if (response.isSuccessful && response.data != null) {
            response.data?.items?.let {
                it.getLatestDocumentOfType(documentType)?.documentVersion
            } ?: 0
        } else {
            0
        }
        // A failed request yields false whatever expectedVersion fell back to, so a network error
        // never forces the terms update step.
        return response.isSuccessful &&
            AppBehaviorAccessor.appBehavior.appLegalVersion > expectedVersion

    }
    /**
     * The conditions short-circuit left to right, so when phoenix is enabled none of the
     * preference or flag reads run.
     */
    fun shouldShowSocialRepositioning(): Boolean {
        // Every condition must hold. Turning on either the phoenix or drameren provider hides
        // repositioning.
        return !phoenixFeatureProvider.isPhoenixEnabled() &&
            !prefs.isNewUserOnBoarding() &&
            appConfiguration.searchModes().value
                .contains(SearchMode.Social) &&
            FeatureFlags.SocialRepositioningEnabled.isEnabled() &&
            !prefs.isUserAnsweredIntentFromOnboarding() &&
            !prefs.isAlreadyDisplayedSocial() && !dramerenFeatureProvider.isAnyDramerenEnabled()
    }

    /**
     * Example: an existing user with 1 answered prompt and an existing-user prompt count of 3 gets
     * true; with 3 or more answers the result is false.
     */
    private fun isWrittenPromptsRequired(isNewUser: Boolean, user: User?): Boolean {
        // The count is read before the enabled check, but it only matters for existing users who
        // reach the final comparison.
        val requiredCount = if (isNewUser) {
            appConfiguration.newUserPromptsCount().value
        } else {
            appConfiguration.existingUserPromptsCount().value
        }
        if (!appConfiguration.writtenPromptsEnabled().value) return false
        // New users need prompts whenever the feature is on, without looking at their answers.
        if (isNewUser) return true
        // Existing users are only asked again when the brand_name string resource equals this
        // fixed value; every other brand skips the step.
        if (context.getString(R.string.brand_name) != "ExampleApp") return false

        // A null user or missing prompt data counts as zero answers, so the step is required
        // whenever requiredCount is above zero.
        val answeredCount = user
            ?.userPrompts
            ?.editUserPromptResponse
            ?.size ?: 0
        return answeredCount < requiredCount
    }
    /**
     * Returns state when the step should be shown and null when it should be skipped.
     * fallbackState is returned for any state type not matched below; by default that passes the
     * state through unchanged.
     */
    suspend fun filterState(
        isNewUser: Boolean,
        user: User?,
        state: CreateUserState,
        isNewUserOnBoarding: Boolean,
        fallbackState: CreateUserState? = state
    ): CreateUserState? {
        return when (state) {
            is CreateUserState.RootsState -> {
                // 1. New users must always see Roots
                if (isNewUser) return state

                val b = AppBehaviorAccessor

                // 2. Existing users see Roots only while they have none
                if (!b.appBehavior.isRootsUpdateSuppressed() && b.appBehavior.isRootsUpdateEnabled()) {
                    // A null roots list is not treated as empty, so such a user skips Roots.
                    if (user != null && user.roots?.isEmpty() == true) {
                        return state
                    }
                }

                // 3. Otherwise skip Roots
                return null
            }

            is CreateUserState.DenominationState -> if (isDenominationRequired(
                    isNewUser,
                    user
                )
            ) {
                state
            } else {
                null
            }

            is CreateUserState.CaptureCompatibilityState -> if (!user.hasCompatibilityAttribute() &&
                appConfiguration.captureCompatibilityEnabled().value
            ) {
                state
            } else {
                null
            }

            is CreateUserState.AboutMeState -> {
                // An existing user skips About Me when updates are disabled or the text is already
                // filled. For everyone else it is still dropped while written prompts are enabled,
                // so About Me and the written prompts step are never both returned.
                if (!isNewUser && (!appConfiguration.aboutMeUpdateEnabled().value || !user?.aboutMe.isNullOrBlank())) {
                    null
                } else if (appConfiguration.writtenPromptsEnabled().value) {
                    null
                } else {
                    state
                }
            }

            is CreateUserState.WrittenPromptsState ->
                if (isWrittenPromptsRequired(isNewUser, user)) {
                    state
                } else {
                    null
                }

            is CreateUserState.RelationshipState ->
                if (!isRelationshipRequired(
                        isNewUser,
                        user,
                        isNewUserOnBoarding,
                        null
                    )
                ) {
                    null
                } else {
                    state
                }
            is CreateUserState.IntentionState -> if (
                !isIntentionStateRequired(
                    isNewUser,
                    user,
                    isNewUserOnBoarding
                )
            ) {
                null
            } else {
                state
            }

            is CreateUserState.EducationState -> if (isNewUser) {
                state
            } else {
                null
            }

            is CreateUserState.PhotoState -> {
                // Read before the pending flag may be cleared below, so this call still sees the
                // old value.
                val shouldHandleBodePhotos = FeatureFlags.BodeTelmeLix.isEnabled() &&
                    prefs.isBodeOnboardingPhotosPending()
                val hasEnoughPhotos = (user?.photos?.size ?: 0) >=
                    appConfiguration.minPhotosCount().value
                // Clearing the flag here means later evaluations no longer treat Bode photos as
                // outstanding once the minimum is reached.
                if (hasEnoughPhotos) {
                    prefs.setBodeOnboardingPhotosPending(false)
                }
                // New users always see the photo step; existing users skip it when they have
                // enough photos or while Bode onboarding photos are pending. Example: with
                // minPhotosCount 2, an existing user with 1 photo and no pending flag gets the
                // state.
                if (!isNewUser && (hasEnoughPhotos || shouldHandleBodePhotos)) {
                    null
                } else {
                    state
                }
            }

            is CreateUserState.ShowCmpState ->
                if (isTermsUpdateRequired(isNewUser)) state else null

            is CreateUserState.DatingState ->
                if ((!isNewUser && !isNewUserOnBoarding) ||
                    !isDatingEligible(isNewUser, user) ||
                    (appConfiguration.searchModes().value.contains(SearchMode.Social) && !user.isSocialAndDating())
                ) {
                    // Skipped when the user is neither new nor onboarding, is not dating-eligible,
                    // or Social search mode is on and the user is not marked social-and-dating.
                    null
                } else {
                    state
                }

            is CreateUserState.TermsUpdateState ->
                if (isNewUser) {
                    // New users skip the terms update without a network call; existing users
                    // trigger the legal-consent fetch in isTermsVersionOutdated.
                    null
                } else if (isTermsVersionOutdated()) {
                    state
                } else {
                    null
                }

            is CreateUserState.PronounsState -> {
                if (isNewUser && AppBehaviorAccessor.appBehavior.pronounsEnabled) {
                    state
                } else {
                    null
                }
            }

            is CreateUserState.CaptureDordaRiaState -> {
                // isDordaRiaRequired also records the first-time interstitial preference for new
                // users before its flag checks run.
                if (isDordaRiaRequired(isNewUser)) state else null
            }

            is CreateUserState.WelcomeState -> {
                // New users always see Welcome; onboarding users see it only until they have
                // accepted the welcome rules.
                if (isNewUser || (isNewUserOnBoarding && !prefs.isHasAcceptedWelcomeRules())) {
                    state
                } else {
                    null
                }
            }

            is CreateUserState.EmailVerificationState -> {
                // May trigger a verification-status request and update the skippable preference.
                if (isEmailVerificationNeeded(isNewUser, isNewUserOnBoarding)) state else null
            }
            is CreateUserState.AgeAssuranceState ->
                if (isNewUserOnBoarding && isAgeAssuranceRequired(user)) state else null

            is CreateUserState.RateCardPrimerState ->
                if (isNewUserOnBoarding && FeatureFlags.PhoenixOnboardingRateCardEnabled.isEnabled() && appConfiguration.rateCardPrimerEnabled().value) {
                    // Needs onboarding, the phoenix rate-card flag and the rate card primer config
                    // switch together.
                    state
                } else {
                    null
                }

            is CreateUserState.CoreValuesSelectionState ->
                if (isNewUserOnBoarding &&
                    appConfiguration.coreValuesEnabled().value &&
                    isAttributeMissing(user, ProfileAttributeId.CoreValuesSelections.value)
                ) {
                    // A null user makes isAttributeMissing false, so both core-values steps are
                    // skipped without a user; the two steps check attribute ids taken from two
                    // different enums.
                    state
                } else {
                    null
                }

            is CreateUserState.CoreValuesExplanationState ->
                if (isNewUserOnBoarding &&
                    appConfiguration.coreValuesEnabled().value &&
                    isAttributeMissing(user, ProfileAttributeId2.CoreValuesExplanationEssay.value)
                ) {
                    state
                } else {
                    null
                }

            is CreateUserState.FaceCheckState -> {
                // Needs no recent onboarding face check and a current token that requires liveness
                // verification; a null token value skips the step.
                if (!prefs.isOnboardingFaceCheckRecent() &&
                    credentialsManager.observeTokens().value?.requiresLivenessVerification == true
                ) {
                    state
                } else {
                    null
                }
            }

            else -> fallbackState
        }
    }

    /**
     * Either path is enough: a new user with a social intention, or an onboarding user for whom
     * social onboarding applies.
     */
    fun isRelationshipRequired(
        isNewUser: Boolean,
        user: User?,
        isNewUserOnBoarding: Boolean,
        intentionId: Int?
    ): Boolean {
        return isSocialIntentionNewUser(
            isNewUser,
            intentionId
        ) ||
            isSocialOnboardingRequired(user, isNewUserOnBoarding)
    }

    private fun isSocialOnboardingRequired(
        user: User?,
        isNewUserOnBoarding: Boolean
    ): Boolean {
        // Every clause must hold. The attribute 413 check only applies while
        // isProfileFeatureEnabled is true; otherwise the attribute counts as answered and this
        // returns false.
        return !phoenixFeatureProvider.isPhoenixEnabled() &&
            !dramerenFeatureProvider.isAnyDramerenEnabled() &&
            appConfiguration.searchModes().value.contains(SearchMode.Social) &&
            isNewUserOnBoarding &&
            isAttributeMissing(user, 413, isProfileFeatureEnabled) &&
            !configManager.getConfig().settings.isSocialOnboardingDisabled() && isSocialOnlyUser(user)
    }

    /**
     * Passing null means only the social-intention default setting counts on the first branch.
     */
    private fun isSocialOnlyUser(user: User?): Boolean {
        return isSocialIntention(null) || user.isSocialOnly()
    }

    // True when none of the configured states still has to be shown to this existing user
    suspend fun getEligibleStates(user: User?): Boolean {
        // A missing user is never reported as having no steps left.
        if (user == null) return false

        val requiredStates = AppBehaviorAccessor
            .appBehavior
            .getProfileCompletionConfig()
            .getStates() as Iterable<CreateUserState>

        // States are filtered as for an existing user with fallbackState null, so types
        // filterState does not handle drop out instead of counting as pending. Each call may hit
        // repositories or write preferences. Example: configured Photo and Roots states with a
        // user who has enough photos and non-empty roots both give null, so the result is true.
        val filteredStates = requiredStates.mapNotNull { requiredState ->
            filterState(
                isNewUser = false,
                user = user,
                state = requiredState,
                isNewUserOnBoarding = prefs.isNewUserOnBoarding(),
                fallbackState = null
            )
        }

        return filteredStates.isEmpty()
    }

    suspend fun isEmailVerificationNeeded(
        isNewUser: Boolean,
        isNewUserOnBoarding: Boolean
    ): Boolean {
        // Example: with the flag on and a stored verification count of 2, this returns false
        // without any request.
        if (!FeatureFlags.EmailVerification.isEnabled() ||
            (prefs.isEmailVerificationCompleted() ||
                prefs.getEmailVerificationCount() >= 2)
        ) {
            return false
        }
        return checkEmailVerification(isNewUser, isNewUserOnBoarding)
    }


    /**
     * Returns false without a network call only when stored consent exists, matches the fixed
     * version, the user is not new and the stored settings need no input; every other case asks
     * the server.
     */
    private suspend fun isTermsUpdateRequired(isNewUser: Boolean): Boolean {
        val settings = privacyRepo.loadConsentResult(false)
        // Consent stored for another version is always checked against the server
        return when {
            settings == null -> isPrivacyConsentMissing()
            settings.currentAppVersion != "12.20.0" -> isPrivacyConsentMissing()
            isNewUser -> isPrivacyConsentMissing()
            !settings.requiresInput -> false
            else -> isPrivacyConsentMissing()
        }
    }


    private suspend fun isPrivacyConsentMissing(): Boolean {
        val response = privacyRepo.fetchConsents()
        val consentSettings = response.data
        // A failed request or missing data counts as no consent input needed.
        return response.isSuccessful && consentSettings != null && consentSettings.requiresInput
    }

    /**
     * For existing users both behaviour switches must be on and the configured denomination
     * attribute must give an empty list; a null user or a null result does not qualify.
     */
    private fun isDenominationRequired(
        isNewUser: Boolean,
        user: User?
    ): Boolean {
        val b = AppBehaviorAccessor
        return when {
            // New users always see Denomination
            isNewUser -> true

            // Existing users: only if feature is enabled AND attribute is missing
            b.appBehavior.isDenominationsEnabled() &&
                b.appBehavior.isDenominationUpdateEnabled() &&
                user?.getDenominations(
                    configManager.config.featureFlags.denominationAttributeID
                )?.isEmpty() == true -> {
                true
            }

            // Otherwise do not show
            else -> false
        }
    }
    /**
     * The preference is written for every new user before the flags are checked, so it is set even
     * when the result is then false.
     */
    private fun isDordaRiaRequired(isNewUser: Boolean): Boolean {
        if (isNewUser) {
            // New user flow: mark first-time interstitial as shown
            prefs.setDordaRiaInterstitialFirstTimeShown(true)
        }
        return isNewUser &&
            FeatureFlags.DordaRiaEnabled.isEnabled() &&
            appConfiguration.dordaRiaEnabled().value
    }

    private suspend fun checkEmailVerification(isNewUser: Boolean, isNewUserOnBoarding: Boolean): Boolean {
        // Existing users who are not onboarding, and existing onboarding users signed in with
        // Google, get false without a request; new users always reach the request.
        if (!isNewUser && (!isNewUserOnBoarding || prefs.isGoogleAuthenticated())) return false

        val response = emailVerificationRepo.getEmailVerificationStatus()
        val status = response.data

        if (response.isSuccessful && status != null) {
            // A successful response with no items returns false without sending the analytics
            // event.
            val item = status.items?.firstOrNull() ?: return false
            val verificationRequirement = item.verificationRequirement
            // Stored before returning, so the skippable preference always matches the requirement
            // just read.
            prefs.setEmailVerificationSkippable(
                verificationRequirement == EmailVerificationRequirement.OPTIONAL)
            // Any other requirement value means no verification step.
            return verificationRequirement == EmailVerificationRequirement.OPTIONAL ||
                verificationRequirement == EmailVerificationRequirement.REQUIRED
        }

        // Only unsuccessful responses or null data reach here; they are tracked and treated as not
        // needing verification.
        eventTrackingManager.trackEvent(AnalyticsEventBuilder().setName("EMAIL_VERIFY_API_RESULT_FAILED").build())
        return false
    }

    /**
     * A null user always yields false, so an absent profile never counts as missing an attribute.
     */
    private fun isAttributeMissing(
        user: User?,
        attributeId: Int,
        condition: () -> Boolean = alwaysTrue
    ): Boolean {
        return user != null && !hasAttributeAnswer(user, attributeId, condition)
    }

    fun isAgeAssuranceRequired(user: User?): Boolean {
        if (!FeatureFlags.AgeAssuranceEnabled.isEnabled()) return false
        // Example: with the flag and config enabled, a null user or one without photos gives true;
        // a single photo gives false.
        val photos = user?.photos?.toMutableList() ?: mutableListOf()
        return appConfiguration.ageAssuranceEnabled().value && photos.isEmpty()
    }

    private fun hasAttributeAnswer(
        user: User,
        attributeId: Int,
        condition: () -> Boolean
    ): Boolean {
        // When the condition is off the attribute counts as answered; otherwise it needs an entry
        // with this id holding at least one response.
        return if (condition()) {
            user.userProfileAttributes
                .firstOrNull { it.id == attributeId }
                ?.responses
                ?.isNotEmpty() == true
        } else {
            true
        }
    }

    private fun isDatingEligible(
        isNewUser: Boolean,
        user: User?
    ): Boolean {
        // With the attribute check enabled, an unanswered or absent attribute makes the user eligible
        return configManager.getConfig().settings.isDatingEnabled() &&
            if (AppBehaviorAccessor.appBehavior.isDatingPreferenceCheckEnabled()) {
                user?.userProfileAttributes
                    ?.firstOrNull { it.id == 156 }
                    ?.responses
                    ?.isEmpty() ?: true
            } else {
                // Without the preference check only new users are eligible, so existing users
                // never pass this test.
                isNewUser
            }
    }
    private fun isIntentionStateRequired(
        isNewUser: Boolean,
        user: User?,
        isNewUserOnBoarding: Boolean
    ): Boolean {
        // Precedence groups this as isNewUser or (onboarding and attribute 414 missing); the
        // Social search mode and both provider checks apply to either case.
        return !phoenixFeatureProvider.isPhoenixEnabled() &&
            !dramerenFeatureProvider.isAnyDramerenEnabled() &&
            (isNewUser || isNewUserOnBoarding && isAttributeMissing(user, 414)) &&
            appConfiguration.searchModes().value.contains(SearchMode.Social)
    }
    private fun isSocialIntentionNewUser(
        isNewUser: Boolean,
        intentionId: Int?
    ): Boolean {
        // Only new users qualify, and only while neither phoenix nor any drameren provider is
        // enabled.
        return !phoenixFeatureProvider.isPhoenixEnabled() &&
            !dramerenFeatureProvider.isAnyDramerenEnabled() &&
            isNewUser && isSocialIntention(intentionId)
    }


    private fun isSocialIntention(
        intentionId: Int?
    ): Boolean {
        // The default setting makes every id count as social; otherwise the id must equal the
        // Social intention value, and null never matches.
        return configManager.getConfig().settings.isSocialIntentionDefault() ||
            intentionId != null &&
            intentionId == IntentionType.Social.value
    }
}
