package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.CountsPresentationV2PresentationConnectionsCountType
import com.e2p.network._openapigen.presentation._enum.SubscriptionBenefitsFeatureType

import nv.w_2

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
    @rv.f_2("/api/presentation/counts")
    @rv.k_2("Accept-Version: 2")
    public suspend fun getPresentationCounts(@rv.t_2("Connection") connections: kotlin.collections.List<CountsPresentationV2PresentationConnectionsCountType>? = null, @rv.t_2("FeatureType") featureTypes: kotlin.collections.List<SubscriptionBenefitsFeatureType>? = null, @rv.t_2("IncludeSubscriptionBenefitsCounts") includeSubscriptionBenefitsCounts: kotlin.Boolean? = null, @rv.t_2("IncludeMatchesCounts") includeMatchesCounts: kotlin.Boolean? = null, @rv.t_2("IncludeFreeMessageRemainingCount") includeFreeMessageRemainingCount: kotlin.Boolean? = null, @rv.t_2("IncludeLiveEventsCounts") includeLiveEventsCounts: kotlin.Boolean? = null, @rv.t_2("IncludeExpertConversationCounts") includeExpertConversationCounts: kotlin.Boolean? = null, @rv.t_2("IncludeConnectionMatchesCounts") includeConnectionMatchesCounts: kotlin.Boolean? = null, @rv.t_2("IncludeClassicMatchesCounts") includeClassicMatchesCounts: kotlin.Boolean? = null, @rv.t_2("IncludeHighlightsSearchCounts") includeHighlightsSearchCounts: kotlin.Boolean? = null, @rv.t_2("IncludeCalendarCounts") includeCalendarCounts: kotlin.Boolean? = null): w_2<CountsPresentationV2GetResponse?>? 
}
