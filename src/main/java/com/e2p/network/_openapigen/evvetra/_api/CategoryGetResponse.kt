package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

/**
 * Represents a Categories response object.
 *
 * @property id Category ID.
 * @property label (optional) Category label.
 * @constructor Create a new Category Get Response.
 */
@Serializable
class CategoryGetResponse @JvmOverloads constructor(
    val id: kotlin.Int,
    val label: kotlin.String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryGetResponse) return false

        if (id != other.id) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id * 31
        result += label?.hashCode() ?: 0
        return result
    }

    override fun toString(): String = "CategoryGetResponse(id=$id, label=$label)"
}
