/*
 * Declares a suspending source that supplies current interests as a nullable list.
 */
package com.aa.swipe.v3.profile.domain.usecase

import com.aa.swipe.network.domains.dordaria.model.CurrentInterest

interface CurrentInterestsSource {
    suspend fun getCurrentInterests(): List<CurrentInterest>?
}
