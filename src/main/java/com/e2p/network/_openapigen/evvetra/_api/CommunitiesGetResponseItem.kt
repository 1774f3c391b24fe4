/*
 * Holds one community entry decoded from a JSON response with kotlinx.serialization, mapping each
 * JSON key to a property of the same name through SerialName.
 */
package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The six non-null Int and Boolean properties have no defaults, so decoding fails when any of them
 * is absent. Missing string fields decode as null.
 */
@Serializable
data class CommunitiesGetResponseItem @JvmOverloads constructor (

    @SerialName(value = "name")
    val name: String?= null,

    @SerialName(value = "description")
    val description: String?= null,

    @SerialName(value = "thumbnailCoverImageUrl")
    val thumbnailCoverImageUrl: String?= null,

    @SerialName(value = "coverImageUrl")
    val coverImageUrl: String?= null,

    @SerialName(value = "communityId")
    val communityId: Int,

    @SerialName(value = "memberCount")
    val memberCount: Int,

    @SerialName(value = "themeId")
    val themeId: Int,

    @SerialName(value = "hasJoined")
    val hasJoined: Boolean,

    @SerialName(value = "icon")
    val icon: String?= null,

    @SerialName(value = "isNew")
    val isNew: Boolean,

    @SerialName(value = "isRecommended")
    val isRecommended: Boolean

)
