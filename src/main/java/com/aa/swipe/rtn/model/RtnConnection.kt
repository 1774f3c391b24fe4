/*
 * Holds a connection's title and type; the type comes from the "connectionType" key, and absent
 * fields stay null.
 */
package com.aa.swipe.rtn.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RtnConnection(
    val title: String? = null,
    @SerialName("connectionType")
    val type: String? = null
)
