/*
 * Wraps the events endpoints of AffinityNetworkApi as suspend calls that each return an
 * ApiResponse. Every method forwards its arguments by name to one API method inside executeCall
 * from BaseRetrofitService, and keeps no state of its own. Paging works by passing a nextToken
 * back in, and nullable filters reach the API unchanged. Interest changes go through one endpoint,
 * told apart only by the state in the request body.
 */
package com.app.swipe.network.domains.events.service

import javax.inject.Provider
import com.aa.swipe.network.affinitynetwork.AffinityNetworkApi
import com.aa.swipe.network.domains.events.model.EventDetailResponse
import com.aa.swipe.network.domains.events.model.EventGuestsResponse
import com.aa.swipe.network.domains.events.model.EventInterestRequest
import com.aa.swipe.network.domains.events.model.EventInterestState
import com.aa.swipe.network.domains.events.model.EventsResponse
import com.aa.swipe.network.domains.events.model.MetrosResponse
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService

/**
 * The API provider goes to the base class, so methods reach the API only through getApi() inside
 * executeCall.
 */
class EventsApiService(api: Provider<AffinityNetworkApi>) :
    BaseRetrofitService<AffinityNetworkApi>(api) {

    /**
     * Arguments are passed by name, so nearby and endBefore reaching the API in swapped order has
     * no effect.
     */
    suspend fun getEvents(
        marketIds: List<String>?,
        nextToken: String?,
        startBefore: String?,
        startAfter: String?,
        endAfter: String?,
        nearby: Boolean?,
        endBefore: String?,
    ): ApiResponse<EventsResponse> {
        return executeCall {
            getApi().getEvents(
                marketIds = marketIds,
                nextToken = nextToken,
                startBefore = startBefore,
                startAfter = startAfter,
                endAfter = endAfter,
                endBefore = endBefore,
                nearby = nearby,
            )
        }
    }

    /**
     * Despite its name, this calls getInterestedEvents and filters only by endAfter and the paging
     * token.
     */
    suspend fun getEventsAfter(
        nextToken: String?,
        endAfter: String?,
    ): ApiResponse<EventsResponse> {
        return executeCall {
            getApi().getInterestedEvents(
                nextToken = nextToken,
                endAfter = endAfter,
            )
        }
    }

    suspend fun getEventDetail(
        eventId: String,
    ): ApiResponse<EventDetailResponse> {
        return executeCall {
            getApi().getEvent(
                eventId = eventId,
            )
        }
    }

    /**
     * A null pool, pageSize or nextToken is forwarded as null and not replaced by a default here.
     */
    suspend fun getEventGuests(
        eventId: String,
        pool: Int?,
        pageSize: Int?,
        nextToken: String?,
    ): ApiResponse<EventGuestsResponse> {
        return executeCall {
            getApi().getEventGuests(
                eventId = eventId,
                pool = pool,
                pageSize = pageSize,
                nextToken = nextToken,
            )
        }
    }

    /**
     * This and setEventNotInterested share setEventInterest; only the EventInterestState sent
     * differs, and success carries a Unit body.
     */
    suspend fun setEventInterested(
        eventId: String,
    ): ApiResponse<Unit> {
        return executeCall {
            getApi().setEventInterest(
                eventId = eventId,
                request = EventInterestRequest(state = EventInterestState.INTERESTED),
            )
        }
    }

    suspend fun setEventNotInterested(
        eventId: String,
    ): ApiResponse<Unit> {
        return executeCall {
            getApi().setEventInterest(
                eventId = eventId,
                request = EventInterestRequest(state = EventInterestState.NOT_INTERESTED),
            )
        }
    }

    /**
     * Takes no filters or paging token, so it returns whatever single response the API gives.
     */
    suspend fun getMetros(): ApiResponse<MetrosResponse> {
        return executeCall {
            getApi().getMetros()
        }
    }
}
