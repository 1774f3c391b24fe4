/*
 * Contract for app configuration values, each exposed as a StateFlow so readers get the current
 * value at once and then see later changes. It groups character limits and required flags for the
 * about-me and faith-statement text, several feature toggles, search paging sizes, the SWLY reveal
 * threshold and the distance options.
 */
package com.aa.swipe.main

import kotlinx.coroutines.flow.StateFlow

interface AppConfiguration {

    val aboutMeRequired: StateFlow<Boolean>

    val aboutMeMinChars: StateFlow<Int>

    val aboutMeMaxChars: StateFlow<Int>

    val faithStatementRequired: StateFlow<Boolean>

    val faithStatementMinChars: StateFlow<Int>

    val faithStatementMaxChars: StateFlow<Int>

    val usePushForRTC: StateFlow<Boolean>

    val termsOfServiceEnabled: StateFlow<Boolean>

    val cmpSettingsEnabled: StateFlow<Boolean>

    val showPermanentOptOut: StateFlow<Boolean>

    val liveStreamingEnabled: StateFlow<Boolean>

    val liveMarqueeEnabled: StateFlow<Boolean>

    val searchSize: StateFlow<Int>

    val searchPrefetch: StateFlow<Int>

    val swlyCategoryFilterEnabled: StateFlow<Boolean>

    val swlyRevealThreshold: StateFlow<Int>

    val stickersEnabled: StateFlow<Boolean>

    val profileSearchFromStickerListEnabled: StateFlow<Boolean>

    val profileAttributesEnabled: StateFlow<Boolean>

    val profileFiltersEnabled: StateFlow<Boolean>

    /**
     * The type allows null, so collectors must handle a missing increments list separately from an
     * empty one.
     */
    val distanceIncrements: StateFlow<List<String>?>

    val distanceEnabled: StateFlow<Boolean>
}
