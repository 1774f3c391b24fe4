/*
 * Backs one rate card screen: its type, titles, list of package view models and optional user. The
 * helper methods derive the subtitle resource, gender, thumbnail and the selected package or its
 * savings. Each method returns a fallback when the data is missing.
 */
package com.aa.swipe.rate_card

import com.aa.swipe.main.abtest.ABTest
import com.aa.swipe.onboarding.gender.model.Gender
import com.aa.swipe.R
import app.base.viewmodel.BaseViewModel

class RateCardViewModel(
    val type: RateCardType,
    val color: Int,
    val title: String,
    val subtitle: String,
    val packages: List<PackageViewModel>,
    val user: RateCardUser? = null,
    val impressionId: String,
    val isSubButtonEnabled: Boolean = false
) : BaseViewModel() {

    class RateCardUser(private val name: String, val thumbUrl: String, val gender: Gender)

    /**
     * BOOST is checked first. SUPER gets the weekly subtitle only while a scarcity cohort is
     * active. All other cases, including SUPER without a cohort and PREMIUM, ELITE or GOLD, get
     * the monthly one.
     */
    fun getUpgradeSubtitleRes(): Int {
        return when {
            // Boost Upgrade
            type == RateCardType.BOOST -> R.string.upgrade_subtitle_boost_and_more
            // Super Like Upgrade - Super Like || Super Like Scarcity
            type == RateCardType.SUPER && hasGalteRexScarcity() -> R.string.upgrade_subtitle_super_like_weekly
            // Super Like Upgrade - Super Like || Super like No Scarcity
            else -> R.string.upgrade_subtitle_super_like_monthly
        }
    }

    /**
     * True whenever any active cohort exists for the GalteRexScarcity test.
     */
    fun hasGalteRexScarcity(): Boolean {
        return ABTest.GalteRexScarcity.findActiveCohort() != null
    }

    fun getGender(): Gender {
        // Without a user this falls back to MALE.
        return user?.gender ?: Gender.MALE
    }

    fun getSelectedPackage(): PackageViewModel? {
        // This returns the first package whose flag is exactly true; a null flag counts as
        // unselected.
        packages.forEach {
            if (it.selected == true) {
                return it
            }
        }
        return null
    }

    fun getSelectedSavings(): String {
        // Empty string when nothing is selected or the selected package has no savings.
        packages.forEach {
            if (it.selected == true) {
                return it.savings ?: ""
            }
        }
        return ""
    }

    fun getUserThumbUrl(): String {
        // Empty string when there is no user.
        return user?.thumbUrl ?: ""
    }
}
