/*
 * Holds a call-to-action's HTML text, HTML sub-text, reject string, display template and purchase
 * flow as a kotlinx-serializable value whose fields all default to null. @JvmOverloads gives Java
 * callers shorter constructors that fill the omitted trailing fields with null. Equality, hashing
 * and toString all cover the same five fields.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.ButtonDisplayTemplate
import com.e2p.network._openapigen.affinityratecard._enum.CtaPurchaseFlow

import kotlinx.serialization.Serializable

@Serializable
public class PackageCta @JvmOverloads constructor(
    public val textHtml: String? = null,
    public val subTextHtml: String? = null,
    public val reject: String? = null,
    public val displayTemplate: ButtonDisplayTemplate? = null,
    public val purchaseFlow: CtaPurchaseFlow? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The class has no open modifier, so it is final and this is-check only matches PackageCta
        // itself.
        if (other !is PackageCta) return false

        if (textHtml != other.textHtml) return false
        if (subTextHtml != other.subTextHtml) return false
        if (reject != other.reject) return false
        if (displayTemplate != other.displayTemplate) return false
        if (purchaseFlow != other.purchaseFlow) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals with multiplier 31, and a null field counts
        // as 0; for example, all-null fields hash to 0.
        var result = textHtml?.hashCode() ?: 0
        result = 31 * result + (subTextHtml?.hashCode() ?: 0)
        result = 31 * result + (reject?.hashCode() ?: 0)
        result = 31 * result + (displayTemplate?.hashCode() ?: 0)
        result = 31 * result + (purchaseFlow?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "PackageCta(textHtml=$textHtml, subTextHtml=$subTextHtml, reject=$reject, displayTemplate=$displayTemplate, purchaseFlow=$purchaseFlow)"
}
