/*
 * Defines the two search modes, Dating and Social, each bundling a wire value, a search value, UI
 * resources and a click analytics event. The integer value is the lookup key: the serializer,
 * intent extras and fromValue all map through it. Unknown values resolve to null or to the Dating
 * default, depending on the entry point. effectiveSearchValue and supportsGenderSeek combine a
 * mode with feature-flag and preference state to decide how searching behaves.
 */
package com.aa.swipe.swiper.toggle.model

import android.content.Intent
import analytics.events.AnalyticsEvent
import app.network.json.ApiEnum
import com.aa.swipe.R
import com.app.swipe.main.AppPreferences
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import app.featureflags.DramerenFeatureProvider
import kotlinx.serialization.Serializable

/**
 * Encoded by its integer value rather than the constant name, through SearchModeSerializer.
 */
@Serializable(SearchModeSerializer::class)
enum class SearchMode(
    override val value: Int,
    val id: Int,
    val searchValue: Int,
    val descriptionRes: Int,
    val friendlyNameRes: Int,
    val typeColorRes: Int,
    val onClickEventType: AnalyticsEvent,
    val likeFabRes: Int,
    val likeOnSwipeOverlayBackgroundRes: Int,
    val likeOnSwipeOverlayIconRes: Int,
    val dislikeOnSwipeOverlayBackgroundRes: Int,
    val dislikeOnSwipeOverlayIconRes: Int,
    val settingsToggleRes: Int,
    val swlyAlcCarouselYesUnpressedRes: Int,
    val swlyAlcCarouselYesPressedRes: Int,
    val swlyAlcCarouselYesInactiveRes: Int,
) : ApiEnum {

    /**
     * value and searchValue are swapped between the modes: Dating has value 2 but searchValue 1,
     * and Social the reverse, so the two fields must not be used interchangeably.
     */
    Dating(
        value = 2,
        id = 2,
        searchValue = 1,
        descriptionRes = R.string.search_mode_dating_description,
        friendlyNameRes = R.string.search_mode_dating_friendly_name,
        typeColorRes = R.color.dating_context_v2,
        onClickEventType = AnalyticsEvent.INTENT_DATING_SELECTED,
        likeFabRes = R.drawable._ic_swipe_overlay_like_heart_dating_24_with_background,
        likeOnSwipeOverlayBackgroundRes = R.drawable._bg_like_overlay_dating_48,
        likeOnSwipeOverlayIconRes = R.drawable._ic_like_dating_24,
        dislikeOnSwipeOverlayBackgroundRes = R.drawable._bg_dislike_overlay_48,
        dislikeOnSwipeOverlayIconRes = R.drawable._ic_dislike_24,
        settingsToggleRes = R.drawable.ic_toggle_button_dating,
        swlyAlcCarouselYesUnpressedRes = R.drawable.ic_swly_alc_carousel_y_unpressed,
        swlyAlcCarouselYesPressedRes = R.drawable.ic_swly_alc_carousel_y_pressed,
        swlyAlcCarouselYesInactiveRes = R.drawable.ic_swly_alc_carousel_y_inactive,
    ),

    Social(
        value = 1,
        id = 1,
        searchValue = 2,
        descriptionRes = R.string.search_mode_social_description,
        friendlyNameRes = R.string.search_mode_social_friendly_name,
        typeColorRes = R.color.friends_context_v2,
        onClickEventType = AnalyticsEvent.INTENT_SOCIAL_SELECTED,
        likeFabRes = R.drawable._ic_user_add_24_with_background,
        likeOnSwipeOverlayBackgroundRes = R.drawable._bg_like_overlay_social_48,
        likeOnSwipeOverlayIconRes = R.drawable._ic_user_add_24,
        dislikeOnSwipeOverlayBackgroundRes = R.drawable._bg_dislike_overlay_48,
        dislikeOnSwipeOverlayIconRes = R.drawable._ic_dislike_24,
        settingsToggleRes = R.drawable.ic_toggle_button_social,
        swlyAlcCarouselYesUnpressedRes = R.drawable.ic_swly_alc_carousel_y_unpressed_social,
        swlyAlcCarouselYesPressedRes = R.drawable.ic_swly_alc_carousel_y_pressed_social,
        swlyAlcCarouselYesInactiveRes = R.drawable.ic_swly_alc_carousel_y_inactive_social,
    ),
    ;

    /**
     * Stores value, not id or searchValue, under a private key that fromIntent(Intent) reads back.
     */
    fun addToIntent(intent: Intent): Intent {
        return intent.putExtra(SEARCH_MODE_EXTRA, this.value)
    }

    /**
     * Only Dating can change its search value: it becomes 4 when drameren is both enabled and
     * selected. Otherwise searchValue is returned unchanged.
     */
    fun effectiveSearchValue(
        dramerenFeatureProvider: DramerenFeatureProvider,
        isDramerenModeSelected: Boolean,
    ): Int {
        return when (this) {
            Dating -> {
                // Both conditions are required: with drameren mode selected but no drameren
                // feature enabled, Dating still yields 1.
                if (dramerenFeatureProvider.isAnyDramerenEnabled() && isDramerenModeSelected) {
                    4
                } else {
                    searchValue
                }
            }
            Social -> searchValue
        }
    }

    /**
     * Returns true if gender seek is supported in this search mode.
     */
    fun supportsGenderSeek(
        appConfiguration: AppPreferences,
        dramerenFeatureProvider: DramerenFeatureProvider,
    ): Boolean {
        // Social adds the user's gender seek preference, its visibility, and no active drameren
        // mode on top of the app-wide availability check.
        return when (this) {
            // Dating depends only on the app-wide availability check.
            Dating -> AppBehaviorAccessor.appBehavior.isGenderSeekAvailable()
            Social -> {
                AppBehaviorAccessor.appBehavior.isGenderSeekAvailable() &&
                    appConfiguration.getGenderSeekPreference().value &&
                    appConfiguration.getGenderSeekVisibility().value && !dramerenFeatureProvider.isDramerenModeEnabled()
            }
        }
    }

    companion object {
        /**
         * getDefault, fromIntent(InteractionIntent) and the serializer's fallback all resolve to
         * this entry.
         */
        private val DEFAULT = Dating

        private const val SEARCH_MODE_EXTRA = "SEARCH_MODE_EXTRA"
        /**
         * Built once from entries and keyed by value, which relies on each value being unique.
         * associateBy keeps the last entry for a repeated key.
         */
        private val map = entries.associateBy { it.value }
        /**
         * No entry uses -1, so this sentinel never matches a mode.
         */
        const val SEARCH_MODE_NONE = -1

        fun getDefault(): SearchMode {
            return DEFAULT
        }

        @JvmStatic
        fun fromValue(value: Int?): SearchMode? {
            // A null input is mapped to -1, which has no entry, so null and unknown values both
            // yield null.
            return map[value ?: -1]
        }

        @JvmStatic
        fun fromIntent(intent: Intent?): SearchMode? {
            return if (intent != null) {
                // An absent extra reads as SEARCH_MODE_NONE. That value, and any other value
                // besides 1 or 2, takes the else branch and returns null.
                val searchModeValue = intent.getIntExtra(SEARCH_MODE_EXTRA, SEARCH_MODE_NONE)
                when (searchModeValue) {
                    in entries.map { it.value } -> fromValue(searchModeValue)
                    else -> return null
                }
            } else {
                null
            }
        }

        @JvmStatic
        fun fromIntent(intent: InteractionIntent?): SearchMode {
            // Unlike the Intent overload, this never returns null: a null intent or any other
            // InteractionIntent gives Dating through getDefault.
            return when (intent) {
                InteractionIntent.Dating -> Dating
                InteractionIntent.Social -> Social
                else -> getDefault()
            }
        }
    }
}
