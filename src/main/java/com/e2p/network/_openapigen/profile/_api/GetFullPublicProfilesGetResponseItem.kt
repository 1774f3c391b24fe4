/*
 * Describes one user's public profile as deserialized with kotlinx.serialization; only userId is
 * required, and every other field falls back to null when absent from the payload.
 */
package com.e2p.network._openapigen.profile._api


import com.e2p.network._openapigen.okcupidpresentation._api.PhotoItem
import kotlinx.serialization.Serializable

@Serializable
public data class GetFullPublicProfilesGetResponseItem @JvmOverloads constructor(
    public val userId: String,
    public val firstName: String? = null,
    public val selfProfile: SelfProfile? = null,
    public val schools: List<UserSchoolItem>? = null,
    public val photos: List<PhotoItem>? = null,
    public val essays: List<EssaysItem>? = null,
    public val selfAttributes: List<SelfAttribute>? = null,
    public val seekAttributes: List<SeekAttribute>? = null,
    public val passportMode: Boolean? = null,
)
