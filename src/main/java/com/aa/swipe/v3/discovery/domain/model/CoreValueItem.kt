/*
 * Immutable value holding an id, a name and an optional image URL.
 */
package com.aa.swipe.v3.discovery.domain.model

data class CoreValueItem(
    val id: Int,
    val name: String,
    val imgUrl: String? = null
)
