/*
 * Fetches one sentence builder configuration by id through the generated API, runs the call inside
 * executeCall, and uses mapResult to convert the generated response into the app's
 * SentenceBuilderConfigDto.
 */
package com.aa.swipe.network.domains.sentencebuilder.service

import app.sentencebuilder.mapping.toSentenceBuilderConfigDto
import javax.inject.Provider
import com.aa.swipe.network.affinitynetwork.model.SentenceBuilderConfigDto
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.network.retrofit.mapResult
import com.e2p.network._openapigen.affinitypresentation._api.AffinitySentencebuilderIdApi

class SentenceBuilderConfigService(api: Provider<AffinitySentencebuilderIdApi>) :
    BaseRetrofitService<AffinitySentencebuilderIdApi>(api) {

    suspend fun fetchSentenceBuilderConfig(sentenceBuilderId: Int): ApiResponse<SentenceBuilderConfigDto> {
        // The !! turns a null from the generated call into a NullPointerException raised inside
        // the executeCall block.
        return executeCall { api.getAffinitySentencebuilderId(sentenceBuilderId)!! }
            .mapResult { response ->
                response.toSentenceBuilderConfigDto()
            }
    }
}
