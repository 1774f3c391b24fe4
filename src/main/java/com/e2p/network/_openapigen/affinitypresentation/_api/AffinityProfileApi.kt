package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.Intent
import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

/**
 * Suspend call, so it must run in a coroutine. Every query parameter defaults to null, so callers
 * set only what they need.
 */
public interface AffinityProfileApi {
    /**
     * GET /api/affinity/profile
     *
     * @return [ProfileAffinityProfileResponse]
     */
    @KotlinxSerializationApi
    @f_2("/api/affinity/profile")
    public suspend fun getAffinityProfile(
        @t_2("UserId") userId: String? = null,
        @t_2("IsPrivateView") isPrivateView: Boolean? = null,
        @t_2("IncludeInteractionSummary") includeInteractionSummary: Boolean? = null,
        @t_2("TrackingId") trackingId: String? = null,
        @t_2("Intent") intent: Intent? = null,
        @t_2("IncludeBadgeStrip") includeBadgeStrip: Boolean? = null,
    ): w_2<ProfileAffinityProfileResponse>
}
