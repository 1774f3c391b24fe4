/*
 * A badge's type and grant time; the "voluntary" type makes a user count as verified.
 */
package io.wondrous.sns.data.model

data class SnsVerificationBadge(
        val type: String,
        val grantDate: Long
)
