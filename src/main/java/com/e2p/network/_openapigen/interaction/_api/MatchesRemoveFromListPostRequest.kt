/*
 * Request body naming the users to drop from one type of match list.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.RemoveFromListMatchType
import kotlinx.serialization.Serializable

@Serializable
data class MatchesRemoveFromListPostRequest @JvmOverloads constructor(
    val userIds: List<String>? = null,
    val matchType: RemoveFromListMatchType? = null,
)
