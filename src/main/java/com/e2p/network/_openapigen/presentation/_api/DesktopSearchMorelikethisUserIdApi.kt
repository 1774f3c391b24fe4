package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.SortOrder
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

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
    @GET("/api/desktop/search/morelikethis/{userId}")
    @KotlinxSerializationApi
    suspend fun getDesktopSearchMorelikethisUserId(

        // - Text Lookup Body UserId
        @Path("userId") userId: String,

        // - Search By Member Id
        @Query("UserId") filterUserId: String? = null,

        // - Order By
        @Query("OrderBy") orderBy: SortOrder? = null,

        // - Only Return Online Members
        @Query("OnlineOnly") onlineOnly: Boolean? = null,

        // - Size of the Primary Photo Requested
        @Query("PhotoSize") photoSize: Int? = null,

        // - Location Search by Country Code Value
        @Query("CountryCode") countryCode: Int? = null,

        // - Location Search by State Code Value
        @Query("StateCode") stateCode: Int? = null,

        // - Location Search by City Code Value
        @Query("CityCode") cityCode: Int? = null,

        // - Location Search by Postal Code Value
        @Query("PostalCode") postalCode: String? = null,

        // - Location Search by GPS Latitude Coordinates
        @Query("Latitude") latitude: Double? = null,

        // - Location Search by GPS Longitude Coordinates
        @Query("Longitude") longitude: Double? = null,

        // - Location Search by Distance from the Gps Coordinates
        @Query("Distance") distance: Int? = null,

        // - Page Identifier
        @Query("PageIndex") pageIndex: Int? = null,

        // - Your Page Size
        @Query("PageSize") pageSize: Int? = null,

        // - Max Results Value
        @Query("MaxResults") maxResults: Int? = null,

        // - Your Page Offset
        @Query("PageOffset") pageOffset: Int? = null,

    ): Response<SearchDesktopGetResponse>
}
