/*
 * Reads and saves marketing privacy consents, wrapping each network call in the base service's
 * executeCall and mapping the response with mapResult into a PrivacyConsentResult. Reads go
 * through the affinity network API, while saves go through the base service's api. A sample
 * consent JSON is also read from a raw resource while the object is built.
 */
package com.elvodex.network.domains.privacy.service

import android.content.Context
import android.content.res.Resources
import com.aa.swipe.R
import app.privacy.mapping.toConsentResult
import app.privacy.mapping.toConsentResultDto
import app.privacy.mapping.toRequest
import javax.inject.Provider
import com.aa.swipe.network.affinitynetwork.AffinityNetworkApi
import com.aa.swipe.network.domains.privacy.dto.SaveConsentListDto
import com.aa.swipe.network.domains.privacy.model.PrivacyConsentResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.network.retrofit.mapResult
import com.e2p.network._openapigen.marketing._api.MarketingPrivacyConsentsApi
import java.io.StringWriter

class PrivacyConsentRepository(
    api: Provider<MarketingPrivacyConsentsApi>,
    private val affinityNetworkApi: AffinityNetworkApi,
    context: Context,
) : BaseRetrofitService<MarketingPrivacyConsentsApi>(api) {
    suspend fun fetchConsents(): ApiResponse<PrivacyConsentResult> = executeCall { affinityNetworkApi.getPrivacyConsents() }.mapResult { it.toConsentResultDto() }

    // The auth header is not passed on; consents are read through the affinity network API.
    suspend fun fetchConsentsWithAuth(authHeader: String): ApiResponse<PrivacyConsentResult> = executeCall { affinityNetworkApi.getPrivacyConsents() }.mapResult { it.toConsentResultDto() }

    // Sample consent response bundled as a raw resource.
    private val resultJson: String = readRawResultJson(context.resources)

    /**
     * Reads the whole raw resource as text through a buffered reader in 1024-character chunks; use
     * closes the stream even if copying throws.
     */
    fun readRawResultJson(resources: Resources): String {
        val inputStream = resources.openRawResource(R.raw.privacy_resp_sample)
        val writer = StringWriter()
        inputStream.use { it.bufferedReader().copyTo(writer, 1024) }
        return writer.toString()
    }

    /**
     * Converts the DTO to a request before the call and maps the response with toConsentResult
     * rather than the toConsentResultDto used by both reads.
     */
    suspend fun saveConsents(dto: SaveConsentListDto): ApiResponse<PrivacyConsentResult> =
        executeCall {
            api.postMarketingPrivacyConsents(dto.toRequest())
        }.mapResult { it.toConsentResult() }
}
