/*
 * Holds the decoded body of the opt-in status GET; optIn is null when the field is missing from
 * the JSON.
 */
package com.e2p.network._openapigen.miapresentation._api

import com.e2p.network._openapigen.miapresentation._enum.OptInStatus
import kotlinx.serialization.Serializable

@Serializable
data class GetOptInStatusResponse (
    val optIn: OptInStatus? = null
)
