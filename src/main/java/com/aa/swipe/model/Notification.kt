/*
 * Serializable notification setting record; every field is mutable, nullable and defaults to null,
 * so keys missing from input decode as null.
 */
package com.aa.swipe.model

import kotlinx.serialization.Serializable

@Serializable
data class Notification(
    var value: Boolean? = null,
    var title: String? = null,
    var description: String? = null,
    var enabled: Boolean? = null,
    var editable: Boolean? = null,
    var ordinal: Int? = null,
    var id: Int? = null,
    var name: String? = null
)
