/*
 * Contract for loading a matched user's display details by id.
 */
package com.aa.swipe.v3.itsamatch.domain.usecase

import profile.model.MatchInfoModel

internal interface GetMatchProfileUseCase {
    suspend fun getMatchProfile(userId: String): MatchInfoModel
}
