/*
 * Converts analytics records between the app's own DTOs and the generated network request and
 * response types. Each extension copies fields one to one, turns date values into
 * kotlin.time.Instant, and finds enum fields by matching their wire value. The functions share no
 * state and can be called in any order.
 */
package analytics.mapping

import app.date.InstantConverter.parseInstant
import com.aa.swipe.network.domains.analytics.dto.InterstitialEventDto
import com.aa.swipe.network.domains.analytics.dto.NotificationEventsPostRequestItem
import com.aa.swipe.network.domains.analytics.model.TrackApplicationEventV2PostResponse
import com.e2p.network._openapigen.clickeventtracking._api.UserActivityEventsPostRequestItem
import com.e2p.network._openapigen.clickeventtracking._enum.EventType
import com.e2p.network._openapigen.infrastructure._api.InterstitialEventsPostRequest
import com.e2p.network._openapigen.infrastructure._enum.InterstitialEventsEventType
import com.e2p.network._openapigen.marketing._api.TrackApplicationEventV2PostRequest
import kotlin.time.ExperimentalTime

/**
 * A null eventDate stays null, and an eventType string that matches no EventType value gives a
 * null eventType rather than an error.
 */
@OptIn(ExperimentalTime::class)
internal fun com.aa.swipe.network.domains.analytics.dto.UserActivityEventsPostRequestItem.mapUserActivityEvent(): UserActivityEventsPostRequestItem =
    UserActivityEventsPostRequestItem(
        sequence = this.sequence,
        eventId = this.eventId,
        viewId = this.viewId,
        sourceName = this.sourceName,
        sourceDescription = this.sourceDescription,
        eventDate = this.eventDate?.parseInstant(),
        eventType = EventType.entries.find { it.value == this.eventType },
        metaData = this.metaData,
        logPageCode = this.isLogPageCode,
        otherUserId = this.otherUserId,
    )

/**
 * The date is rebuilt from its millisecond timestamp, so a value of 1000 becomes one second after
 * the epoch; a type string with no matching entry gives a null eventType.
 */
@OptIn(ExperimentalTime::class)
internal fun InterstitialEventDto.mapInterstitialEvent(): InterstitialEventsPostRequest =
    InterstitialEventsPostRequest(
        interstitialName = this.name,
        eventDate = kotlin.time.Instant.fromEpochMilliseconds(this.date.time),
        eventType = InterstitialEventsEventType.entries.find { it.value == this.type },
    )

internal fun NotificationEventsPostRequestItem.mapNotificationEvent(): TrackApplicationEventV2PostRequest {
    return TrackApplicationEventV2PostRequest(
        advertiserId = this.advertiserId,
        vendorId = this.vendorId,
        eventType = this.eventType,
        // Only arguments that are present are sent; an empty map is sent as null.
        properties =
            buildMap {
                // When eventArguments is null, none of the three entries is added, so properties
                // ends up null.
                this@mapNotificationEvent.eventArguments
                    ?.notificationId
                    ?.let { put("notificationId", it) }
                this@mapNotificationEvent.eventArguments
                    ?.deepLinkPath
                    ?.let { put("deepLinkPath", it) }
                // Unlike the other two entries, this one goes under the snake_case key
                // notification_type_id.
                this@mapNotificationEvent.eventArguments
                    ?.notificationTypeId
                    ?.let { put("notification_type_id", it) }
            }.takeIf { it.isNotEmpty() },
    )
}

/**
 * Only the id is carried into the app's response model.
 */
internal fun com.e2p.network._openapigen.marketing._api.TrackApplicationEventV2PostResponse.mapTrackApplicationEventResponse() =
    TrackApplicationEventV2PostResponse(id = this.id)
