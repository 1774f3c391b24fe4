package com.aa.swipe.network.domains.auth.service

import com.e2p.network._openapigen.account._api.AuthTokenRefreshPostResponse
import nv.d_2
import rv.i_2
import rv.o_2

/**
 * Service interface for API endpoints related to authentication.
 * Provides methods for refreshing the authentication token.
 */
interface AuthRefreshCallApi {

    /**
     * Refreshes the authentication token.
     */
    @o_2("/api/auth/refresh")
    fun postAuthRefresh(
        @i_2("X-InternalSettings") authDurationInSeconds: String
    ): d_2<AuthTokenRefreshPostResponse>

}
