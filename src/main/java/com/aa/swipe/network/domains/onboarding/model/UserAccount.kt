package com.aa.swipe.network.domains.onboarding.model

import kotlinx.serialization.Serializable

/** One account of [UserAccountInfo]; signupDate is the server's date text. */
@Serializable
data class UserAccount(
    val userId: String? = null,
    val firstName: String? = null,
    val maskedEmail: String? = null,
    val age: Int? = null,
    val signupDate: String? = null
)
