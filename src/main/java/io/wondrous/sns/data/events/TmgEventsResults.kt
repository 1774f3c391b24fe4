/*
 * Reconciles a batch of sent client events with the errors the server returned, matching them by
 * event uuid. It produces one status per sent event, Ok or Error, and appends Error statuses for
 * reported errors that match no sent event. Every property is computed once, at construction, from
 * the two input lists.
 */
package io.wondrous.sns.data.events

import io.wondrous.sns.api.tmg.events.request.TmgClientEventItem
import io.wondrous.sns.api.tmg.events.response.TmgEventErrorItem

class TmgEventsResults(
    sentEvents: List<TmgClientEventItem>,
    responseErrors: List<TmgEventErrorItem>,
) {

    /**
     * Errors without a uuid are left out of this map, so they never mark a sent event as failed,
     * but they still end up in errorStatuses.
     */
    val errorsById: Map<String, TmgEventErrorItem> = responseErrors
        .filter { it.uuid != null }
        .associateBy { it.uuid!! }

    val sentEventIds: List<String> = sentEvents.map { it.uuid }

    val errorIds: Set<String> = errorsById.keys

    /**
     * Subtracting a set from a list keeps the order of the sent ids and any duplicate ids.
     */
    val successIds: List<String> = sentEventIds - errorIds

    val sentStatuses: List<TmgEventStatus> = sentEvents.map {
        if (errorsById.containsKey(it.uuid)) {
            errorsById.getValue(it.uuid).asEventStatus()
        } else {
            TmgEventStatus.Ok(it.uuid, it)
        }
    }

    // errors reported for events that were not part of the sent batch
    val errorStatuses: List<TmgEventStatus.Error> = responseErrors
        .filter { !sentEventIds.contains(it.uuid) }
        .map { it.asEventStatus() }

    val allStatuses = sentStatuses + errorStatuses

    override fun toString() = "TmgEventsResults{sent=${sentEventIds.size}, errors=${errorIds.size}, success=${successIds.size}; status=$allStatuses}"
}

private fun TmgEventErrorItem.asEventStatus() = TmgEventStatus.Error(
    message = message,
    uuid = uuid,
    schemaName = schemaName,
    schemaVersion = schemaVersion,
    errors = errors.map { it.toString() }
)
