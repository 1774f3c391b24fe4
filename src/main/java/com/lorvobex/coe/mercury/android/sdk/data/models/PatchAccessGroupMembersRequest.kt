/*
 * Carries the single required access entity sent under the "entity" key.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatchAccessGroupMembersRequest(
    @Json(name = "entity") val entity: ApiAccessEntity
)
