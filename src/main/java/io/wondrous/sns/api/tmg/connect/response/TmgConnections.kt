/*
 * Response body of getConnections, wrapping the list of connections.
 */
package io.wondrous.sns.api.tmg.connect.response

import com.google.gson.annotations.SerializedName

data class TmgConnections(
    @SerializedName("connections") val connections: List<TmgConnection>
)
