/*
 * Bundles what a broadcast report needs: the broadcast id, the reported user's details, an
 * optional source and the report details.
 */
package io.wondrous.sns.data.model.broadcast.report

import io.wondrous.sns.data.model.SnsUserDetails

data class ReportBroadcastData @JvmOverloads constructor(
        val broadcastId: String,
        val userDetails: SnsUserDetails,
        val broadcastSource: String?,
        val reportDetails: ReportDetails = ReportDetails()
) {
    /**
     * Computed once at construction. Because it is declared in the body, it is left out of the
     * generated equals, hashCode, copy and toString.
     */
    val userObjectId: String = userDetails.user.objectId
}
