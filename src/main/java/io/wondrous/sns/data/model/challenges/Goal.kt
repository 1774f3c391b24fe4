/*
 * A challenge goal, given as a type code string and an amount.
 */
package io.wondrous.sns.data.model.challenges

data class Goal (
    val type: String,
    val amount: Int
)
