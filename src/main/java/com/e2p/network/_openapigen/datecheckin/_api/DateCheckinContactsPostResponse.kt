/*
 * Carries the lone contactId of a post reply; a body without that key fails to decode.
 */
package com.e2p.network._openapigen.datecheckin._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class DateCheckinContactsPostResponse @JvmOverloads constructor (

    @SerialName(value = "contactId")
    val contactId: kotlin.Long

)
