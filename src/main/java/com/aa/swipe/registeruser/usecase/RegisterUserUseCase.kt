/*
 * Builds an AccountRegistrationDto from repeated partial updates, validates it and submits it to
 * the onboarding repository. updateRegistrationDetails merges only non-null arguments and
 * reapplies the intention rule. registerUser checks canRegister, reapplies the rule and sends the
 * dto. A successful response with a non-blank token and user id logs the session in, registers for
 * FCM and stores the sign-up time. Once logged in, dto updates stop.
 */
package com.aa.swipe.registeruser.usecase

import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.firebase.fcm.FcmRegistrationWorker
import com.app.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.onboarding.dto.AccountRegistrationDto
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.util.AppPreferences
import app.featureflags.FeatureFlags
import app.similarity.IntentionType
import app.onboarding2.OnboardingRepository
import java.util.Date

class RegisterUserUseCase(
    private val prefs: AppPreferences,
    private val createUserRepo: OnboardingRepository,
    private val sessionManager: SessionManager,
    private val appConfiguration: AppConfiguration,
    private val eventTrackingManager: EventTrackingManager,
    private val registerFcmTokenUseCase: FcmRegistrationWorker,
    private val registerUserLivenessRefreshUseCase: LivenessCheckUseCase,
) {
    /**
     * Built up across updateRegistrationDetails calls and replaced only inside this class.
     */
    var currentRegistrationDto = AccountRegistrationDto()
        private set

    /**
     * Unlike the dto, this still updates after login; a null argument never clears it.
     */
    var intentionId: Int? = null
        private set

    /**
     * Returns false with no network call when canRegister fails.
     */
    suspend fun registerUser(): Boolean {
        if (!canRegister()) {
            return false
        }
        applyIntention()
        val resource = createUserRepo.registerAccount(currentRegistrationDto)
        val authToken = resource.data?.authToken
        val userId = resource.data?.userId
        // A successful response still counts as failed if the token or user id is null or blank;
        // the repository message is tracked with the event.
        if (!resource.isSuccessful || authToken.isNullOrBlank() || userId.isNullOrBlank()) {
            trackRegistrationEvent(AnalyticsEvent.NEW_REGISTRATION_FAILED, resource.message)
            return false
        } else {
            // The liveness check result wins; if it is null, the response's flag is used, and
            // false if that is null too.
            val livenessVerificationRequired =
                registerUserLivenessRefreshUseCase.checkLiveness(authToken)
                    ?: resource.data?.requiresLivenessVerification ?: false
            sessionManager.login(userId, authToken, livenessVerificationRequired)
            registerFcmTokenUseCase.register()
            // Stores the current time as epoch milliseconds.
            prefs.setUserSignUpDate(Date().time)
            return true
        }
    }

    /**
     * Compares by value: MALE gives FEMALE, FEMALE gives MALE, and any other value gives BOTH.
     */
    private fun seekingGenderFor(selfGender: Gender) =
        when (selfGender.value) {
            Gender.MALE.value -> Gender.FEMALE
            Gender.FEMALE.value -> Gender.MALE
            else -> Gender.BOTH
        }

    /**
     * Only the Social intention changes the dto: seeking becomes BOTH unless the feature flag and
     * the autoSelectForGender config are both on. With no intention id or another intention, the
     * dto is kept as is.
     */
    private fun applyIntention() {
        this.intentionId?.let { intentionId ->
            var updatedRegistrationDto = currentRegistrationDto
            val autoSelectGenderEnabled =
                FeatureFlags.AutoSelectForGenderEnabled.isEnabled() && appConfiguration.autoSelectForGender.value
            if (intentionId == IntentionType.Social.value) {
                if (updatedRegistrationDto.seeking != Gender.BOTH && !autoSelectGenderEnabled) {
                    updatedRegistrationDto =
                        updatedRegistrationDto.copy(
                            seeking = Gender.BOTH,
                        )
                }
            }
            currentRegistrationDto = updatedRegistrationDto
        }
    }

    /**
     * Google authentication alone satisfies the email check, even with a blank email.
     */
    private fun hasValidEmail(): Boolean =
        prefs.isGoogleAuthenticated() || (!currentRegistrationDto.email.isNullOrBlank())

    /**
     * Phone may be skipped only by Google-authenticated users when phone verification is not
     * required; otherwise both a non-blank number and a country code are needed.
     */
    private fun hasValidPhone(): Boolean =
        (prefs.isGoogleAuthenticated() && !appConfiguration.phoneVerificationRequired.value) ||
            (
                !(currentRegistrationDto.phoneNumber.isNullOrBlank()) &&
                    currentRegistrationDto.phoneNumberCountryCode != null
            )

    /**
     * Requires that no user is logged in, so this returns false after a successful registration.
     */
    fun canRegister(): Boolean {
        val registrationDto = currentRegistrationDto
        return !sessionManager.isLoggedIn &&
            (!registrationDto.firstName.isNullOrBlank()) &&
            hasValidEmail() &&
            (!registrationDto.birthday.isNullOrBlank()) &&
            registrationDto.gender != Gender.UNDEFINED &&
            registrationDto.seeking != Gender.UNDEFINED &&
            hasValidPhone()
    }

    private fun trackRegistrationEvent(
        event: AnalyticsEvent,
        message: String?,
    ) {
        // The params map is empty when message is null; the event name is the enum constant's
        // name.
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setParams(
                    mutableMapOf<String, String>().also {
                        if (message != null) {
                            it["message"] = message
                        }
                    },
                ).setName(event.name)
                .build(),
        )
    }

    fun updateRegistrationDetails(
        firstName: String? = null,
        email: String? = null,
        birthday: String? = null,
        selfGender: Gender? = null,
        seekingGender: Gender? = null,
        phoneNumber: String? = null,
        phoneNumberCountryCode: Int? = null,
        intentionId: Int? = null,
    ) {
        // Runs before the login guard, so the intention id still changes after login.
        this.intentionId = intentionId ?: this.intentionId
        if (sessionManager.isLoggedIn) {
            // Changes to the registration dto must stop once the user is logged in
            return
        }
        currentRegistrationDto =
            currentRegistrationDto.copy(
                firstName = firstName ?: currentRegistrationDto.firstName,
                email = email ?: currentRegistrationDto.email,
                birthday = birthday ?: currentRegistrationDto.birthday,
                gender = selfGender ?: currentRegistrationDto.gender,
                seeking =
                    seekingGender ?: if (selfGender != null && AppBehaviorAccessor.appBehavior.skipSeekingDerivation()) {
                        currentRegistrationDto.seeking
                    } else {
                        selfGender?.let { seekingGenderFor(it) }
                    } ?: currentRegistrationDto.seeking,
                phoneNumber = phoneNumber ?: currentRegistrationDto.phoneNumber,
                phoneNumberCountryCode = phoneNumberCountryCode ?: currentRegistrationDto.phoneNumberCountryCode,
            )

        // Reapplied after every merge so a seeking value derived from a new gender is again set to
        // BOTH under the Social intention.
        applyIntention()
    }
}
