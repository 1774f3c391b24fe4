/*
 * Serializable request item holding one optional username, null by default.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
public data class PIIPostRequestUsernameItem @JvmOverloads constructor(

    /* username */

    public val username: String? = null

)
