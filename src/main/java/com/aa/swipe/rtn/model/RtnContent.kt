/*
 * Groups an optional connection, message and like; any absent field decodes as null.
 */
package com.aa.swipe.rtn.model

import kotlinx.serialization.Serializable

@Serializable
data class RtnContent(
    val connection: RtnConnection? = null,
    val message: RtnMessage? = null,
    val like: String? = null
)
