package io.wondrous.sns.overlays

import android.app.Application

/**
 * Holds the application; the initializer puts one instance into the service locator.
 */
class OverlayServiceCoordinator(private val application: Application)
