/*
 * Fetches gender options through the API wrapped in getResult, numbering each gender and identity
 * by its list position before handing the response to getResult.
 */
package com.aa.swipe.onboarding.gender.repo

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.onboarding.gender.model.GenderResponse
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService

class GenderRepo(private val swipeApi: SwipeApi): RetrofitService<SwipeApi>(swipeApi) {
    suspend fun getGenderOptions(): RetrofitResult<GenderResponse> {
        return getResult {
            swipeApi.getGenderOptions()
                .also {
                    // Order mirrors list position, so the first gender gets 0; a missing body or
                    // list leaves nothing numbered.
                    it.body()?.genders?.forEachIndexed { index, currentGender ->
                        currentGender.order = index
                    }
                    it.body()?.identities?.forEachIndexed { index, currentIdentity ->
                        currentIdentity.order = index
                    }
                }
        }
    }
}
