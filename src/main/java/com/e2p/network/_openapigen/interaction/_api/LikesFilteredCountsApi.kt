package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.time.Instant
import nv.w_2
import rv.f_2
import rv.t_2

public interface LikesFilteredCountsApi {

    /**
     * Every filter defaults to null, so callers may pass any subset, including none, without
     * overloads.
     */
    @f_2("/api/likes/filteredCounts")
    @KotlinxSerializationApi
    public suspend fun getLikesFilteredCounts(
        @t_2("CountryCode") countryCode: Int? = null,
        @t_2("CreatedOnOrAfter") createdOnOrAfter: Instant? = null,
        @t_2("CreatedBefore") createdBefore: Instant? = null,
        @t_2("FilterByOrigin") filterByOrigin: List<Int>? = null,
    ): w_2<FilteredLikesCountsGetResponse>

}
