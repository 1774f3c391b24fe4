package com.aa.swipe.core

import android.app.Activity
import android.view.WindowManager
import app.featureflags.FeatureFlags

/**
 * While the feature is off, the window is not touched, so a FLAG_SECURE set earlier stays.
 */
fun Activity.setScreenshotProtection(shouldProtect: Boolean?) {
    // Feature flag - only disable screenshots if feature is enabled and flag is true
    if (!FeatureFlags.DisableScreenshotForNotMatchedEnabled.isEnabled()) return
    // Null is treated like false and clears FLAG_SECURE.
    if (shouldProtect == true) {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
