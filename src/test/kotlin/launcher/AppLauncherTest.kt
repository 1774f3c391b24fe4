package launcher

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.api.ApiKeyManager
import com.aa.swipe.auth.view.SignInActivity
import com.app.swipe.main.MainActivity
import com.aa.swipe.core.BlkApplication
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.app.AppBackendConfig
import stubs.app.AppStubServer

/** The app's two starts, from its launcher against the stub backend: signed out, and with a member signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncherTest {
    companion object {
        private lateinit var server: AppStubServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = AppStubServer().start()
            System.setProperty(AppBackendConfig.PROPERTY, server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            server.stop()
            System.clearProperty(AppBackendConfig.PROPERTY)
        }
    }

    /** The start installs process-wide hooks (Crashlytics' uncaught handler, RxJava's error handler); the JVM's defaults come back. */
    @After
    fun restoreProcessHooks() {
        Thread.setDefaultUncaughtExceptionHandler(null)
        RxJavaPlugins.reset()
    }

    @Test
    fun `signed out, the start opens the sign-in screen`() {
        val next = Launcher("signed-out").route()

        assertEquals(SignInActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun `with a member signed in, the start opens the home screen`() {
        val token = server.signIn(server.addMember("5550100"))
        ApiKeyManager(ApplicationProvider.getApplicationContext()).setApiKey(token)
        // A set-up device has given the app its location (OnboardingValidator asks LocationHelper.shouldRequestLocation)
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        val next = Launcher("signed-in").route()

        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }
}
