// Stand-in for credentials-play-services-auth's CredentialProviderMetadataHolder: the manifest service whose
// meta-data names the Google provider (CredentialProviderPlayServicesImpl) to Credential Manager; it is never bound.
package androidx.credentials.playservices

import android.app.Service
import android.content.Intent

class CredentialProviderMetadataHolder : Service() {
    override fun onBind(intent: Intent?) = null
}
