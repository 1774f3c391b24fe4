/*
 * Serializable reference naming a method by its required type string.
 */
package com.e2.landetec.verification.core.internal.api

import kotlinx.serialization.Serializable

@Serializable
data class MethodRef(
    val type: String,
) {
    companion object
}
