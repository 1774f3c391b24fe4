package launcher

import android.view.View
import android.widget.TextView
import com.aa.swipe.R
import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.connections.ConnectionsFragment
import com.app.swipe.main.MainActivity
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.swiper.view.pager.SwiperPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The app's two starts, from its launcher against the stub backend: signed out, and with a member signed in; home's tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncherTest : AppStubTest() {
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
        logIn(server, member)
        grantLocationPermission()
        setRecentGpsFix()

        val first = Launcher("signed-in").launch()

        assertEquals(MainActivity::class.java, first.javaClass)
        // The swiper's deck shows the first member the stub deals
        val deck = first.requireViewById<SwiperPager>(R.id.swiper_pager)
        assertEquals("Jordan", deck.currentUser.value?.name)
        assertEquals("Jordan, 27", first.requireViewById<TextView>(R.id.name_age).text.toString())
    }

    @Test
    fun `home's profile tab keeps the bottom navigation, which opens the other tabs`() {
        val home = signInToHome(server, server.addMember("5550110"), Launcher("tabs"))

        openAccountScreen(home)
        assertTrue("the bottom navigation is hidden", home.requireViewById<View>(R.id.bottom_nav_bar).isShown)
        recordActivityScreen(home, "tabs", "account")
        openHomeTab<ConnectionsFragment>(home, R.id.navConnection, "connections", "connections tab")
        recordActivityScreen(home, "tabs", "connections")
    }

    /** The app's SessionManager, the singleton its component holds (the component's binding method, as Hilt's would be). */}
