/*
 * Fetches, accepts, revokes and permanently opts out of terms of service through SwipeApi, running
 * each call inside the inherited getResult so that callers receive a RetrofitResult. Revoke and
 * opt-out send the caller's hash unchanged. Accept fills the same request field by Base64-encoding
 * the raw content.
 */
package com.aa.swipe.termsofservice

import android.util.Base64
import com.aa.swipe.api.SwipeApi
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService
import com.aa.swipe.termsofservice.model.TermsOfService
import com.aa.swipe.termsofservice.model.TermsOfServiceRequest
import javax.inject.Inject

class TermsOfServiceRepository @Inject constructor(
    private val swipeApi: SwipeApi,
) : RetrofitService<SwipeApi>(swipeApi) {

    suspend fun getTermsOfServices(): RetrofitResult<List<TermsOfService>> = getResult {
        swipeApi.getTermsOfServices()
    }

    suspend fun revokeTermOfService(
        termsOfServiceHash: String,
        termsOfServiceType: String,
    ): RetrofitResult<TermsOfService> = getResult {
        swipeApi.revokeTermsOfServices(
            termsOfServiceRequest = TermsOfServiceRequest(
                termsOfServiceHash = termsOfServiceHash,
                termsOfServiceType = termsOfServiceType,
            ),
        )
    }

    suspend fun acceptTermOfService(
        termsOfServiceContent: String,
        termsOfServiceType: String,
    ): RetrofitResult<TermsOfService> = getResult {
        // Unlike revoke and opt-out, the hash field here carries the encoded content rather than a
        // hash supplied by the caller.
        swipeApi.acceptTermsOfService(
            termsOfServiceRequest = TermsOfServiceRequest(
                termsOfServiceHash = encodeToBase64(termsOfServiceContent),
                termsOfServiceType = termsOfServiceType,
            ),
        )
    }

    suspend fun optOutTermsOfService(
        termsOfServiceHash: String,
        termsOfServiceType: String,
    ): RetrofitResult<TermsOfService> = getResult {
        swipeApi.permanentOptOut(
            termsOfServiceRequest = TermsOfServiceRequest(
                termsOfServiceHash = termsOfServiceHash,
                termsOfServiceType = termsOfServiceType,
            ),
        )
    }

    /**
     * Encodes the UTF-8 bytes with NO_WRAP so the result has no line breaks; for example, "abc"
     * becomes "YWJj".
     */
    fun encodeToBase64(original: String): String {
        val bytes = original.toByteArray(Charsets.UTF_8)
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
