/*
 * Serializable record keyed by siteCode and userId, where email and phoneNumber are optional and
 * default to null when absent.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
data class PIIDeletedGetResponseItem @JvmOverloads constructor(
    val siteCode: Int,
    val userId: Int,
    val email: DeletedEmailResponseItem? = null,
    val phoneNumber: DeletedPhoneNumberResponseItem? = null
)
