package webservice

import app.network.BaseUrl
import encryption.WebPublicKey

/**
 * Fetches the server's public key used to encrypt request bodies. Failures come back as
 * [PublicKeyResult.Failure] instead of being thrown.
 */
internal interface PublicKeyWebService {

    sealed interface PublicKeyResult {
        data class Success(val key: WebPublicKey) : PublicKeyResult

        object Failure : PublicKeyResult
    }

    suspend fun getPublicKey(baseUrl: BaseUrl): PublicKeyResult
}
