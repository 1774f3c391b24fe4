/*
 * Optional debug details, a route name and commands, both null when absent.
 */
package com.aa.swipe.network.domains

import kotlinx.serialization.Serializable

@Serializable
data class GenericApiDebug(
    val routeName: String? = null,
    val commands: String? = null,
)
