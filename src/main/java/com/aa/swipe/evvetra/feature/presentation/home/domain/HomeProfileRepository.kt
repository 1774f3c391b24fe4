/*
 * Abstracts loading the home profile snapshot, returned inside an ApiResult.
 */
package com.aa.swipe.evvetra.feature.presentation.home.domain

import app.result.ApiResult

internal interface HomeProfileRepository {

    suspend fun fetchProfileInfo(): ApiResult<HomeProfileInfoResult>
}
