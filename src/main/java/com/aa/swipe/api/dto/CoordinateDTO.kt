/*
 * Serializable value pairing a type string with integer x, y, w and h.
 */
package com.aa.swipe.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class CoordinateDTO(
    val type: String,
    val x: Int,
    val y: Int,
    val w: Int,
    val h: Int
) {
    companion object
}
