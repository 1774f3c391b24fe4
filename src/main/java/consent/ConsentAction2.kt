/*
 * Lists UI actions: do nothing, confirm a consent toggle for a given button, or open a URL.
 */
package consent

import android.widget.CompoundButton

sealed class ConsentAction2 {
    data object None : ConsentAction2()
    data class ShowConfirmConsentDialog(val button: CompoundButton, val userConsent: Boolean) :
        ConsentAction2()

    data class LaunchBrowser(val url: String) : ConsentAction2()
}
