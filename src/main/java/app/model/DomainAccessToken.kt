/*
 * Pairs a JWT string with the instant it was created.
 */
package app.model

import java.time.Instant

data class DomainAccessToken(
    val jwt: String,
    val createdAt: Instant
)
