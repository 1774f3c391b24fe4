/*
 * Serializable item carrying an optional text and interaction type. Both default to null, so
 * decoding accepts input lacking either field, and Java callers get overloaded constructors.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.UserHistoryDesktopUserHistoryInteractionType
import kotlinx.serialization.Serializable

@Serializable
data class UserHistoryDesktopGetPhotoCommentResponseItem @JvmOverloads constructor(
  val text: String? = null,
  val type: UserHistoryDesktopUserHistoryInteractionType? = null
)
