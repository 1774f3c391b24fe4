package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.profile._enum.DistanceUnit
import com.e2p.network._openapigen.profile._enum.HeightUnit
import nv.w_2
import rv.f_2
import rv.t_2

/**
 * Get fullprofile
 */

interface UsersFullprofileApi {
    /**
     * All four arguments default to null, so callers pass only the ones they need, for example
     * just userId with no unit or enrichment values.
     */
    @KotlinxSerializationApi
    @f_2("/api/users/fullprofile")
    suspend fun getUsersFullprofile(
        @t_2("UserId") userId: String? = null,
        /** Which distance unit to use */
        @t_2("DistanceUnit") distanceUnit: DistanceUnit? = null,
        /** Which height unit to use */
        @t_2("HeightUnit") heightUnit: HeightUnit? = null,
        /** Attempts to get information about the user's location. */
        @t_2("EnrichLocation") enrichLocation: Boolean? = null,
    ): w_2<UsersFullProfileGetResponse>
}
