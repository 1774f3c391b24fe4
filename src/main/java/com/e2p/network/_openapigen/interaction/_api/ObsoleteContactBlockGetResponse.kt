/*
 * A kotlinx-serializable payload with one required flag; decoding fails when isBlocked is absent.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
data class ObsoleteContactBlockGetResponse @JvmOverloads constructor(
    val isBlocked: Boolean,
)
