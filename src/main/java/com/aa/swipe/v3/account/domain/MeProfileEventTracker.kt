/*
 * Turns dashboard UI events into analytics events and hands each one to the injected
 * EventTrackingManager. track takes the event name from mapEventType and the string properties
 * from eventParams. eventParams picks bannerParams, verificationParams or completionParams by
 * event kind, and those use the *Name helpers to turn enums into fixed strings. The class holds
 * only the manager, so its methods can be called in any order and give the same output for the
 * same event.
 */
package com.aa.swipe.v3.account.domain

import account.model.BannerTier
import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.v3.account.presentation.components.SubscriptionTier
import com.aa.swipe.v3.account.presentation.components.VerificationRowState

/**
 * Tracks ME profile analytics events (banner, verification row, completion row) with stable names.
 *
 * ## Naming Convention
 * Follows the pattern: `ME_PROFILE_{ITEM}_{ACTION}` where:
 * - ITEM = BANNER, VERIFICATION_ROW, COMPLETION_ROW
 * - ACTION = DISPLAYED (impression), TAPPED (click)
 *
 * ## Property Naming
 * Event properties use **composite camelCase keys** (e.g. `bannerTier`, `carouselPosition`) rather than nested objects.
 *
 * ## Privacy
 * - `sourceSurface` is a **fixed value** (`MeDashboard`), not free-form text.
 * - Demographics (gender, orientation, ethnicity) are **NEVER** included in event properties.
 */
class MeProfileEventTracker(
    private val eventTrackingManager: EventTrackingManager,
) {
    fun track(event: MeDashEvent) {
        // Adding a pair with + lets the right side win on a duplicate key, so sourceSurface is
        // always "MeDashboard" even if a params builder ever wrote that key.
        val eventParams: Map<String, String> =
            eventParams(event) + (SOURCE_SURFACE to SOURCE_SURFACE_VALUE)
        // The builder keeps one map, which serves as both the parameters and the properties.
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .setName(mapEventType(event).name)
                .setParams(eventParams)
                .build(),
        )
    }

    /**
     * The when has no else, so MeDashEvent must be a closed hierarchy, and a new subtype without a
     * branch here fails to compile; the event name sent is the enum constant's name.
     */
    fun mapEventType(event: MeDashEvent): AnalyticsEvent {
        return when (event) {
            is MeDashEvent.BannerDisplayed -> AnalyticsEvent.ME_PROFILE_BANNER_DISPLAYED
            is MeDashEvent.BannerTapped -> AnalyticsEvent.ME_PROFILE_BANNER_TAPPED
            is MeDashEvent.VerificationRowDisplayed -> AnalyticsEvent.ME_PROFILE_VERIFICATION_ROW_DISPLAYED
            is MeDashEvent.VerificationRowTapped -> AnalyticsEvent.ME_PROFILE_VERIFICATION_ROW_TAPPED
            is MeDashEvent.CompletionRowDisplayed -> AnalyticsEvent.ME_PROFILE_COMPLETION_ROW_DISPLAYED
            is MeDashEvent.CompletionRowTapped -> AnalyticsEvent.ME_PROFILE_COMPLETION_ROW_TAPPED
        }
    }

    /**
     * Displayed and tapped events of the same item share one property set, except BannerTapped,
     * the only event that carries ctaLabel.
     */
    fun eventParams(event: MeDashEvent): Map<String, String> {
        return when (event) {
            is MeDashEvent.BannerDisplayed -> bannerParams(event.banner)
            is MeDashEvent.BannerTapped -> bannerParams(event.banner) + (CTA_LABEL to event.banner.ctaLabel)
            is MeDashEvent.VerificationRowDisplayed -> verificationParams(event.verificationState)
            is MeDashEvent.VerificationRowTapped -> verificationParams(event.verificationState)
            is MeDashEvent.CompletionRowDisplayed -> completionParams(event.row)
            is MeDashEvent.CompletionRowTapped -> completionParams(event.row)
        }
    }

    /**
     * Always yields exactly six keys; booleans and ints are sent as text, e.g. carouselPosition 2
     * with bannerCount 3 gives "2" and "3", and discountActive false gives "false".
     */
    fun bannerParams(banner: MeDashBanner): Map<String, String> =
        buildMap {
            put(BANNER_TIER, bannerTierName(banner.tier))
            // bannerVariant comes from isDiscountVariant, while discountActive below is a separate
            // flag, so the two can disagree.
            put(BANNER_VARIANT, if (banner.isDiscountVariant) VARIANT_DISCOUNT else VARIANT_STANDARD)
            put(SUBSCRIPTION_TIER, subscriptionTierName(banner.subscriptionTier))
            put(DISCOUNT_ACTIVE, banner.discountActive.toString())
            put(CAROUSEL_POSITION, banner.carouselPosition.toString())
            put(BANNER_COUNT, banner.bannerCount.toString())
        }

    fun verificationParams(state: VerificationRowState): Map<String, String> =
        buildMap {
            put(VERIFICATION_STATE, verificationStateName(state))
            // Only Unverified gives "true"; Pending, Verified and Unavailable all give "false".
            put(ROW_ENABLED, (state == VerificationRowState.Unverified).toString())
        }

    fun completionParams(row: MeDashCompletionRow): Map<String, String> =
        buildMap {
            put(COMPLETION_ATTRIBUTE, row.analyticsType)
            put(ROW_POSITION, row.rowPosition.toString())
            // Null values are left out rather than sent as "null", so a completion event has three
            // to five keys.
            row.priorityRank?.let { put(PRIORITY_RANK, it.toString()) }
            row.completionPercent?.let { put(COMPLETION_PERCENT, it.toString()) }
            // The boolean is sent as the word "present" or "none" rather than "true" or "false".
            put(STICKER_STATUS, if (row.stickerPresent) STICKER_PRESENT else STICKER_NONE)
        }

    fun bannerTierName(tier: BannerTier): String =
        when (tier) {
            BannerTier.Premium -> TIER_PREMIUM
            BannerTier.Elite -> TIER_ELITE
            BannerTier.Platinum -> TIER_PLATINUM
            // Written as a literal because there is no matching TIER_ constant.
            BannerTier.MoreSites -> "MoreSites"
        }

    fun subscriptionTierName(tier: SubscriptionTier?): String =
        when (tier) {
            // A missing subscription is reported as "Free", so subscriptionTier is never absent
            // from banner events.
            null -> TIER_FREE
            SubscriptionTier.Premium -> TIER_PREMIUM
            SubscriptionTier.Elite -> TIER_ELITE
            SubscriptionTier.Platinum -> TIER_PLATINUM
        }

    fun verificationStateName(state: VerificationRowState): String =
        when (state) {
            // Verification values are lower snake case, unlike the capitalised tier values, so any
            // analytics queries must match each style.
            VerificationRowState.Unverified -> "not_verified"
            VerificationRowState.Pending -> "pending"
            VerificationRowState.Verified -> "verified"
            VerificationRowState.Unavailable -> "unavailable"
        }

    /**
     * The key and value constants are public, so other code can read event properties by the same
     * names.
     */
    companion object {
        // Event property keys (composite camelCase)
        const val SOURCE_SURFACE = "sourceSurface"
        const val BANNER_TIER = "bannerTier"
        const val BANNER_VARIANT = "bannerVariant"
        const val SUBSCRIPTION_TIER = "subscriptionTier"
        const val DISCOUNT_ACTIVE = "discountActive"
        const val CAROUSEL_POSITION = "carouselPosition"
        const val BANNER_COUNT = "bannerCount"
        const val CTA_LABEL = "ctaLabel"
        const val VERIFICATION_STATE = "verificationState"
        const val ROW_ENABLED = "rowEnabled"
        const val COMPLETION_ATTRIBUTE = "completionAttribute"
        const val ROW_POSITION = "rowPosition"
        const val PRIORITY_RANK = "priorityRank"
        const val COMPLETION_PERCENT = "completionPercent"
        const val STICKER_STATUS = "stickerStatus"

        // Controlled values
        const val SOURCE_SURFACE_VALUE = "MeDashboard"
        const val VARIANT_STANDARD = "standard"
        const val VARIANT_DISCOUNT = "discount"
        const val TIER_FREE = "Free"
        const val TIER_PREMIUM = "Premium"
        const val TIER_ELITE = "Elite"
        const val TIER_PLATINUM = "Platinum"
        const val STICKER_PRESENT = "present"
        const val STICKER_NONE = "none"
    }
}
