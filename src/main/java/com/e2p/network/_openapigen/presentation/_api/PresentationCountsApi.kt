/*
 * Declares the Retrofit endpoint for the user's counters, pinned to version 2 of the API through a
 * fixed Accept-Version header, with each group of counters requested by its own optional boolean
 * query flag.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.CountsPresentationV2PresentationConnectionsCountType
import com.e2p.network._openapigen.presentation._enum.SubscriptionBenefitsFeatureType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query


/**
 * Each list parameter is sent as one repeated query key per element, so two connection types give
 * Connection=A&Connection=B and three feature types give three FeatureType keys; a null or empty
 * list, like any null flag, adds nothing to the URL.
 */
public interface PresentationCountsApi{

    /**
     * Obtiene los contadores del usuario (versión 2 de la API).
     *
     * @return [CountsPresentationV2GetResponse]
     */
    @KotlinxSerializationApi
    @GET("/api/presentation/counts")
    @Headers("Accept-Version: 2")
    public suspend fun getPresentationCounts(@Query("Connection") connections: kotlin.collections.List<CountsPresentationV2PresentationConnectionsCountType>? = null, @Query("FeatureType") featureTypes: kotlin.collections.List<SubscriptionBenefitsFeatureType>? = null, @Query("IncludeSubscriptionBenefitsCounts") includeSubscriptionBenefitsCounts: kotlin.Boolean? = null, @Query("IncludeMatchesCounts") includeMatchesCounts: kotlin.Boolean? = null, @Query("IncludeFreeMessageRemainingCount") includeFreeMessageRemainingCount: kotlin.Boolean? = null, @Query("IncludeLiveEventsCounts") includeLiveEventsCounts: kotlin.Boolean? = null, @Query("IncludeExpertConversationCounts") includeExpertConversationCounts: kotlin.Boolean? = null, @Query("IncludeConnectionMatchesCounts") includeConnectionMatchesCounts: kotlin.Boolean? = null, @Query("IncludeClassicMatchesCounts") includeClassicMatchesCounts: kotlin.Boolean? = null, @Query("IncludeHighlightsSearchCounts") includeHighlightsSearchCounts: kotlin.Boolean? = null, @Query("IncludeCalendarCounts") includeCalendarCounts: kotlin.Boolean? = null): Response<CountsPresentationV2GetResponse?>? 
}
