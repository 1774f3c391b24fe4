/*
 * Serializable request holding the required queue items and an optional maxResults, which is null
 * when omitted.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
public data class UserEncryptedValuePostRequest @JvmOverloads constructor(
    public val queueItem: List<UsersPiiQueueItem>,
    public val maxResults: Int? = null,
)
