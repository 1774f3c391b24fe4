/*
 * Pairs a stack search filter with its selected string values; both default to null, so either may
 * be absent.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.StackSearchFilter
import kotlinx.serialization.Serializable

@Serializable
data class SelectedStackSearchFilterOption @JvmOverloads constructor(

    val filter: StackSearchFilter? = null,

    val values: List<String>? = null
)
