/*
 * Combines the matched user's and the current user's photo URLs for the match screen.
 */
package com.aa.swipe.v3.itsamatch.domain.usecase

import profile.model.MatchPhotosModel

internal class MatchSummaryUseCase(
    private val getMatchUseCase: GetMatchProfileUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
) : GetMatchSummaryUseCase {
    override suspend fun getMatchSummary(userId: String): MatchPhotosModel {
        // Runs the full match-profile lookup first, then the current-user lookup, one after the
        // other.
        val matchPhoto = getMatchUseCase.getMatchProfile(userId).photoUrl
        val myPhoto = getCurrentUserUseCase.getCurrentUser().photoUrl
        return MatchPhotosModel(
            matchPhotoUrl = matchPhoto,
            myPhotoUrl = myPhoto,
        )
    }
}
