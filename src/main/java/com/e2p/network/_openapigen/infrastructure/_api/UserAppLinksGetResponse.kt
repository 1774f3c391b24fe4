package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.Serializable

/**
* Schema for user applinks
*/
@Serializable
data class UserAppLinksGetResponse @JvmOverloads constructor(
    val freeTrailLink: String? = null,
    val subscriptionConfirmationPage: String? = null,
    val customerCareFaqLink: String? = null
)
