/*
 * Gson body for updating a call, with a required state and an optional sharedSecret that Java
 * callers may omit.
 */
package io.wondrous.sns.api.tmg.videocall.request

import com.google.gson.annotations.SerializedName

data class IncomingVideoCallRequest @JvmOverloads constructor(
  @SerializedName("state")
  val state: String,
  @SerializedName("sharedSecret")
  val sharedSecret: String? = null
)
