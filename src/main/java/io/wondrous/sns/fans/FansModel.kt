/*
 * Holds a user id, an optional broadcast id and a period for a fans view.
 */
package io.wondrous.sns.fans

internal data class FansModel(
    val userId: String,
    val broadcastId: String?,
    val period : String
)
