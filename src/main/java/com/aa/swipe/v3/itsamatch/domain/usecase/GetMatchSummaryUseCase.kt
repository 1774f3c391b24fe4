/*
 * Contract for loading the matched user's and current user's photos.
 */
package com.aa.swipe.v3.itsamatch.domain.usecase

import profile.model.MatchPhotosModel

internal interface GetMatchSummaryUseCase {
    suspend fun getMatchSummary(userId: String): MatchPhotosModel
}
