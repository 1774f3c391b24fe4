/*
 * Declares the suspending remote calls for events, event posts and guests, each returning a
 * Result. Paged calls take a nextToken that is passed back to fetch the next page.
 */
package com.elvodex.events.data

import app.event.EventDetail
import app.event.EventGuestsPage
import app.event.EventPostChat
import app.event.EventsPage

interface EventsRemoteSource {
    suspend fun leaveEvent(eventId: String): Result<Unit>

    suspend fun getEvent(eventId: String): Result<EventDetail>

    /**
     * Every filter is optional, so getEvents() with no arguments asks for an unfiltered first
     * page, and nearby defaults to false.
     */
    suspend fun getEvents(
        marketIds: List<String>? = null,
        nextToken: String? = null,
        startBefore: String? = null,
        startAfter: String? = null,
        endAfter: String? = null,
        nearby: Boolean = false,
        endBefore: String? = null
    ): Result<EventsPage>

    suspend fun getMyEvents(
        nextToken: String?,
        endAfter: String?
    ): Result<EventsPage>

    suspend fun getEventPosts(
        eventId: String,
        pool: Int,
        pageSize: Int,
        nextToken: String?
    ): Result<EventGuestsPage>

    suspend fun getPost(postId: String): Result<EventPostChat>

    suspend fun deleteEvent(eventId: String): Result<Unit>

    suspend fun likePost(postId: String, liked: Boolean): Result<Unit>
}
