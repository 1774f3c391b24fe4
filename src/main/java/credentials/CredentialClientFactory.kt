/*
 * Builds a CredentialProvider backed by CredentialClientImpl for a context, and create is exposed
 * to Java as a static method.
 */
package credentials

import android.content.Context
import credentialclient.CredentialClientImpl

class CredentialClientFactory {

    companion object Factory {
        @JvmStatic
        fun create(context: Context): CredentialProvider = CredentialClientImpl(context)
    }
}
