/*
 * One category entry decoded by kotlinx.serialization; id is required, and the other fields
 * default to null when absent.
 */
package com.e2p.network._openapigen.dordaria._api

import kotlinx.serialization.Serializable

@Serializable
public data class CategoriesGetResponseItem @JvmOverloads constructor(
    public val id: Int,
    public val name: String? = null,
    public val title: String? = null,
    public val description: String? = null,
    public val imageUrl: String? = null,
    public val iconUrl: String? = null,
    public val placeholderImageUrl: String? = null,
)
