/*
 * Holds a serializable search response: one page of profile display details, a cursor for the next
 * page, a required total count, the filters applied and when the results were made.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.StackSearchFilter
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class SearchTelraNexPostTelraNexResponse @JvmOverloads constructor(
    @Serializable(with = InstantSerializer::class)
     val resultsGeneratedAt :  Instant?= null,
     val nextCursor : String ?= null,
     val maxResults : Int ? = null,
     val totalItems : Int,

     val items : List<AffinityFullProfileDisplayDetails> ?= null,

     val appliedFilters : List<StackSearchFilter?>? = null
)
