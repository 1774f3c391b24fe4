/*
 * Serializable request body for posting a voicemail, where audioUri may be omitted and defaults to
 * null.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
public data class VoicemailsPostRequest @JvmOverloads constructor(
 public val userId: String,
 public val audioUri: String? = null,
 public val duration: Int,
)
