package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.discoverv3._enum.DistanceUnit
import com.e2p.network._openapigen.eepresentation._enum.HeightUnit
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Get fullprofile
 */

interface UsersFullprofileApi {
    /**
     * All four arguments default to null, so callers pass only the ones they need, for example
     * just userId with no unit or enrichment values.
     */
    @KotlinxSerializationApi
    @GET("/api/users/fullprofile")
    suspend fun getUsersFullprofile(
        @Query("UserId") userId: String? = null,
        /** Which distance unit to use */
        @Query("DistanceUnit") distanceUnit: DistanceUnit? = null,
        /** Which height unit to use */
        @Query("HeightUnit") heightUnit: HeightUnit? = null,
        /** Attempts to get information about the user's location. */
        @Query("EnrichLocation") enrichLocation: Boolean? = null,
    ): Response<UsersFullProfileGetResponse>
}
