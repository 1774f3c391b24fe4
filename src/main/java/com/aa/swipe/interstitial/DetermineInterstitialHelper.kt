package com.aa.swipe.interstitial

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.aa.swipe.core.configuration.MonetizationLevel
import com.aa.swipe.core.configuration.featureflag.AppFeatureFlag
import com.aa.swipe.data.repo.SWLYRepository
import com.aa.swipe.data.response.PopularLikes
import com.aa.swipe.network.domains.interactions.model.PopularUsers
import com.aa.swipe.editprofile.filterinterstitial.view.FilterInterstitialFragment
import com.aa.swipe.main.FeatureConfigManager
import com.aa.swipe.main.MemberManager
import com.aa.swipe.main.abtest.ABTest
import com.aa.swipe.main.abtest.TestCohort
import com.aa.swipe.nav.option.NavMenuOption
import com.aa.swipe.nav.option.SwipeNavMenuOption
import com.aa.swipe.settings.DeveloperSettingsManager
import com.aa.swipe.sticker.interstitial.view.StickerInterstitialFragment
import com.aa.swipe.swly.popularlikes.view.PopularLikesFragment
import com.aa.swipe.user.EliteInterstitialFragment
import com.aa.swipe.user.repo.UserRepo
import com.aa.swipe.util.Prefs
import com.aa.swipe.R
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * This class will be used to decide which interstitial will be shown to the user.
 */
@FlowPreview
@ExperimentalCoroutinesApi
class DetermineInterstitialHelper
@Inject
constructor(
    val prefs: Prefs,
    private val userRepo: UserRepo,
    private val swlyRepo: SWLYRepository,
) {

    fun chooseEliteInterstitial(): Fragment? {
        // If the user already has access to an elite feature, no need for the dialog
        if (MemberManager.isPaid || (DeveloperSettingsManager.getMonetizationLevel() != MonetizationLevel.ALL)) {
            return null
        }
        // Check with day of first coming to view to determine if a dialog should be shown
        var interstitialFragment: Fragment? = null
        // Our first opportunity to show the dialog for elite
        // This will just set an initial time stamp for all future times for our dialog
        if (!prefs.isEliteTimeStampActive) {
            prefs.eliteDialogInActiveTime = Date().time
            prefs.isEliteTimeStampActive = true
        } else {
            // After each dialog is shown, set the variable to true so that it is not shown again
            if (!prefs.isEliteDayTwoActive && daysSince(prefs.eliteDialogInActiveTime) >= 1 && daysSince(prefs.eliteDialogInActiveTime) <= 3) {
                markShownForDay(1)
                interstitialFragment = EliteInterstitialFragment.create()
            } else if (!prefs.isEliteDayFourActive && daysSince(prefs.eliteDialogInActiveTime) >= 3 && daysSince(prefs.eliteDialogInActiveTime) <= 8) {
                markShownForDay(2)
                interstitialFragment = EliteInterstitialFragment.create()
            } else if (!prefs.isEliteDayTenActive && daysSince(prefs.eliteDialogInActiveTime) >= 9) {
                markShownForDay(3)
                interstitialFragment = EliteInterstitialFragment.create()
            }
        }
        return interstitialFragment
    }

    // Values other than 1, 2 or 3 change nothing.
    fun markShownForDay(day: Int) {
        when (day) {
            1 -> prefs.isEliteDayTwoActive = true
            2 -> prefs.isEliteDayFourActive = true
            3 -> prefs.isEliteDayTenActive = true
        }
    }

    /**
     * Try to show the next interstitial in the chain. Checks various conditions for each interstitial type.
     *
     * @return The shown fragment, if any.
     */
    suspend fun showNextInterstitial(
        fragmentManager: FragmentManager,
        userId: String,
        isCurrentlyShowing: (NavMenuOption) -> Boolean,
        canCommit: () -> Boolean,
    ): Fragment? {
        // Checked before choosing because the chooser methods record "shown" flags in prefs;
        // choosing while nothing can be committed, or while one is already on screen under this
        // tag, would use up a show.
        if (!canCommit() || fragmentManager.findFragmentByTag(INTERSTITIAL_HELPER_FRAGMENT_TAG) != null) return null

        // The elvis chain sets priority and stops at the first non-null result, so later
        // candidates are neither evaluated nor marked shown on this call.
        val interstitial = chooseEliteInterstitial()
            ?: showPopularLikesIfEligible()
            ?: createStickerInterstitial()
            ?: showHappyHourIfEligible(userId, isCurrentlyShowing)
            ?: createFilterInterstitial() ?: return null

        val transaction = fragmentManager.beginTransaction()
        // Dialogs are shown under the shared tag; other fragments are added over R.id.content and
        // put on the back stack so back removes them. The same tag keeps the guard above working
        // for both.
        if (interstitial is DialogFragment) {
            interstitial.show(transaction, INTERSTITIAL_HELPER_FRAGMENT_TAG)
        } else {
            // Enter slides up and pop-exit slides down; 0 means no animation for exit and
            // pop-enter.
            transaction.setCustomAnimations(
                R.anim.slide_up,
                0,
                0,
                R.anim.slide_down
            )
            transaction.add(R.id.content, interstitial, INTERSTITIAL_HELPER_FRAGMENT_TAG)
            transaction.addToBackStack(INTERSTITIAL_HELPER_FRAGMENT_TAG)
            transaction.commit()
        }

        return interstitial
    }

    /**
     * Show the filter interstitial if needed. A maximum of 2 shows should occur. If a user has accepted before,
     * no interstitial is created.
     *
     * @return A filter interstitial if it should be shown, null otherwise.
     */
    private fun createFilterInterstitial(): Fragment? {
        val shouldShow: Boolean
        if (!FeatureConfigManager.profileFiltersEnabled.value) {
            return null
        }
        // If the user already accepted the filters, no need for the dialog
        if (prefs.isFilterInterstitialAccepted) {
            return null
        }
        // When isSearchDistanceTimeStampActive is set, both shows move one day later (2 and 4
        // instead of 1 and 3).
        var firstInterstitialDay = 1
        var secondInterstitialDay = 3
        if (prefs.isSearchDistanceTimeStampActive) {
            firstInterstitialDay = 2
            secondInterstitialDay = 4
        }
        val dayDifference = daysSince(prefs.filterInterstitialTimestamp)
        // If both thresholds are already passed, this call marks only the first show; the second
        // comes on a later call.
        shouldShow =
            if (dayDifference >= firstInterstitialDay && !prefs.isFilterInterstitialFirstShown) {
                prefs.isFilterInterstitialFirstShown = true
                true
            } else if (dayDifference >= secondInterstitialDay && !prefs.isFilterInterstitialSecondShown) {
                prefs.isFilterInterstitialSecondShown = true
                true
            } else {
                false
            }
        return if (shouldShow) FilterInterstitialFragment.newInstance() else null
    }

    private suspend fun showHappyHourIfEligible(userId: String, isCurrentlyShowing: (NavMenuOption) -> Boolean): Fragment? {
        // Both results are fetched before any condition is checked.
        val communityInfoResult = userRepo.getCommunityInfo()
        val selfUserResult = userRepo.getSelf()
        // Requires remaining peak time above zero, no active boost and a visible profile; a failed
        // or empty result counts as ineligible.
        if (communityInfoResult.isSuccess && (communityInfoResult.data?.peakTimeRemaining ?: 0L) > 0L && !MemberManager.isBoostActive && selfUserResult.isSuccess && (selfUserResult.data?.isVisible == true)) {
            // nextHappyHourDisplay is only read here, so returning a fragment does not update it.
            return if (daysSince(prefs.nextHappyHourDisplay) >= 1 && isCurrentlyShowing(SwipeNavMenuOption.Swiper)) {
                InterstitialFragment.newInstance(InterstitialType.PEAK_TIME)
            } else {
                null
            }
        }
        return null
    }

    private suspend fun showPopularLikesIfEligible(): Fragment? {
        return when {
            MemberManager.isElite -> null
            !AppFeatureFlag.PopularLikesModalEnabled.enabled -> null
            ABTest.SwlyPopularLikesModal.findActiveCohort() != TestCohort.SwlyPopularLikesModal -> null
            else -> {
                val lastShown = prefs.popularLikesTimestamp
                // 0L marks never shown; otherwise at least one calendar day must have passed. The
                // timestamp is not updated here.
                val showPopularLikes = lastShown == 0L || daysSince(lastShown) > 0
                if (showPopularLikes) {
                    swlyRepo.getPopularLikes(lastShown, SWLY_MODAL).data?.let {
                        // Needs at least three popular likes.
                        if (it.count > 2) {
                            PopularLikesFragment.newInstance(it.toPopularUsers())
                        } else {
                            null
                        }
                    }
                } else null
            }
        }
    }

    /**
     * Show the sticker interstitial if needed. A maximum of 2 shows should occur.
     *
     * @return A sticker interstitial if it should be shown, null otherwise.
     */
    private fun createStickerInterstitial(): Fragment? {
        val shouldShow: Boolean
        if (!(AppFeatureFlag.StickersEnabled.enabled && FeatureConfigManager.stickersEnabled.value)) {
            return null
        }
        // If the user already accepted the stickers, no need for the dialog
        if (prefs.isStickerInterstitialAccepted) {
            return null
        }
        val firstInterstitialDay = 1
        val secondInterstitialDay = 3
        val dayDifference = daysSince(prefs.stickerInterstitialTimestamp)
        shouldShow =
            if (dayDifference >= firstInterstitialDay && !prefs.isStickerInterstitialFirstShown) {
                prefs.isStickerInterstitialFirstShown = true
                true
            } else if (dayDifference >= secondInterstitialDay && !prefs.isStickerInterstitialSecondShown) {
                prefs.isStickerInterstitialSecondShown = true
                true
            } else {
                false
            }
        return if (shouldShow) StickerInterstitialFragment.newInstance() else null
    }

    companion object {

        const val INTERSTITIAL_HELPER_FRAGMENT_TAG = "InterstitialHelperFragment"
        const val SWLY_MODAL = "SWLYv2"

        /**
         * Get the number of days since a particular date
         *
         * @param date long The timestamp that represents that date.
         * @return int The number of days since the timestamp
         */
        fun daysSince(date: Long): Int {
            // Both ends are cut to local midnight, so this counts calendar days: 23:00 yesterday
            // to 01:00 today gives 1. A future timestamp gives a negative count.
            val startDate: Calendar = Calendar.getInstance()
            startDate.timeInMillis = date
            startDate[Calendar.HOUR_OF_DAY] = 0
            startDate[Calendar.MINUTE] = 0
            startDate[Calendar.SECOND] = 0
            startDate[Calendar.MILLISECOND] = 0
            val endDate: Calendar = Calendar.getInstance()
            endDate.timeInMillis = Date().time
            endDate[Calendar.HOUR_OF_DAY] = 0
            endDate[Calendar.MINUTE] = 0
            endDate[Calendar.SECOND] = 0
            endDate[Calendar.MILLISECOND] = 0
            val dayDifference: Long = endDate.timeInMillis - startDate.timeInMillis
            // The conversion truncates, so a span crossing a 23-hour daylight-saving day (47 hours
            // for two calendar days) yields 1, not 2.
            return TimeUnit.DAYS.convert(dayDifference, TimeUnit.MILLISECONDS).toInt()
        }
    }
}

/**
 * The fragment takes the interactions model; the SWLY likes it is built from here are one page holding
 * every top like, counted since the last showing.
 */
internal fun PopularLikes.toPopularUsers() =
    PopularUsers(
        items = topLikes.map {
            PopularUsers.PopularUsersItem(it.photoUrl, it.isPopular)
        },
        totalItems = count,
        maxResults = null,
        pageIndex = 0,
        pageSize = topLikes.size,
        pageOffset = 0,
        countSinceLastViewedDate = count,
    )
