/*
 * A gifter shown inside a history entry: the user id, plus profile photos that default to an empty
 * list.
 */
package io.wondrous.sns.api.tmg.streamhistory.response

import com.google.gson.annotations.SerializedName

import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto

data class TmgHistoryTopGifter(
    @SerializedName("id") val networkUserId: String,
    @SerializedName("images") val images: List<TmgProfilePhoto> = emptyList()
)
