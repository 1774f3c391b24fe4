/*
 * Refers to one media item: decoding requires mediaId, while a missing mediaType becomes null.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.ContextItemType
import kotlinx.serialization.Serializable

@Serializable
data class CoreContext @JvmOverloads constructor(
    val mediaId: String,
    val mediaType: ContextItemType? = null,
)
