/*
 * Startup initializer, with no prerequisite initializers, that puts an OverlayServiceCoordinator
 * bound to the application into the service locator.
 */
package io.wondrous.sns.overlays

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.startup.Initializer

import io.wondrous.sns.services.snsLocator

import kotlin.Unit

internal class OverlayServiceCoordinatorLocatorInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        // The application is needed because the coordinator registers activity lifecycle callbacks
        // on it.
        val application = context.applicationContext as Application
        // Without a locator, nothing is registered and only a warning is logged.
        context.snsLocator()
                ?.also { locator ->
                    locator.register(
                            OverlayServiceCoordinator::class.java,
                            OverlayServiceCoordinator(application)
                    )
                }
                ?: Log.w(
                        "SnsLive",
                        "SnsServiceLocator is not found. Not registering OverlayServiceCoordinator."
                )
    }

}
