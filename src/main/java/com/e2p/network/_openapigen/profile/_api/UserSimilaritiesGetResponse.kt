package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class UserSimilaritiesGetResponse @JvmOverloads constructor(
    val selfGender: Boolean,
    val seekGender: Boolean,
)
