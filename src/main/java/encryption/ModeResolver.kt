/*
 * Abstracts choosing an encryption mode, which may suspend while resolving.
 */
package encryption

internal interface ModeResolver {
    suspend fun resolveMode(): EncryptionMode
}
