/*
 * Maps each onboarding variant to the ordered fragment names its navigation steps through, so list
 * order is step order. Every list opens with termsUpdateFrag, cmpFrag, emailFrag, nameFrag and
 * genderFrag, and closes with photoFrag then locationFrag.
 */
package com.aa.swipe.core.configuration

/**
 * The lists of fragments to show in the onboarding navigation for different apps.
 */
enum class OnboardingFlow(val value: List<String>) {
    /**
     * Baseline sequence of eleven steps.
     */
    BLK(
        listOf(
            "termsUpdateFrag",
            "cmpFrag",
            "emailFrag",
            "nameFrag",
            "genderFrag",
            "showMyProfileFrag",
            "seekingFrag",
            "birthdayFrag",
            "brandSurveyFrag",
            "photoFrag",
            "locationFrag",
        )
    ),

    /**
     * Same as BLK with rootsFrag inserted between brandSurveyFrag and photoFrag, giving twelve
     * steps.
     */
    CHISPA(
        listOf(
            "termsUpdateFrag",
            "cmpFrag",
            "emailFrag",
            "nameFrag",
            "genderFrag",
            "showMyProfileFrag",
            "seekingFrag",
            "birthdayFrag",
            "brandSurveyFrag",
            "rootsFrag",
            "photoFrag",
            "locationFrag",
        )
    ),

    /**
     * Drops showMyProfileFrag and adds denominationFrag and aboutMeFrag before photoFrag, giving
     * twelve steps.
     */
    UPWARD(
        listOf(
            "termsUpdateFrag",
            "cmpFrag",
            "emailFrag",
            "nameFrag",
            "genderFrag",
            "seekingFrag",
            "birthdayFrag",
            "brandSurveyFrag",
            "denominationFrag",
            "aboutMeFrag",
            "photoFrag",
            "locationFrag",
        )
    );
}
