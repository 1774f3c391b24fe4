package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
class PiiDeleteResponseItem @JvmOverloads constructor(
    val userId: Int,
    val email: PiiDeleteResponseHashedValue? = null,
    val phoneNumber: PiiDeleteResponseHashedValue? = null,
    val username: PiiDeleteResponseHashedValue? = null,
) {
    /**
     * Returns true if [other] matches the implementation of [PiiDeleteResponseItem].
     *
     * This `equals` implementation matches structurally with itself and other [PiiDeleteResponseItem]s and their values.
     */
    override fun equals(other: Any?): Boolean {
        // If this and the 'other' are pointing to the same address in the memory - return true (identity comparison).
        if (this === other) return true
        // The class is final, so this check admits only exact PiiDeleteResponseItem instances.
        if (other !is PiiDeleteResponseItem) return false

        if (userId != other.userId) return false
        if (email != other.email) return false
        if (phoneNumber != other.phoneNumber) return false
        if (username != other.username) return false
        return true
    }

    /**
     * Returns a hash code computed from all properties of [PiiDeleteResponseItem].
     */
    override fun hashCode(): Int {
        // With userId 5 and all fields null, this gives 5·31·31·31 = 148955. Larger values wrap
        // silently in Int.
        var result = userId
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (username?.hashCode() ?: 0)
        return result
    }

    /**
     * Serializes [PiiDeleteResponseItem] into a string representation.
     */
    override fun toString(): String = "PiiDeleteResponseItem(userId=$userId, email=$email, phoneNumber=$phoneNumber, username=$username)"
}
