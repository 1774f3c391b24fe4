/*
 * One profile photo as it is decoded from JSON: id, order and isPrimary must be present, while
 * every URL and the tracking id default to null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class ProfileAffinityPhoto @JvmOverloads constructor(
    public val id: String,
    public val url: String? = null,
    public val thumbnailUrl: String? = null,
    public val facePhotoUrl: String? = null,
    public val order: Int,
    public val isPrimary: Boolean,
    public val contextTrackingId: String? = null,
)
