/*
 * Wraps the status list; a missing challenges field decodes as null, not as an empty list.
 */
package com.e2p.network._openapigen.streaks._api

import kotlinx.serialization.Serializable

@Serializable
data class ChallengeStatusGetResponse @JvmOverloads constructor(
    val challenges: List<ChallengesStatusGetResponseItem>? = null,
)
