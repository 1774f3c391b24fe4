/*
 * Describes one contact in that list, mapped field by field from the same-named JSON keys.
 */
package com.e2p.network._openapigen.datecheckin._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so a body missing any of the four keys fails to decode.
 */
@Serializable

data class DateCheckinContactsGetResponseItem @JvmOverloads constructor (

    @SerialName(value = "contactId")
    val contactId: kotlin.Long,

    @SerialName(value = "phoneNumber")
    val phoneNumber: kotlin.String,

    @SerialName(value = "contactName")
    val contactName: kotlin.String,

    @SerialName(value = "hasOptedIn")
    val hasOptedIn: kotlin.Boolean

)
