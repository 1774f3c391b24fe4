package webservice

import app.network.BaseUrl
import app.settings.ServiceFactory
import com.lorvobex.coe.mercury.android.sdk.data.apis.PublicKeyApi
import encryption.EncryptionMode
import encryption.WebPublicKey
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * [PublicKeyWebService] over the generated [PublicKeyApi] client. The key is fetched without a
 * token and in plain mode (it is what encryption needs first); its X.509 material is read as an RSA
 * public key, the form the request encryptor's RSA cipher takes.
 */
internal class DefaultPublicKeyWebService(
    private val coroutineContext: CoroutineContext,
    private val mercuryWebClient: ServiceFactory,
) : PublicKeyWebService {

    override suspend fun getPublicKey(baseUrl: BaseUrl): PublicKeyWebService.PublicKeyResult {
        return try {
            val webClient = mercuryWebClient.createService(
                accessToken = null,
                bodyEncryptionMode = EncryptionMode.Plain,
                baseUrl = baseUrl,
                serviceClass = PublicKeyApi::class.java
            )
            val response = withContext(coroutineContext) { webClient.mercuryAuthPublicKeyGet() }
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                PublicKeyWebService.PublicKeyResult.Failure
            } else {
                // The material may come PEM-wrapped; only the Base64 DER lines are decoded.
                val der = Base64.getDecoder().decode(
                    body.x509Material.lines().filterNot { it.startsWith("-----") }.joinToString("").trim()
                )
                val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(der))
                PublicKeyWebService.PublicKeyResult.Success(WebPublicKey(body.id, key))
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            PublicKeyWebService.PublicKeyResult.Failure
        }
    }
}
