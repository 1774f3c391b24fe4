/*
 * Supplies swipe-related dependencies. The three nullable providers return null, so those services
 * are absent here. Maintenance mode and the streamer repo get their default implementations, and
 * each call builds a new instance.
 */
package com.aa.swipe.core

import com.aa.swipe.connections.ConnectionsCarousel
import com.app.swipe.settings.SwipeSettingsMarkerTwo
import com.aa.swipe.swipe.DefaultLiveMaintenanceMode
import com.aa.swipe.swipe.DefaultLiveStreamerRepo
import com.aa.swipe.swipe.LiveMaintenanceMode
import com.aa.swipe.swipe.LiveStreamerRepo
import com.aa.swipe.swipe.SwipeManager

class SwipeServiceModule {
    fun provideNullableSwipeService(): SwipeManager? {
        return null
    }

    fun provideNullableConnectionsService(): ConnectionsCarousel? {
        return null
    }

    fun provideSwipeService(): LiveMaintenanceMode {
        return DefaultLiveMaintenanceMode()
    }

    fun provideSwipeHandler(): LiveStreamerRepo {
        return DefaultLiveStreamerRepo()
    }

    fun provideNullableSettingsService(): SwipeSettingsMarkerTwo? {
        return null
    }
}
