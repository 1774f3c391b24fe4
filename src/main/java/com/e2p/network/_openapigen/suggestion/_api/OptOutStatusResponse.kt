package com.e2p.network._openapigen.suggestion._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * optedOutAt defaults to null, so JSON may omit it, and Java callers get a constructor without it.
 */
@Serializable
internal data class OptOutStatusResponse @JvmOverloads constructor(
    val userId: Int,
    /**
     * Whether the user has opted out of suggestions
     */
    val isOptedOut: Boolean,
    /**
     * When the user opted out
     */
    @Serializable(with = InstantSerializer::class)
    val optedOutAt: Instant? = null,
)
