/*
 * Holds one serializable entry of a response list, with equality, hashing and text form all built
 * from its four fields.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * The two Boolean fields have no default, so input missing either of them fails to decode, while
 * absent strings become null.
 */
@Serializable
class DalroMexGetResponseItem @JvmOverloads constructor(
    val name: String? = null,
    val isInTest: Boolean,
    val variantName: String? = null,
    val log: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DalroMexGetResponseItem) return false

        if (name != other.name) return false
        if (isInTest != other.isInTest) return false
        if (variantName != other.variantName) return false
        if (log != other.log) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the nullable hashCode extension, so a null name contributes 0 rather than throwing.
        var result = name.hashCode()
        result = 31 * result + isInTest.hashCode()
        result = 31 * result + variantName.hashCode()
        result = 31 * result + log.hashCode()
        return result
    }

    override fun toString(): String {
        return "DalroMexGetResponseItem(name=$name, isInTest=$isInTest, variantName=$variantName, log=$log)"
    }
}
