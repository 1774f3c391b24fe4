/*
 * Contract for fetching the current profile as an ApiResult, suspending.
 */
package com.aa.swipe.evvetra.feature.presentation.welcome.domain

import app.result.ApiResult

interface ProfileRepository {
    suspend fun fetchProfile(): ApiResult<ProfileResult>
}
