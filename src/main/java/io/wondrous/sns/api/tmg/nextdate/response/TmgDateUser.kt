/*
 * Gson model of one user in a date, read from JSON keys such as id, which maps to networkUserId.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto

/**
 * Only the id has no default; the other fields default to null or an empty image list.
 */
data class TmgDateUser(
    @SerializedName("id") val networkUserId: String,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("images") val images: List<TmgProfilePhoto> = emptyList(),
    @SerializedName("age") val age: Int? = null,
    @SerializedName("location") val location: TmgLocation? = null,
    @SerializedName("gender") val gender: String? = null
)
