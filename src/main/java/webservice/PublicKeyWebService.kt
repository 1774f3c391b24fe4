package webservice

import app.network.BaseUrl
import encryption.WebPublicKey

/**
 * Fetches the server's public key for request body encryption from the given base URL.
 */
internal interface PublicKeyWebService {
    suspend fun getPublicKey(baseUrl: BaseUrl): PublicKeyResult

    sealed interface PublicKeyResult {
        data class Success(val key: WebPublicKey) : PublicKeyResult
        object Failure : PublicKeyResult
    }
}
