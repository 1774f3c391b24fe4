// Stand-in for the Credential Manager's Google provider (androidx.credentials:credentials-play-services-auth's
// CredentialProviderPlayServicesImpl), which asks the device's Google Play services for a Google ID token and can't
// run on this host. Credential Manager finds it as it finds the library's, by the manifest's
// CredentialProviderMetadataHolder entry. It offers the device's Google accounts (AccountManager, type com.google): a
// Google ID request gets an ID token for the first one, issued here (an unsigned JWT: iss, aud = the request's server
// client id, email), which the app stub (stubs.app.AppStubServer, POST /api/auth/google) accepts for a member with
// that email. With no Google account on the device there is nothing to offer (NoCredentialException).
package androidx.credentials.playservices

import android.accounts.AccountManager
import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.Base64
import java.util.concurrent.Executor
import org.json.JSONObject

class CredentialProviderPlayServicesImpl(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {
    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
        val account = AccountManager.get(context).getAccountsByType(GOOGLE_ACCOUNT_TYPE).firstOrNull()
        executor.execute {
            if (option == null || account == null) {
                callback.onError(NoCredentialException("No Google account on this device"))
            } else {
                val credential = GoogleIdTokenCredential.Builder()
                    .setId(account.name)
                    .setIdToken(idToken(option.serverClientId, account.name))
                    .build()
                callback.onResult(GetCredentialResponse(credential))
            }
        }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }

    override fun onCreateCredential(
        context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("Not offered here")) }
    }

    companion object {
        const val GOOGLE_ACCOUNT_TYPE = "com.google"
        const val ISSUER = "stand-in:credentials-play-services"

        private fun idToken(audience: String, email: String): String {
            val encoder = Base64.getUrlEncoder().withoutPadding()
            fun part(json: JSONObject) = encoder.encodeToString(json.toString().toByteArray())
            val header = JSONObject().put("alg", "none").put("typ", "JWT")
            val payload = JSONObject().put("iss", ISSUER).put("aud", audience).put("email", email)
            return part(header) + "." + part(payload) + "."
        }
    }
}
