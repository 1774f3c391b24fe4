package webservice

import app.network.BaseUrl
import app.settings.ServiceFactory
import com.lorvobex.coe.mercury.android.sdk.data.apis.PublicKeyApi
import encryption.EncryptionMode
import encryption.WebPublicKey
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

/**
 * PublicKeyWebService over the generated PublicKeyApi: the key request itself goes unauthenticated and
 * unencrypted; the X.509 material (PEM or bare Base64) becomes an RSA public key under the key's id.
 */
internal class RemotePublicKeyWebService(
    private val mercuryWebClient: ServiceFactory,
) : PublicKeyWebService {

    override suspend fun getPublicKey(baseUrl: BaseUrl): PublicKeyWebService.PublicKeyResult {
        return try {
            val response = mercuryWebClient.createService(
                accessToken = null,
                bodyEncryptionMode = EncryptionMode.Plain,
                baseUrl = baseUrl,
                serviceClass = PublicKeyApi::class.java,
            ).mercuryAuthPublicKeyGet()
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                PublicKeyWebService.PublicKeyResult.Failure
            } else {
                val material = body.x509Material
                    .lines()
                    .filterNot { it.startsWith("-----") }
                    .joinToString("")
                    .filterNot { it.isWhitespace() }
                val key = KeyFactory.getInstance("RSA")
                    .generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(material)))
                PublicKeyWebService.PublicKeyResult.Success(WebPublicKey(id = body.id, key = key))
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            PublicKeyWebService.PublicKeyResult.Failure
        }
    }
}
