/*
 * Exposes the consent endpoints of SwipeApi as suspend calls. Each call is passed to the inherited
 * getResult and returned as a RetrofitResult. Accept-all, reject-all and update yield a
 * DataCollectionPolicy, and getConsents yields a ConsentResponse that updateConsents can send
 * back.
 */
package com.aa.swipe.consent.repo

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.model.DataCollectionPolicy
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService

class ConsentSettingsRepo(val swipeApi: SwipeApi): RetrofitService<SwipeApi>(swipeApi) {

    suspend fun acceptAll(): RetrofitResult<DataCollectionPolicy> = getResult {
        swipeApi.acceptAllConsent()
    }

    suspend fun getConsents(): RetrofitResult<ConsentResponse> = getResult {
        swipeApi.getConsents()
    }

    suspend fun rejectAll(): RetrofitResult<DataCollectionPolicy> = getResult {
        swipeApi.rejectAllConsent()
    }

    suspend fun updateConsents(consentResponse: ConsentResponse): RetrofitResult<DataCollectionPolicy> = getResult {
        swipeApi.updateConsents(consentResponse)
    }
}
