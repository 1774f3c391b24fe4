/*
 * Wraps a single required username string for kotlinx.serialization.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
data class UsernameResponseItem @JvmOverloads constructor (

    val username: String

)
