/*
 * Serializable request body that carries only the identifier of the user to enqueue.
 */
package com.e2p.network._openapigen.experts._api

import kotlinx.serialization.Serializable

@Serializable
data class UserEnqueueRequest @JvmOverloads constructor(

    val userId: String
)
