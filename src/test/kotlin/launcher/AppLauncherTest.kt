package launcher

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.auth.view.SignInActivity
import com.app.swipe.main.MainActivity
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.swiper.view.pager.SwiperPager
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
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

        /**
         * The host's default handler for a thread the app lets fail: it reports the failure and keeps the JVM.
         * Crashlytics hands every uncaught exception on to the default handler it found at start, and ends the
         * process itself when there is none. (Under Robolectric, Firebase's session service binds with no binder
         * and its background thread fails.)
         */
        private val hostHandler = Thread.UncaughtExceptionHandler { thread, e ->
            System.err.println("uncaught in ${thread.name}: $e")
        }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = AppStubServer().start()
            System.setProperty(AppBackendConfig.PROPERTY, server.baseUrl)
            Thread.setDefaultUncaughtExceptionHandler(hostHandler)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            server.stop()
            System.clearProperty(AppBackendConfig.PROPERTY)
            Thread.setDefaultUncaughtExceptionHandler(null)
        }
    }

    /** The start installs process-wide hooks (Crashlytics' uncaught handler, RxJava's error handler); the host's come back. */
    @After
    fun restoreProcessHooks() {
        Thread.setDefaultUncaughtExceptionHandler(hostHandler)
        RxJavaPlugins.reset()
    }

    @Test
    fun `signed out, the start ends on the sign-in screen`() {
        val first = Launcher("signed-out").launch()

        assertEquals(SignInActivity::class.java, first.javaClass)
    }

    @Test
    fun `with a member signed in, the start opens the home screen`() {
        val member = server.addMember("5550100")
        // Others for the swiper's deck: profiles with photos on the stub, a few miles from the member
        listOf("Jordan" to 27, "Riley" to 31, "Casey" to 25).forEachIndexed { i, (name, age) ->
            server.addMember("555010${i + 1}", firstName = name, age = age, gender = 2, genderSeeking = 1,
                photoUrls = listOf(server.photoUrl(name.lowercase())), latitude = 40.75 + i * 0.05, longitude = -73.98)
        }
        val token = server.signIn(member)
        // The app's sign-in (SmsAuthViewModel, GoogleAuthViewModel) keeps the member's session in SessionManager,
        // whose state the signed-in screens follow (BaseSwipeActivity goes back to sign-in on an empty one)
        runBlocking { sessionManager().login(member, token) }
        // A set-up device has given the app its location (OnboardingValidator asks LocationHelper.shouldRequestLocation)
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // ... and its GPS has a recent fix, where the member is
        val locationManager = ApplicationProvider.getApplicationContext<Application>().getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 40.7128; longitude = -74.0060; accuracy = 10f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })

        val first = Launcher("signed-in").launch()

        assertEquals(MainActivity::class.java, first.javaClass)
        // The swiper's deck shows the first member the stub deals
        val deck = first.requireViewById<SwiperPager>(R.id.swiper_pager)
        assertEquals("Jordan", deck.currentUser.value?.name)
        assertEquals("Jordan, 27", first.requireViewById<TextView>(R.id.name_age).text.toString())
    }

    /** The app's SessionManager, the singleton its component holds (the component's binding method, as Hilt's would be). */
    private fun sessionManager(): SessionManager {
        val component = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent()
        val binding = component.javaClass.getDeclaredMethod("sessionManager").apply { isAccessible = true }
        return binding.invoke(component) as SessionManager
    }
}
