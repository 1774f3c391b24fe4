/*
 * Retrofit interface with one suspending GET call that returns the calendar summary wrapped in a
 * raw Response.
 */
package com.e2p.network._openapigen.calendar._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface CalendarSummaryApi {
    @GET("/api/calendar/summary")
    @KotlinxSerializationApi
    public suspend fun getCalendarSummary(@Query("MaxResults") maxResults: Int? = null): Response<CalendarSummaryGetResponse>
}
