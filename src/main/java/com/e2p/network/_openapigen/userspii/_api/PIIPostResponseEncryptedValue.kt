/*
 * Serializable holder of one optional saltedHashedValue2 string, null by default.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
public data class PIIPostResponseEncryptedValue @JvmOverloads constructor(

    public val saltedHashedValue2: String? = null

)
