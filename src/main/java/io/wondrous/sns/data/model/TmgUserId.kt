/*
 * Identifies a user by network name and id, either built directly or parsed from a key string
 * through NetworkObjectId.parse with the "user" type. Equality and hashing use only network and
 * id, and toString returns the key string.
 */
package io.wondrous.sns.data.model

import kotlinx.parcelize.Parcelize

@Parcelize
class TmgUserId(override val network: String, override val id: String) : NetworkObjectId(network, id, "user") {

    /**
     * The require calls throw IllegalArgumentException when network or id is empty.
     */
    init {
        require(network.isNotEmpty()) { "Network name is empty" }
        require(id.isNotEmpty()) { "ID is empty " }
    }

    override fun toString(): String {
        return toKeyString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is TmgUserId -> false
            network != other.network -> false
            id != other.id -> false
            else -> true
        }
    }

    override fun hashCode(): Int = network.hashCode() * 31 + id.hashCode()

    companion object {

        @JvmStatic
        fun from(value: String): TmgUserId? {
            return NetworkObjectId.parse(value, "user") { network, id -> TmgUserId(network, id) }
        }

        fun String.toTmgUserId(): TmgUserId? = from(this)
    }
}
