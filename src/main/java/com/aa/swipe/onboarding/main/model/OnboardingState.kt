/*
 * Models each onboarding step as a subclass of one sealed class, so a when over the states can be
 * checked as exhaustive. Each subclass passes a fixed string tag to the base constructor, which is
 * exposed as onboardingStep. Some subclasses also carry the data their step needs: a user id, a
 * full User, an about-me text, or email flags. The tags come from the companion constants, with
 * one distinct value per subclass.
 */
package com.aa.swipe.onboarding.main.model

import com.aa.swipe.model.User

/**
 * onboardingStep is set only through the subclass constructors, so no state picks its tag at
 * runtime.
 */
sealed class OnboardingState(val onboardingStep: String) {
    class PendingState : OnboardingState(TAG_PENDING)
    class NameState(val userId: String) : OnboardingState(TAG_NAME)
    class GenderState(val user: User) : OnboardingState(TAG_GENDER)
    class ShowMyProfileState(val user: User) : OnboardingState(TAG_SHOW_MY_PROFILE)
    class ShowCmpState(val userId: String) : OnboardingState(TAG_CMP)
    class SeekingState(val user: User) : OnboardingState(TAG_SEEKING)
    class BirthdayState(val userId: String) : OnboardingState(TAG_BIRTHDAY)
    class AboutMeState(val aboutMe: String) : OnboardingState(TAG_ABOUT_ME)
    class PhotoState : OnboardingState(TAG_PHOTO)
    class LocationState : OnboardingState(TAG_LOCATION)
    /**
     * This is the only state with more than one field, holding two flags besides the user id.
     */
    class EmailState(val userId: String, val isNewUser: Boolean, val forceEmailCapture: Boolean) : OnboardingState(TAG_EMAIL)
    class BrandSurveyState : OnboardingState(TAG_BRAND_SURVEY)
    class RootsState(val userId: String) : OnboardingState(TAG_ROOTS)
    class DenominationState(val userId: String) : OnboardingState(TAG_DENOMINATION)
    class TermsUpdateState : OnboardingState(TAG_TERMS_UPDATE)

    /**
     * Tags are plain strings, so changing a value here changes the onboardingStep of its state.
     */
    companion object {
        const val TAG_NAME = "nameFrag"
        const val TAG_GENDER = "genderFrag"
        const val TAG_SEEKING = "seekingFrag"
        const val TAG_BIRTHDAY = "birthdayFrag"
        const val TAG_ABOUT_ME = "aboutMeFrag"
        const val TAG_PHOTO = "photoFrag"
        const val TAG_LOCATION = "locationFrag"
        const val TAG_CMP = "cmpFrag"
        const val TAG_PENDING = "pending"
        const val TAG_EMAIL = "emailFrag"
        const val TAG_BRAND_SURVEY = "brandSurveyFrag"
        const val TAG_SHOW_MY_PROFILE = "showMyProfileFrag"
        const val TAG_ROOTS = "rootsFrag"
        const val TAG_DENOMINATION = "denominationFrag"
        const val TAG_TERMS_UPDATE = "termsUpdateFrag"
    }
}
