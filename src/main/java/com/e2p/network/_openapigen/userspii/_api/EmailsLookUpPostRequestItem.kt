package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An object consisting of both, siteCode and email
 *
 * @param siteCode the site code to search for
 * @param email the email to search for
 */
@Serializable
public data class EmailsLookUpPostRequestItem @JvmOverloads constructor(
    /* the site code to search for */
    @SerialName(value = "siteCode")
    public val siteCode: Int,
    /* the email to search for */
    @SerialName(value = "email")
    public val email: String,
)
