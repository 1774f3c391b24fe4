package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.SortOrder
import nv.w_2
import rv.f_2
import rv.s_2
import rv.t_2

/**
 * Search the more like this
 *
 * Search the more like this
 *
 */
internal interface DesktopSearchMorelikethisUserIdApi {

    /**
     * The path value userId and the "UserId" query value come from two separate arguments.
     * filterUserId is never filled from userId, so a caller who wants both must pass both. Every
     * other argument defaults to null. The four paging values are independent of each other, and
     * no range is checked here.
     */
    @f_2("/api/desktop/search/morelikethis/{userId}")
    @KotlinxSerializationApi
    suspend fun getDesktopSearchMorelikethisUserId(

        // - Text Lookup Body UserId
        @s_2("userId") userId: String,

        // - Search By Member Id
        @t_2("UserId") filterUserId: String? = null,

        // - Order By
        @t_2("OrderBy") orderBy: SortOrder? = null,

        // - Only Return Online Members
        @t_2("OnlineOnly") onlineOnly: Boolean? = null,

        // - Size of the Primary Photo Requested
        @t_2("PhotoSize") photoSize: Int? = null,

        // - Location Search by Country Code Value
        @t_2("CountryCode") countryCode: Int? = null,

        // - Location Search by State Code Value
        @t_2("StateCode") stateCode: Int? = null,

        // - Location Search by City Code Value
        @t_2("CityCode") cityCode: Int? = null,

        // - Location Search by Postal Code Value
        @t_2("PostalCode") postalCode: String? = null,

        // - Location Search by GPS Latitude Coordinates
        @t_2("Latitude") latitude: Double? = null,

        // - Location Search by GPS Longitude Coordinates
        @t_2("Longitude") longitude: Double? = null,

        // - Location Search by Distance from the Gps Coordinates
        @t_2("Distance") distance: Int? = null,

        // - Page Identifier
        @t_2("PageIndex") pageIndex: Int? = null,

        // - Your Page Size
        @t_2("PageSize") pageSize: Int? = null,

        // - Max Results Value
        @t_2("MaxResults") maxResults: Int? = null,

        // - Your Page Offset
        @t_2("PageOffset") pageOffset: Int? = null,

    ): w_2<SearchDesktopGetResponse>
}
