/*
 * Holds one answer choice: a text label and an integer value, read from the JSON keys text and
 * value. Both default to null when absent. Equality and hashing use both fields, so options in a
 * response list match by content.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class ProfileAttributeResponseOption @JvmOverloads constructor(
    @SerialName(value = "text")
    public val text: kotlin.String? = null,
    @SerialName(value = "value")
    public val value: kotlin.Int? = null,
) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ProfileAttributeResponseOption) return false

        if (this.text != other.text) return false
        if (this.value != other.value) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        // Worked example: text null and value 5 give 31 * 0 + 5 = 5, since an Int hashes to
        // itself.
        var result = text?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProfileAttributeResponseOption(text=$text, value=$value)"
    }
}
