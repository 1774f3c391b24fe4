/*
 * Holds one serializable section entry: an integer value, optional type and icon, a title flag,
 * and optional parent and child reference lists. Equality, hashing and the string form all cover
 * the six properties, so instances with equal content compare and hash alike.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
public class SectionValue @JvmOverloads constructor(
    public val type: String? = null,
    public val `value`: Int,
    public val icon: String? = null,
    public val hasTitle: Boolean,
    public val parent: List<SectionValueRef>? = null,
    public val child: List<SectionValueRef>? = null,
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionValue) return false
        other as SectionValue
        if (type != other.type) return false
        if (`value` != other.value) return false
        if (icon != other.icon) return false
        if (hasTitle != other.hasTitle) return false
        // List equality goes element by element, so it depends on SectionValueRef.equals, and a
        // null list never equals an empty one.
        if (parent != other.parent) return false
        if (child != other.child) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + `value`
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + hasTitle.hashCode()
        result = 31 * result + (parent?.hashCode() ?: 0)
        result = 31 * result + (child?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "SectionValue(type=$type, value=$value, icon=$icon, hasTitle=$hasTitle, parent=$parent, child=$child)"
}
