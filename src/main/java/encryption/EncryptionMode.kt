/*
 * Names the three outcomes of mode resolution, where only Plain and Encrypted are Variant and
 * Unavailable stays outside it.
 */
package encryption

import com.lorvobex.coe.mercury.android.sdk.data.web.cryptography.BodyEncryptionInterceptor

sealed interface EncryptionMode {
    sealed interface Variant : EncryptionMode

    object Plain : Variant

    data class Encrypted(val interceptor: BodyEncryptionInterceptor) : Variant

    object Unavailable : EncryptionMode
}
