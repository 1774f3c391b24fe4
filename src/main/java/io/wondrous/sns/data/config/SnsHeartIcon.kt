/*
 * Heart icon strings for the sender and for others, each nullable.
 */
package io.wondrous.sns.data.config

data class SnsHeartIcon(
    val sender: String?,
    val other: String?
)
