/*
 * Pairs a public key with the string id that goes with it.
 */
package encryption

import java.security.PublicKey

internal data class WebPublicKey(
    val id: String,
    val key: PublicKey,
)
