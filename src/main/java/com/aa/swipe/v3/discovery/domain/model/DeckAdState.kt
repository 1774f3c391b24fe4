package com.aa.swipe.v3.discovery.domain.model

/**
 * removeAd leaves awaitingReturn and openingUrlAd unchanged, so those need clearing separately;
 * removing an unknown id changes nothing.
 */
data class DeckAdState(
    val claimedIds: Set<String> = emptySet(),
    val clickedIds: Set<String> = emptySet(),
    val displayedIds: Set<String> = emptySet(),
    val awaitingReturn: List<GoogleAdItem> = emptyList(),
    val openingUrlAd: GoogleAdItem? = null,
    val removalRateCardAdId: String? = null
) {
    /** Drops the ad from all id sets and clears the rate card id if it points to that ad. */
    fun removeAd(adId: String): DeckAdState = copy(
        claimedIds = claimedIds - adId,
        clickedIds = clickedIds - adId,
        displayedIds = displayedIds - adId,
        removalRateCardAdId = if (removalRateCardAdId == adId) null else removalRateCardAdId
    )
}
