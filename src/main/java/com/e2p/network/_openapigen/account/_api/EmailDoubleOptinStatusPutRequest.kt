package com.e2p.network._openapigen.account._api

/**
 * Defines the double opt in status.
 */
@kotlinx.serialization.Serializable
public data class EmailDoubleOptinStatusPutRequest @JvmOverloads constructor(
    /**
     * True if the e-mail address is opted in, false otherwise.
     */
    val isOptedIn: kotlin.Boolean,
)
