/*
 * Builds the Drameren Mode interstitial copy from one of two fixed copy sets. copyFor is the entry
 * point and hands off to maleCopy or defaultCopy. Each of those builds a new
 * DramerenModeInterstitialCopy from resource IDs only, with no shared state, so calls can happen
 * in any order. Both sets set the headline, body and CTA themselves and have three benefit rows
 * with the same icon.
 */
package com.aa.swipe.v3.drameren.domain.usecases

import drameren.DramerenEntryPoint
import app.drameren.DramerenModeBenefitModel
import com.aa.swipe.R
import com.aa.swipe.network.domains.profile.model.Gender
import kotlinx.collections.immutable.persistentListOf

/**
 * Maps gender to Drameren Mode interstitial copy.
 *
 * Behavior:
 * - `Male` -> personalized copy for male audiences.
 * - Any other value -> universal copy.
 */
class DramerenInterstitialCopyFactory {

    /**
     * The entry point only matters on the male path; for example, FEMALE with ReEnrollment still
     * gets the learn-more CTA from defaultCopy.
     */
    fun copyFor(
        gender: Gender,
        entryPoint: DramerenEntryPoint,
    ): DramerenModeInterstitialCopy {
        // Every Gender value other than MALE goes to else, including values added to the enum
        // later.
        return when (gender) {
            Gender.MALE -> maleCopy(entryPoint)
            else -> defaultCopy()
        }
    }

    /**
     * Public and free of any gender check, so calling it directly gives the male copy whatever the
     * user's gender.
     */
    fun maleCopy(entryPoint: DramerenEntryPoint): DramerenModeInterstitialCopy {
        // ReEnrollment alone picks the re-enroll dialog CTA; every other entry point gets the same
        // learn-more CTA as defaultCopy.
        val resolvedCta = when (entryPoint) {
            DramerenEntryPoint.ReEnrollment -> R.string.drameren_mode_reenroll_dialog_cta
            else -> R.string.drameren_mode_learn_more_cta
        }

        // Replaces the default image with drameren_mode_general. The disclaimer passed here equals
        // the constructor default.
        return DramerenModeInterstitialCopy(
            headlineText = R.string.drameren_mode_male_headline,
            bodyText = R.string.drameren_mode_male_body,
            benefitItems = persistentListOf(
                DramerenModeBenefitModel(R.string.drameren_mode_male_benefit_first, R.drawable.drameren_mode_benefit_icon),
                DramerenModeBenefitModel(R.string.drameren_mode_male_benefit_second, R.drawable.drameren_mode_benefit_icon),
                DramerenModeBenefitModel(R.string.drameren_mode_male_benefit_third, R.drawable.drameren_mode_benefit_icon),
            ),
            disclaimerText = R.string.drameren_mode_disclaimer,
            primaryCtaText = resolvedCta,
            dramerenImageRes = R.drawable.drameren_mode_general,
        )
    }

    /**
     * Leaves dramerenImageRes at its default, drameren_mode, and uses the general disclaimer
     * instead of the default one.
     */
    fun defaultCopy(): DramerenModeInterstitialCopy {
        // Body text is always set here, so this copy never falls back to the null body default.
        return DramerenModeInterstitialCopy(
            headlineText = R.string.drameren_mode_general_headline,
            bodyText = R.string.drameren_mode_general_body,
            benefitItems = persistentListOf(
                DramerenModeBenefitModel(R.string.drameren_mode_general_benefit_first, R.drawable.drameren_mode_benefit_icon),
                DramerenModeBenefitModel(R.string.drameren_mode_general_benefit_second, R.drawable.drameren_mode_benefit_icon),
                DramerenModeBenefitModel(R.string.drameren_mode_general_benefit_third, R.drawable.drameren_mode_benefit_icon),
            ),
            disclaimerText = R.string.drameren_mode_general_disclaimer,
            primaryCtaText = R.string.drameren_mode_learn_more_cta,
        )
    }
}
