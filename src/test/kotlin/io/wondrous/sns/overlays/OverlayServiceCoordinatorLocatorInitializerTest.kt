package io.wondrous.sns.overlays

import android.app.Application
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import io.wondrous.sns.services.SnsServiceLocator
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The live module's start: App Startup runs the initializer, which puts the coordinator into the app's locator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OverlayServiceCoordinatorLocatorInitializerTest.LiveApp::class)
class OverlayServiceCoordinatorLocatorInitializerTest {

    class LiveApp : Application(), SnsServiceLocator.Provider {
        override val snsLocator = SnsServiceLocator()
    }

    @Test
    fun registersTheCoordinatorInTheAppsLocator() {
        val app = ApplicationProvider.getApplicationContext<LiveApp>()

        AppInitializer.getInstance(app).initializeComponent(OverlayServiceCoordinatorLocatorInitializer::class.java)

        assertNotNull(app.snsLocator[OverlayServiceCoordinator::class.java])
    }
}
