/*
 * Serializable search request: category, text, location and page index default to null, but
 * pageSize has no default and must always be given.
 */
package com.e2p.network._openapigen.dordaria._api

import com.e2p.network._openapigen.dordaria._enum.DordaRiaCategory
import kotlinx.serialization.Serializable

@Serializable

data class SearchCurrentInterestsPostRequest @JvmOverloads constructor(

    val category: DordaRiaCategory? = null,

    val searchText: kotlin.String? = null,

    val filterLocationPoint: LocationPoint? = null,

    val pageSize: Int,

    val pageIndex: Int? = null

)
