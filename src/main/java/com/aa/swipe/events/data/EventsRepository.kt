/*
 * Adapts two network services into the events data source: event lists, event detail, guest pages,
 * a post with its first comment, post likes and interest changes. Each override makes one or two
 * service calls, checks ApiResponse.isSuccessful, maps the body into app.event models with the
 * extension functions at the bottom, and wraps the outcome in a Result. Exceptions thrown by the
 * calls are caught and returned as failures, so callers handle a Result instead of a thrown
 * exception. No state is kept between calls apart from the two injected services.
 */
package com.aa.swipe.events.data

import app.event.Event
import app.event.EventBadge
import app.event.EventDetail
import app.event.EventGuest
import app.event.EventGuestsPage
import app.event.EventPostChat
import app.event.EventPostComment
import app.event.EventsPage
import com.aa.swipe.network.domains.events.model.EventDetailResponse
import com.aa.swipe.network.domains.events.model.EventGuestResponse
import com.aa.swipe.network.domains.events.model.EventGuestsResponse
import com.aa.swipe.network.domains.events.model.EventInterestState
import com.aa.swipe.network.domains.events.model.EventPostCommentResponse
import com.aa.swipe.network.domains.events.model.EventPostResponse
import com.aa.swipe.network.domains.events.model.EventSummary
import com.aa.swipe.network.domains.events.model.EventsResponse
import com.aa.swipe.network.domains.events.model.Partnership
import com.aa.swipe.network.retrofit.ApiResponse
import com.elvodex.events.data.EventsRemoteSource
import com.app.swipe.network.domains.events.service.EventService
import com.app.swipe.network.domains.events.service.EventsApiService

/**
 * eventsService serves event lists, event detail, guests and interest changes, while
 * eventPostService serves posts, comments and likes.
 */
class EventsRepository(
    private val eventsService: EventsApiService,
    private val eventPostService: EventService,
) : EventsRemoteSource {
    override suspend fun getEvents(
        marketIds: List<String>?,
        nextToken: String?,
        startBefore: String?,
        startAfter: String?,
        endAfter: String?,
        nearby: Boolean,
        endBefore: String?
    ): Result<EventsPage> {
        // The arguments pass straight through to the service, so null filters are left for the
        // service to handle.
        return try {
            val response = eventsService.getEvents(
                marketIds = marketIds,
                nextToken = nextToken,
                startBefore = startBefore,
                startAfter = startAfter,
                endAfter = endAfter,
                // Sent only when true, omitted otherwise
                nearby = if (nearby) true else null,
                endBefore = endBefore,
            )
            // A non-successful response becomes a failure carrying its message, and a successful
            // response with no body gives an empty page with a null nextToken.
            response.toEventsPage()
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getMyEvents(nextToken: String?, endAfter: String?): Result<EventsPage> {
        return try {
            val response = eventsService.getEventsAfter(
                nextToken = nextToken,
                endAfter = endAfter,
            )
            // Every event in this page is marked as interested whatever the server's
            // interestedState says. For example, an event whose state is not INTERESTED still ends
            // up with isInterested = true. A failure from toEventsPage is passed on unchanged.
            response.toEventsPage().fold(
                onSuccess = { page ->
                    Result.success(page.copy(events = page.events.map { it.copy(isInterested = true) }))
                },
                onFailure = { Result.failure(it) },
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getEvent(eventId: String): Result<EventDetail> {
        return try {
            val response = eventsService.getEventDetail(eventId)
            if (response.isSuccessful) {
                // A successful response with a null body is still a failure ("Empty response"),
                // unlike the list calls, which turn a missing body into an empty page.
                val body = response.data ?: return Result.failure(Exception("Empty response"))
                Result.success(body.toEventDetail())
            } else {
                Result.failure(Exception(response.message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getEventPosts(
        eventId: String,
        pool: Int,
        pageSize: Int,
        nextToken: String?,
    ): Result<EventGuestsPage> {
        return try {
            // Returns a page of event guests, and pool, pageSize and nextToken are forwarded
            // unchanged for paging.
            val response = eventsService.getEventGuests(
                eventId = eventId,
                pool = pool,
                pageSize = pageSize,
                nextToken = nextToken,
            )
            if (response.isSuccessful) {
                val body = response.data ?: return Result.failure(Exception("Empty response"))
                Result.success(body.toEventGuests())
            } else {
                Result.failure(Exception(response.message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getPost(postId: String): Result<EventPostChat> {
        return try {
            val postResponse = eventPostService.fetchPost(postId)
            // The post must load before the comments are requested, so a failed post fetch returns
            // early and makes no comments call.
            if (!postResponse.isSuccessful) return Result.failure(Exception(postResponse.message))
            val post = postResponse.data ?: return Result.failure(Exception("Empty response"))
            val commentsResponse = eventPostService.fetchComments(postId)
            // Comments are optional: a failed comments call or an empty list leaves the comment
            // null, and only the first item is kept, so the result still succeeds with just the
            // post.
            val firstComment = if (commentsResponse.isSuccessful) {
                commentsResponse.data?.items?.firstOrNull()?.toEventPostComment()
            } else null
            Result.success(post.toEventPost(firstComment))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun likePost(postId: String, liked: Boolean): Result<Unit> {
        return try {
            // liked picks the like or unlike call. A 409 is tolerated only when liking, so an
            // unlike that returns 409 is reported as a failure.
            val response = if (liked) eventPostService.likePost(postId) else eventPostService.unlikePost(postId)
            // A 409 on a like request also counts as success
            if (response.isSuccessful || (liked && response.code == 409)) Result.success(Unit)
            else Result.failure(Exception(response.message))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun leaveEvent(eventId: String): Result<Unit> {
        return try {
            // Success depends only on the response status, and any response body is ignored.
            val response = eventsService.setEventInterested(eventId)
            if (response.isSuccessful) Result.success(Unit)
            else Result.failure(Exception(response.message))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun deleteEvent(eventId: String): Result<Unit> {
        return try {
            // Same status-only check as leaveEvent, with the other interest endpoint.
            val response = eventsService.setEventNotInterested(eventId)
            if (response.isSuccessful) Result.success(Unit)
            else Result.failure(Exception(response.message))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * These mappers are public member extensions, so outside code can call them only with a
     * repository instance in scope.
     */
    fun ApiResponse<EventsResponse>.toEventsPage(): Result<EventsPage> {
        if (!isSuccessful) return Result.failure(Exception(message))
        val body = data
        return Result.success(
            EventsPage(
                events = body?.events?.map { it.toEventListItem() }.orEmpty(),
                nextToken = data?.nextToken,
            ),
        )
    }

    /**
     * isInterested is true only for INTERESTED, and any other state maps to false. previewUsers
     * drops users with no primaryPhotoUrl, so three preview users where one lacks a photo give two
     * URLs.
     */
    fun EventSummary.toEventListItem(): Event =
        Event(
            id = id,
            title = title,
            imageUrl = imageUrl,
            startDateTime = startDateTime,
            endDateTime = endDateTime,
            location = location,
            address = address,
            rsvpUrl = rsvpUrl,
            shareUrl = shareUrl,
            badges = partnerships.map { partnership -> partnership.toEventPartnership() },
            ianaTimeZone = ianaTimezone,
            isInterested = interestedState == EventInterestState.INTERESTED,
            previewUsers = previewUsers.mapNotNull { user -> user.primaryPhotoUrl },
            interestedCount = interestedCount,
        )

    /**
     * content becomes text, and comment is whatever getPost found, which may be null.
     */
    fun EventPostResponse.toEventPost(comment: EventPostComment?): EventPostChat =
        EventPostChat(
            postId = postId,
            text = content,
            likeCount = likeCount,
            commentCount = commentCount,
            isLiked = isLiked,
            comment = comment,
        )

    /**
     * Renames the response fields into the comment model, with handle becoming authorName and
     * e2PUserId becoming authorUserId.
     */
    fun EventPostCommentResponse.toEventPostComment(): EventPostComment =
        EventPostComment(
            authorName = handle,
            authorImageUrl = commenterThumbUrl,
            authorUserId = e2PUserId,
            text = content,
            postedAt = createdAt,
        )

    /**
     * Uses the same interest and badge rules as the list mapping, but also carries description and
     * postId and leaves out preview users and interestedCount.
     */
    fun EventDetailResponse.toEventDetail(): EventDetail =
        EventDetail(
            id = id,
            title = title,
            imageUrl = imageUrl,
            startDateTime = startDateTime,
            endDateTime = endDateTime,
            location = location,
            address = address,
            description = description,
            rsvpUrl = rsvpUrl,
            postId = postId,
            shareUrl = shareUrl,
            badges = partnerships.map { partnership -> partnership.toEventPartnership() },
            ianaTimeZone = ianaTimezone,
            isInterested = interestedState == EventInterestState.INTERESTED,
        )

    /**
     * Nullable flags collapse to false: a missing interactionHistory makes all four interaction
     * fields false, and a null displayName becomes an empty string.
     */
    fun EventGuestResponse.toEventGuest(): EventGuest =
        EventGuest(
            userId = userId,
            state = state,
            photoUrl = primaryPhotoUrl,
            displayName = displayName.orEmpty(),
            age = age,
            isSelfieVerified = selfieVerified == true,
            isMatch = interactionHistory?.match == true,
            youLike = interactionHistory?.youLike == true,
            youLikePlus = interactionHistory?.youLikePlus == true,
            youSuperlike = interactionHistory?.youSuperlike == true,
        )

    /**
     * Guests are mapped in order, and nextToken and both counts are copied unchanged for the next
     * page request.
     */
    fun EventGuestsResponse.toEventGuests(): EventGuestsPage =
        EventGuestsPage(
            users = users.map { guest -> guest.toEventGuest() },
            nextToken = nextToken,
            interestedCount = interestedCount,
            checkedInCount = checkedInCount,
        )

    /**
     * Only the partnership type is kept as the badge.
     */
    fun Partnership.toEventPartnership(): EventBadge =
        EventBadge(type = type)
}
