/*
 * Serializable member record: name, user ID and photo URL default to null, but age must be given.
 */
package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

@Serializable
data class MemberActivityRecord @JvmOverloads constructor(
    val name: String? = null,
    val userId: String? = null,
    val photoUrl: String? = null,
    val age: Int
)
