package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The list has no default, so JSON without brand_user_ids fails to parse; an empty list is
 * accepted.
 */
@JsonClass(generateAdapter = true)
/**
 * Represents the request body for adding members to a custom group.
 *
 * @property brandUserIds A list of user ids to add as members of a custom group.
 */
data class AddCustomGroupMembersRequestBody(@Json(name = "brand_user_ids") val brandUserIds: List<String>)
