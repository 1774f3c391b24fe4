/*
 * Serializable data holder carrying a single visibility flag, true or false.
 */
package com.aa.swipe.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class VisibilityDTO(
    val visible: Boolean
) {
    companion object
}
