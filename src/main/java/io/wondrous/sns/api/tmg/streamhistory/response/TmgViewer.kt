/*
 * Holds one viewer from a stream-history response, mapped by Gson from JSON whose "id" field fills
 * networkUserId; the names may be null, and images and location are optional.
 */
package io.wondrous.sns.api.tmg.streamhistory.response

import com.google.gson.annotations.SerializedName

import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto

data class TmgViewer(
    @SerializedName("id")
    val networkUserId: String,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("images")
    val images: List<TmgProfilePhoto> = emptyList(),
    @SerializedName("location")
    val location: TmgLocation? = null
)
