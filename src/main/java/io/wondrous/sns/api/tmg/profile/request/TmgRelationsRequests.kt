package io.wondrous.sns.api.tmg.profile.request

import com.google.gson.annotations.SerializedName

/** Body of the relations PATCH that blocks or unblocks a user. */
data class TmgBlockedRelationRequest(@SerializedName("blocked") val blocked: Boolean)

/** Body of the relations PATCH that follows or unfollows a user. */
data class TmgFollowingRelationRequest(@SerializedName("following") val following: Boolean)
