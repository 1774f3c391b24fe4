/*
 * Abstracts getting a web public key, which reports either the key or a failure without detail.
 */
package encryption

internal interface PublicKeyProvider {
    sealed interface PublicKeyResult {
        data class Success(val key: WebPublicKey) : PublicKeyResult
        object Failure : PublicKeyResult
    }

    suspend fun getPublicKey(): PublicKeyResult
}
