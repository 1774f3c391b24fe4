package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.CountsPresentationV2PresentationConnectionsCountType
import com.e2p.network._openapigen.presentation._enum.SubscriptionBenefitsFeatureType

import retrofit2.Response

/**
 * The fixed "Accept-Version: 2" string pins this call to version 2, matching the V2 response type.
 * connections and featureTypes are bound to the singular keys Connection and FeatureType. Every
 * argument, including the nine Include flags, defaults to null, and both the wrapper and its
 * payload may be null.
 */
public interface PresentationCountsApi{

    /**
     * Obtiene los contadores del usuario (versión 2 de la API).
     *
     * @return [CountsPresentationV2GetResponse]
     */
    @KotlinxSerializationApi
    @retrofit2.http.GET("/api/presentation/counts")
    @retrofit2.http.Headers("Accept-Version: 2")
    public suspend fun getPresentationCounts(@retrofit2.http.Query("Connection") connections: kotlin.collections.List<CountsPresentationV2PresentationConnectionsCountType>? = null, @retrofit2.http.Query("FeatureType") featureTypes: kotlin.collections.List<SubscriptionBenefitsFeatureType>? = null, @retrofit2.http.Query("IncludeSubscriptionBenefitsCounts") includeSubscriptionBenefitsCounts: kotlin.Boolean? = null, @retrofit2.http.Query("IncludeMatchesCounts") includeMatchesCounts: kotlin.Boolean? = null, @retrofit2.http.Query("IncludeFreeMessageRemainingCount") includeFreeMessageRemainingCount: kotlin.Boolean? = null, @retrofit2.http.Query("IncludeLiveEventsCounts") includeLiveEventsCounts: kotlin.Boolean? = null, @retrofit2.http.Query("IncludeExpertConversationCounts") includeExpertConversationCounts: kotlin.Boolean? = null, @retrofit2.http.Query("IncludeConnectionMatchesCounts") includeConnectionMatchesCounts: kotlin.Boolean? = null, @retrofit2.http.Query("IncludeClassicMatchesCounts") includeClassicMatchesCounts: kotlin.Boolean? = null, @retrofit2.http.Query("IncludeHighlightsSearchCounts") includeHighlightsSearchCounts: kotlin.Boolean? = null, @retrofit2.http.Query("IncludeCalendarCounts") includeCalendarCounts: kotlin.Boolean? = null): Response<CountsPresentationV2GetResponse?>? 
}
