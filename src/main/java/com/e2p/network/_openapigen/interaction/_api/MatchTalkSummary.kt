/*
 * Serializable value pairing an optional match-talk status with an optional phone number string.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.MatchTalkStatus

import kotlinx.serialization.Serializable

@Serializable
data class MatchTalkSummary @JvmOverloads constructor(
    val status: MatchTalkStatus? = null,
    val blindPhoneNumber: String? = null
)
