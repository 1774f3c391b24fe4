/*
 * Serializable wrapper with a required totalItems count and items list, plus maxResults, which
 * becomes null when absent.
 */
package com.e2p.network._openapigen.datecheckin._api

import kotlinx.serialization.Serializable

@Serializable
data class DateCheckinLegalConsentsGetResponse @JvmOverloads constructor(

    val maxResults: Int? = null,

    val totalItems: Int,

    val items: List<DateCheckinLegalConsentsGetResponseItem>

)
