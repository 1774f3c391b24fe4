/*
 * Contract for requesting a credential, answered asynchronously by a Task yielding a
 * PendingIntentResult.
 */
package credentials

import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.tasks.Task

interface CredentialProvider {
    fun requestCredential(request: GetCredentialRequest): Task<PendingIntentResult>
}
