/*
 * Models each onboarding and sign-up screen as a subclass of a sealed state type, so code that
 * handles these states can cover every case exhaustively. Each subclass passes one of the
 * companion's step strings to the base as onboardingStep, along with flags for the loading
 * indicator, authentication and reverse navigation. Two subclasses, SmsAuthFlow and GenderFlow,
 * group an ordered list of sub-states in flowStates instead of standing for a single screen. The
 * direction and stateRulesOverride properties are vars, so they can be changed on an instance
 * after it is built.
 */
package com.aa.swipe.createuser.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.Gender
import app.profile.quality.ProfileQualityStep
import transition.TransitionDirection

/**
 * loadingVisible holds an android View visibility constant and defaults to GONE.
 * authenticationStep is true only for the SMS capture, SMS code and two-factor states.
 * allowReverseFlow is also true for those three, and for the email, email-verification and
 * compatibility states.
 */
sealed class CreateUserState(
    val onboardingStep: String,
    val loadingVisible: Int = View.GONE,
    val authenticationStep: Boolean = false,
    val allowReverseFlow: Boolean = false,
    var direction: TransitionDirection = TransitionDirection.Forward,
    val flowStates: List<CreateUserState> = emptyList(),
    // used to override the step rules indicated by this state
    var stateRulesOverride: ProfileQualityStep? = null,
) : MviState() {
    /**
     * Each constant below is the onboardingStep of at most one subclass. A flow's own tag, such as
     * TAG_GENDER_FLOW, is separate from the tags of the states inside it.
     */
    companion object {
        const val TAG_WELCOME = "welcomeFrag"
        const val TAG_SMS_CAPTURE = "captureSms"
        const val TAG_SMS_CODE_VALIDATION = "validationSmsCode"
        const val TAG_PENDING = "pending"
        const val TAG_EMAIL = "emailFrag"
        const val TAG_EMAIL_VERIFICATION = "emailVerificationFrag"

        const val TAG_NAME = "nameFrag"
        const val TAG_LOCATION = "locationFrag"
        const val TAG_PRONOUNS = "pronouns"
        const val TAG_BIRTHDAY = "birthdayFrag"
        const val TAG_CREATE_PROFILE = "createProfileYo"
        const val TAG_NOTIFICATION = "notificationFrag"
        const val TAG_NOTIFICATION_PHOENIX = "notificationPhoenixFrag"
        const val TAG_SHOW_MY_PROFILE = "showMyProfileFrag"
        const val TAG_CAPTURE_COMPATIBILITY = "captureCompatibilityFrag"

        const val MORE_ABOUT_YOU_TRANSITION = "moreAboutYouTransition"

        const val TAG_SEEKING = "seekingFrag"
        const val TAG_GENDER = "genderFrag"
        const val TAG_GENDER_FLOW = "genderFlow"

        const val TAG_INTENTION = "intention"
        const val TAG_FRIENDSHIP = "friendshipFrag"
        const val TAG_DATING = "datingFrag"
        const val TAG_RELATIONSHIP_STATUS = "relationshipStatus"

        const val TAG_CORE_VALUES_SELECTION = "coreValuesSelectionFrag"
        const val TAG_CORE_VALUES_EXPLANATION = "coreValuesExplanationFrag"

        const val TAG_ROOTS = "rootsFrag"
        const val TAG_DENOMINATION = "denominationFrag"

        const val TAG_EDUCATION = "educationFrag"
        const val TAG_OCCUPATION = "occupationFrag"

        const val TAG_PHOTO = "photoFrag"
        const val TAG_FACE_CHECK = "faceCheckFrag"
        const val TAG_SOCIAL_PLAYBOOK_ONBOARDING = "evveTraOnboarding"
        const val TAG_RATE_CARD_PRIMER = "rateCardPrimer"
        const val TAG_CAPTURE_CURRENTLY_INTO = "captureDordaRia"

        const val TAG_ABOUT_ME = "aboutMeFrag"
        const val PHOTOS_AND_PROMPTS_TRANSITION = "photosAndPromptsTransition"
        const val TAG_WRITTEN_PROMPTS = "writtenPrompts"
        const val TAG_BRAND_SURVEY = "brandSurveyFrag"

        const val TAG_CMP = "cmpFrag"
        const val TAG_TERMS_UPDATE = "termsUpdateFrag"
        const val TAG_TWO_FACTOR_AUTHENTICATION = "twoFactorAuthFrag"
        const val TAG_AGE_ASSURANCE = "ageAssuranceFrag"
    }

    /**
     * This is the only state whose onboardingStep is an empty string. Each new SmsAuthFlow builds
     * fresh sub-state instances in the order capture, code validation, then two-factor. Because
     * the instances are not shared, changing direction or stateRulesOverride on one flow's
     * sub-states does not affect another flow. The two-factor sub-state keeps its defaults, so
     * isNewUser is true and the token is empty.
     */
    class SmsAuthFlow :
        CreateUserState(
            onboardingStep = "",
            flowStates = listOf(
                SmsCaptureState(),
                SmsCodeValidationState(),
                TwoFactorAuthState(),
            ),
        )

    /**
     * This is the only state that overrides loadingVisible, setting it to VISIBLE.
     */
    class PendingState : CreateUserState(TAG_PENDING, loadingVisible = View.VISIBLE)

    class WelcomeState : CreateUserState(TAG_WELCOME)

    class SmsCaptureState :
        CreateUserState(
            TAG_SMS_CAPTURE,
            authenticationStep = true,
            allowReverseFlow = true,
        )

    class SmsCodeValidationState :
        CreateUserState(
            TAG_SMS_CODE_VALIDATION,
            authenticationStep = true,
            allowReverseFlow = true,
        )

    class NotificationPhoenixState : CreateUserState(TAG_NOTIFICATION_PHOENIX)

    class NotificationState : CreateUserState(TAG_NOTIFICATION)

    class BirthdayState : CreateUserState(TAG_BIRTHDAY)

    class PronounsState : CreateUserState(TAG_PRONOUNS)

    class LocationState : CreateUserState(TAG_LOCATION)

    class NameState : CreateUserState(TAG_NAME)

    /**
     * With the defaults, the state is for a new user and cannot be skipped. It allows reverse flow
     * without being marked as an authentication step.
     */
    class EmailVerificationState(
        val isNewUser: Boolean = true,
        val isSkippable: Boolean = false,
    ) :
        CreateUserState(
            TAG_EMAIL_VERIFICATION,
            allowReverseFlow = true,
        )

    /**
     * Like the verification state, it defaults isNewUser to true and enables reverse flow.
     */
    class EmailState(val isNewUser: Boolean = true) :
        CreateUserState(
            TAG_EMAIL,
            allowReverseFlow = true,
        )

    /**
     * userId defaults to an empty string when the caller does not supply one.
     */
    class AgeAssuranceState(val userId: String = "") : CreateUserState(TAG_AGE_ASSURANCE)

    class RegisterUserState : CreateUserState(TAG_CREATE_PROFILE)

    class ShowMyProfileState : CreateUserState(TAG_SHOW_MY_PROFILE)

    /**
     * This is the only profile-question state that sets allowReverseFlow.
     */
    class CaptureCompatibilityState : CreateUserState(TAG_CAPTURE_COMPATIBILITY, allowReverseFlow = true)

    class BrandSurveyState : CreateUserState(TAG_BRAND_SURVEY)

    /**
     * seekGender defaults to Gender.UNDEFINED, and that default is what GenderFlow's SeekingState
     * receives.
     */
    class SeekingState(val seekGender: Gender = Gender.UNDEFINED) :
        CreateUserState(
            TAG_SEEKING,
        )

    class GenderState : CreateUserState(TAG_GENDER)

    /**
     * The sub-states are listed in the order gender, show-my-profile, then seeking. Each
     * GenderFlow instance creates its own copies of them.
     */
    class GenderFlow : CreateUserState(
        onboardingStep = TAG_GENDER_FLOW,
        flowStates = listOf(
            GenderState(),
            ShowMyProfileState(),
            SeekingState(),
        ),
    )

    class RelationshipState : CreateUserState(TAG_RELATIONSHIP_STATUS)

    class DatingState : CreateUserState(TAG_DATING)

    class FriendshipState : CreateUserState(TAG_FRIENDSHIP)

    class IntentionState : CreateUserState(TAG_INTENTION)

    class CoreValuesSelectionState : CreateUserState(TAG_CORE_VALUES_SELECTION)

    class CoreValuesExplanationState : CreateUserState(TAG_CORE_VALUES_EXPLANATION)

    class RootsState : CreateUserState(TAG_ROOTS)

    class DenominationState : CreateUserState(TAG_DENOMINATION)

    class EducationState : CreateUserState(TAG_EDUCATION)

    class OccupationState : CreateUserState(TAG_OCCUPATION)

    /**
     * Both transition states take their step strings from the non-TAG constants
     * MORE_ABOUT_YOU_TRANSITION and PHOTOS_AND_PROMPTS_TRANSITION.
     */
    class MoreAboutYouTransition : CreateUserState(MORE_ABOUT_YOU_TRANSITION)

    class PhotosAndPromptsTransitionState : CreateUserState(PHOTOS_AND_PROMPTS_TRANSITION)

    class WrittenPromptsState : CreateUserState(TAG_WRITTEN_PROMPTS)

    /**
     * minimumPhotoOverride is private and defaults to null, so code outside PhotoState cannot read
     * it.
     */
    class PhotoState(
        // overrides the minimum number of photos required on this step
        private val minimumPhotoOverride: Int? = null,
    ) :
        CreateUserState(TAG_PHOTO)

    class FaceCheckState : CreateUserState(TAG_FACE_CHECK)

    class EvveTraOnboardingState : CreateUserState(TAG_SOCIAL_PLAYBOOK_ONBOARDING)

    class RateCardPrimerState : CreateUserState(TAG_RATE_CARD_PRIMER)

    class CaptureDordaRiaState : CreateUserState(TAG_CAPTURE_CURRENTLY_INTO)

    class AboutMeState : CreateUserState(TAG_ABOUT_ME)

    class ShowCmpState : CreateUserState(TAG_CMP)

    class TermsUpdateState : CreateUserState(TAG_TERMS_UPDATE)

    /**
     * isNewUser is private, while compositeAccessToken is public and defaults to an empty string.
     * Like the SMS states, this state is an authentication step that allows reverse flow.
     */
    class TwoFactorAuthState(
        private val isNewUser: Boolean = true,
        val compositeAccessToken: String = "",
    ) :
        CreateUserState(
            TAG_TWO_FACTOR_AUTHENTICATION,
            authenticationStep = true,
            allowReverseFlow = true,
        )
}
