/*
 * Models the result of tracking one event as either success with its uuid or an error with
 * details.
 */
package io.wondrous.sns.data.events

import io.wondrous.sns.api.tmg.events.request.TmgClientEventItem

sealed class TmgEventStatus {
    data class Ok(val uuid: String, val originalEvent: TmgClientEventItem? = null) : TmgEventStatus()
    /**
     * The uuid and schema fields are nullable, so an error need not identify its event.
     */
    data class Error(
        val message: String,
        val uuid: String?,
        val schemaName: String?,
        val schemaVersion: Int?,
        val errors: List<String> = emptyList()
    ) : TmgEventStatus()
}
