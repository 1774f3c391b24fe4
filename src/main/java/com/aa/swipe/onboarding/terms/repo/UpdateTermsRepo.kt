/*
 * Fetches pending terms-and-conditions updates and sends accept or revoke calls for a given
 * category and version. Each method runs its SwipeApi call inside the inherited getResult wrapper,
 * so callers receive a RetrofitResult rather than a raw API response.
 */
package com.aa.swipe.onboarding.terms.repo

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.onboarding.terms.model.TermsAndConditionsCategory
import com.aa.swipe.onboarding.terms.model.TermsAndConditionsUpdate
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService

class UpdateTermsRepo(
    val swipeApi: SwipeApi
) : RetrofitService<SwipeApi>(swipeApi) {

    suspend fun getTermsAndConditionsUpdates():
            RetrofitResult<List<TermsAndConditionsUpdate>> = getResult {
        swipeApi.getTermsAndConditionsUpdates()
    }

    /**
     * Unlike revoke, this passes ignoreResponseBody = true to getResult, though both declare a
     * Void result.
     */
    suspend fun acceptTermsAndConditionsUpdates(
        termsCategory: TermsAndConditionsCategory,
        termsVersion: String
    ): RetrofitResult<Void> = getResult(ignoreResponseBody = true) {
        swipeApi.acceptTermsAndConditionsUpdates(termsCategory, termsVersion)
    }

    suspend fun revokeTermsAndConditionsUpdates(
        termsCategory: TermsAndConditionsCategory,
        termsVersion: String
    ): RetrofitResult<Void> = getResult {
        swipeApi.revokeTermsAndConditionsUpdates(termsCategory, termsVersion)
    }
}
