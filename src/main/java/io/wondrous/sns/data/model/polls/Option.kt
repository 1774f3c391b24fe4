/*
 * Poll choice with a random UUID id by default; score starts at 0.
 */
package io.wondrous.sns.data.model.polls

import java.util.UUID

data class Option(
    val id: String = UUID.randomUUID().toString(),
    var name: String,
    var score: Int = 0
)
