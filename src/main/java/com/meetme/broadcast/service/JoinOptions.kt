/*
 * Holds the channel, uid and optional credentials that a channel join is requested with.
 */
package com.meetme.broadcast.service

data class JoinOptions @JvmOverloads constructor(
    val channel: String,
    val uid: Int,
    val switchChannel: Boolean = false,
    val joinToken: String? = null,
    val sharedSecret: String? = null
)
