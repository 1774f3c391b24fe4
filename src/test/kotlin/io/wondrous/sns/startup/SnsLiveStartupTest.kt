package io.wondrous.sns.startup

import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import io.wondrous.sns.overlays.OverlayServiceCoordinator
import io.wondrous.sns.services.ServiceLocatorApplication
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The live module's start through androidx.startup (the manifest's provider): its services registered in the app's locator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SnsLiveStartupTest.LocatorApp::class)
class SnsLiveStartupTest {

    class LocatorApp : ServiceLocatorApplication()

    @Test
    fun theOverlayCoordinatorIsRegisteredWhenTheAppStarts() {
        val app = ApplicationProvider.getApplicationContext<LocatorApp>()
        // the system creates the manifest's providers at start; Robolectric leaves that to the test
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.aa.swipe.androidx-startup")
        assertNotNull(app.snsLocator[OverlayServiceCoordinator::class.java])
    }
}
