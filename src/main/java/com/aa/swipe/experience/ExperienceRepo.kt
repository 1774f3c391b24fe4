/*
 * Thin repository that passes a campaign id to SwipeService and returns its wrapped, possibly null
 * list of community experience responses unchanged.
 */
package com.aa.swipe.experience

import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.SwipeService

class ExperienceRepo(private val swipeService: SwipeService) {
    suspend fun fetchCommunityXp(campaignId: String): RetrofitResult<List<CommunityXpResponse?>?> =
        swipeService.getCommunityXp(campaignId)
}
