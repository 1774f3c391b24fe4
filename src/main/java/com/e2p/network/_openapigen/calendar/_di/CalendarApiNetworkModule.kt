/*
 * Creates Retrofit service proxies for the three calendar API interfaces, each from the caller's
 * Retrofit instance, so all share its configuration.
 */
package com.e2p.network._openapigen.calendar._di

import com.e2p.network._openapigen.calendar._api.CalendarApi
import com.e2p.network._openapigen.calendar._api.CalendarMarkAsViewedApi
import com.e2p.network._openapigen.calendar._api.CalendarSummaryApi
import retrofit2.Retrofit

class CalendarApiNetworkModule {
    /**
     * Nothing is cached here: every call goes through retrofit.create, so callers decide how long
     * each service instance lives.
     */
    fun calendarApi(retrofit: Retrofit): CalendarApi {
        return retrofit.create(CalendarApi::class.java)
    }
    fun calendarMarkAsViewedApi(retrofit: Retrofit): CalendarMarkAsViewedApi {
        return retrofit.create(CalendarMarkAsViewedApi::class.java)
    }
    fun calendarSummaryApi(retrofit: Retrofit): CalendarSummaryApi {
        return retrofit.create(CalendarSummaryApi::class.java)
    }
}
