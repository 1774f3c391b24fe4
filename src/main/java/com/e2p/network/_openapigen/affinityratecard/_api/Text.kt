/*
 * Serializable holder for an optional title and subtitle, each defaulting to null.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

@Serializable
data class Text @JvmOverloads constructor(
    			
    val title: String? = null,
		
    			
    val subTitle: String? = null,
		
)
