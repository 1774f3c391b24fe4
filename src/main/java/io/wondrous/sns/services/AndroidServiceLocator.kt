@file:JvmName("AndroidServiceLocator")

package io.wondrous.sns.services

import android.content.Context

/**
 * Gets the current [SnsServiceLocator].
 *
 * The locator is looked up with [Context.getSystemService] first, then from the Application class
 * if it is an instance of [SnsServiceLocator.Provider].
 */
@JvmName("from")
public fun Context.snsLocator(): SnsServiceLocator? =
    getSystemService(SnsServiceLocator.LOCATOR_SERVICE).castOrNull<SnsServiceLocator>()
        ?: (applicationContext as? SnsServiceLocator.Provider)?.snsLocator

/**
 * Throws IllegalArgumentException naming this context when neither the system service nor the
 * Application supplies a locator.
 */
public fun Context.requireSnsLocator(): SnsServiceLocator = requireNotNull(snsLocator()) {
    "Required SnsServiceLocator could not be found in $this. " +
        "Implement SnsServiceLocator.Provider in your Application class, or " +
        "intercept getSystemService(SnsServiceLocator.LOCATOR_SERVICE)."
}
