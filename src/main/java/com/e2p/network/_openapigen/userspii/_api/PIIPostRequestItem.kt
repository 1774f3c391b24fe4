/*
 * Serializable request item pairing a user ID and site code with optional email, phone and
 * username entries, each null by default.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
data class PIIPostRequestItem @JvmOverloads constructor(
    val userId: Int,
    val siteCode: Int,
    val email: PIIPostRequestEmailItem? = null,
    val phoneNumber: PIIPostRequestPhoneNumberItem? = null,
    val username: PIIPostRequestUsernameItem? = null,
)
