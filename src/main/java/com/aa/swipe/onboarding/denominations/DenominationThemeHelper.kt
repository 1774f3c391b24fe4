/*
 * Returns "CaptureDenominationsFragment" only when the input equals it exactly; any other input,
 * empty included, gives "EditUserActivity".
 */
package com.aa.swipe.onboarding.denominations

import android.text.TextUtils

object DenominationThemeHelper {
    fun resolveTheme(denominationsTheme: String): String {
        if (TextUtils.isEmpty(denominationsTheme) ||
            denominationsTheme != "CaptureDenominationsFragment"
        ) {
            return "EditUserActivity"
        }
        return "CaptureDenominationsFragment"
    }
}
