/*
 * Carries a package title and subtitle as a kotlinx-serializable value, both nullable and
 * defaulting to null, with equality, hashing and toString over the two fields.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

@Serializable
public class PackageHeader @JvmOverloads constructor(
    public val title: String? = null,
    public val subTitle: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PackageHeader) return false

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // When title is null this starts at 0, so the result is simply subTitle's hash, or 0 if
        // both are null.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "PackageHeader(title=$title, subTitle=$subTitle)"
}
