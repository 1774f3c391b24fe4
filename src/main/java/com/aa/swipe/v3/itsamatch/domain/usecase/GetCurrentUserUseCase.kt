/*
 * Contract for loading the signed-in user's profile summary, optionally refreshed.
 */
package com.aa.swipe.v3.itsamatch.domain.usecase

import profile.model.CurrentUserModel

interface GetCurrentUserUseCase {
    suspend fun getCurrentUser(refresh: Boolean = false): CurrentUserModel
}
