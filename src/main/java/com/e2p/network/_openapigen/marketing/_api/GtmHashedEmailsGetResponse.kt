/*
 * Holds the optional hashedEmail from a reply, decoded as null when the field is absent.
 */
package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

@Serializable
data class GtmHashedEmailsGetResponse @JvmOverloads constructor(
    val hashedEmail: String? = null,
)
