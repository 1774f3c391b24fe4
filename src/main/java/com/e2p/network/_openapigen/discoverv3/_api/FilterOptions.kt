/*
 * A serializable value carrying an optional id, limit and option type, whose equality, hash and
 * text form all come from those three fields.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.discoverv3._enum.OptionType

@kotlinx.serialization.Serializable
class FilterOptions @JvmOverloads constructor(
    val id: kotlin.String? = null,
    val limit: kotlin.Int? = null,
    val type: OptionType? = null,
) {

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is FilterOptions) return false

        return id == other.id &&
                limit == other.limit &&
                type == other.type
    }

    override fun hashCode(): kotlin.Int {
        // Null fields add 0, so an instance with every field null hashes to 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (limit?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): kotlin.String {
        return "FilterOptions(id=$id, limit=$limit, type=$type)"
    }
}
