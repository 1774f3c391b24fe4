package io.wondrous.sns.services

import android.app.Application

/**
 * Application class that provides a lazily created [SnsServiceLocator].
 *
 * ```xml
 * <application android:name=".ServiceLocatorApplication" ... />
 * ```
 *
 * ...or implement [SnsServiceLocator.Provider] in any custom Application class.
 */
public open class ServiceLocatorApplication : Application(), SnsServiceLocator.Provider {
    /**
     * The locator is built on first access rather than at startup, so it is only created when
     * something asks for one.
     */
    private val locator = lazy { SnsServiceLocator() }
    override val snsLocator: SnsServiceLocator get() = locator.value
}
