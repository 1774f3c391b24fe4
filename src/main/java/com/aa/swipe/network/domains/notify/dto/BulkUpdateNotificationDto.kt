/*
 * Serializable request body that carries a list of BulkNotification items in one payload.
 */
package com.aa.swipe.network.domains.notify.dto

import kotlinx.serialization.Serializable

@Serializable
data class BulkUpdateNotificationDto(
    val items: List<BulkNotification>
) {
    companion object
}
