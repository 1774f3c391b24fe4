package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discover._enum.SortOrder
import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

/**
 * Every argument defaults to null. It shares the location parameter names with the one-way search
 * but has no DistanceUnit. Keep Latitude and Longitude as Double, the codes as Int and PostalCode
 * as String.
 */
interface SearchMorelikethisApi {

    @KotlinxSerializationApi
    @f_2("/api/search/morelikethis")
    suspend fun getSearchMorelikethis(
        @t_2("UserId") userId: String? = null,
        @t_2("OrderBy") orderBy: SortOrder? = null,
        @t_2("OnlineOnly") onlineOnly: Boolean? = null,
        @t_2("PhotoSize") photoSize: Int? = null,
        @t_2("CountryCode") countryCode: Int? = null,
        @t_2("StateCode") stateCode: Int? = null,
        @t_2("CityCode") cityCode: Int? = null,
        @t_2("PostalCode") postalCode: String? = null,
        @t_2("Latitude") latitude: Double? = null,
        @t_2("Longitude") longitude: Double? = null,
        @t_2("Distance") distance: Int? = null,
        @t_2("PageIndex") pageIndex: Int? = null,
        @t_2("PageSize") pageSize: Int? = null,
        @t_2("MaxResults") maxResults: Int? = null,
        @t_2("PageOffset") pageOffset: Int? = null,
    ): w_2<MoreLikeThisSearchGetResponse>
}
