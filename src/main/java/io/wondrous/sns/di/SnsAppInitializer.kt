/*
 * Singleton holder that keeps the application, a lazily resolved set of activity lifecycle
 * callbacks, and a one-shot initialization flag together for later use.
 */
package io.wondrous.sns.di

import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

// Simple utility class to hold onto injected dependencies
@Singleton
class SnsAppInitializer @Inject constructor(
    application: Application,
    callbacks: Provider<Set<@JvmSuppressWildcards ActivityLifecycleCallbacks>>
) {
    val application = application
    /**
     * A Provider, so the callback set is only built when get() is called, not at injection time.
     */
    val callbacks = callbacks
    /**
     * Starts false; compareAndSet(false, true) lets exactly one caller claim the initialization
     * step.
     */
    val initialized = AtomicBoolean(false)
}
