/*
 * Describes one serializable group of search filter option items, along with its id, limit, option
 * type and type name.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.discoverv3._enum.OptionType
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so fields missing from the input deserialize as null and Java
 * callers get shorter constructor overloads.
 */
@Serializable
data class SearchFilterOptionsOptionsItem @JvmOverloads constructor (
    val id : String? = null,
    val limit : Int? = null,
    val type : OptionType? = null,
    val typeName : String? = null,
    val options : List<SearchFilterOptionsOptionItem>? = null
)
