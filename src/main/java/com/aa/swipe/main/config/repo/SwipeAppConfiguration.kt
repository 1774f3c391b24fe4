/*
 * Holds the app's runtime settings as one MutableStateFlow per setting, each seeded from a
 * constant in the companion object. A fresh instance always starts at those defaults. A loader can
 * then overwrite single values through value, and code collecting a flow sees the change. Because
 * every instance creates its own flows, updates to one instance never reach another.
 */
package com.aa.swipe.main.config.repo

import com.aa.swipe.main.AppConfiguration
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Open, so the class can be subclassed; most flags here default to off until a loaded
 * configuration sets them.
 */
open class SwipeAppConfiguration : AppConfiguration {
    /**
     * The reveal threshold starts at 1, and searches default to 40 results with a prefetch value
     * of 10.
     */
    override val swlyRevealThreshold = MutableStateFlow(DEFAULT_THRESHOLD)
    override val swlyCategoryFilterEnabled = MutableStateFlow(DEFAULT_CATEGORY_FILTER_ENABLED)
    override val searchSize = MutableStateFlow(DEFAULT_SEARCH_SIZE)
    override val searchPrefetch = MutableStateFlow(DEFAULT_PREFETCH)

    /**
     * Free-text limits default to an optional field of 0 to 500 characters; the faith statement
     * below uses the same defaults.
     */
    override val aboutMeRequired = MutableStateFlow(DEFAULT_ABOUT_ME_REQUIRED)
    override val aboutMeMinChars = MutableStateFlow(DEFAULT_ABOUT_ME_MIN_CHARS)
    override val aboutMeMaxChars = MutableStateFlow(DEFAULT_ABOUT_ME_MAX_CHARS)

    override val faithStatementRequired = MutableStateFlow(DEFAULT_FAITH_STMT_REQUIRED)
    override val faithStatementMinChars = MutableStateFlow(DEFAULT_FAITH_STMT_MIN_CHARS)
    override val faithStatementMaxChars = MutableStateFlow(DEFAULT_FAITH_STMT_MAX_CHARS)

    override val distanceEnabled = MutableStateFlow(DEFAULT_DISTANCE_ENABLED)
    /**
     * Starts as an empty list of strings, so with no loaded configuration there are no increments
     * to offer.
     */
    override val distanceIncrements = MutableStateFlow(DEFAULT_DISTANCE_INCREMENTS)

    override val usePushForRTC = MutableStateFlow(DEFAULT_USE_PUSH_FOR_RTC)

    override val cmpSettingsEnabled = MutableStateFlow(DEFAULT_CMP_ENABLED)
    override val liveStreamingEnabled = MutableStateFlow(DEFAULT_LIVESTREAMING_ENABLED)
    override val profileAttributesEnabled = MutableStateFlow(DEFAULT_PROFILE_ATTRIBUTES_ENABLED)
    override val profileFiltersEnabled = MutableStateFlow(DEFAULT_PROFILE_FILTERS_ENABLED)
    override val termsOfServiceEnabled = MutableStateFlow(DEFAULT_TERMS_OF_SERVICE_ENABLED)

    override val stickersEnabled = MutableStateFlow(DEFAULT_STICKERS_ENABLED)

    override val liveMarqueeEnabled = MutableStateFlow(DEFAULT_LIVE_MARQUEE_ENABLED)

    override val showPermanentOptOut = MutableStateFlow(DEFAULT_SHOW_PERMANENT_OPT_OUT)

    override val profileSearchFromStickerListEnabled = MutableStateFlow(DEFAULT_PROFILE_SEARCH_FROM_STICKER_LIST_ENABLED)

    companion object {
        const val DEFAULT_THRESHOLD = 1
        const val DEFAULT_CATEGORY_FILTER_ENABLED = false
        const val DEFAULT_SEARCH_SIZE = 40
        const val DEFAULT_PREFETCH = 10

        const val DEFAULT_ABOUT_ME_REQUIRED = false
        const val DEFAULT_ABOUT_ME_MIN_CHARS = 0
        const val DEFAULT_ABOUT_ME_MAX_CHARS = 500

        const val DEFAULT_FAITH_STMT_REQUIRED = false
        const val DEFAULT_FAITH_STMT_MIN_CHARS = 0
        const val DEFAULT_FAITH_STMT_MAX_CHARS = 500

        const val DEFAULT_DISTANCE_ENABLED = false
        // A plain private val rather than const, since a List cannot be a compile-time constant.
        private val DEFAULT_DISTANCE_INCREMENTS = emptyList<String>()

        const val DEFAULT_USE_PUSH_FOR_RTC = false

        const val DEFAULT_CMP_ENABLED = false
        const val DEFAULT_LIVESTREAMING_ENABLED = false
        const val DEFAULT_PROFILE_ATTRIBUTES_ENABLED = false
        const val DEFAULT_PROFILE_FILTERS_ENABLED = false

        const val DEFAULT_TERMS_OF_SERVICE_ENABLED = false
        const val DEFAULT_STICKERS_ENABLED = false
        const val DEFAULT_LIVE_MARQUEE_ENABLED = false
        const val DEFAULT_SHOW_PERMANENT_OPT_OUT = false
        const val DEFAULT_PROFILE_SEARCH_FROM_STICKER_LIST_ENABLED = false
    }
}
