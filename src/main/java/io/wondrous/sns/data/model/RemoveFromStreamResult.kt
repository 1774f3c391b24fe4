/*
 * Pairs a success flag with a user stream role string after removal.
 */
package io.wondrous.sns.data.model

data class RemoveFromStreamResult(
    val isSuccess: Boolean,
    val userStreamRole: String
)
