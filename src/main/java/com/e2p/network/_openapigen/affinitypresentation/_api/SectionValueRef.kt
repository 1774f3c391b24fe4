/*
 * Holds a serializable reference made of an optional type and an integer value, compared and
 * hashed by both fields.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
public class SectionValueRef @JvmOverloads constructor(
    public val type: String? = null,
    public val `value`: Int,
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionValueRef) return false
        other as SectionValueRef
        if (type != other.type) return false
        if (`value` != other.value) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        // The Int value is added as is: for example, type null and value 5 give 31*0+5 = 5.
        result = 31 * result + `value`
        return result
    }

    public override fun toString(): String = "SectionValueRef(type=$type, value=$value)"
}
