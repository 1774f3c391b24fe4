/*
 * Carries three nullable strings that default to null, so any of them may be absent when decoded;
 * @JvmOverloads adds matching constructors for Java callers.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

@Serializable
data class About @JvmOverloads constructor(
    val environmentName: String? = null,
    val machineName: String? = null,
    val version: String? = null,
)
