package launcher

import android.Manifest
import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.swly.SeeWhoLikedYouFragment
import com.aa.swipe.swly.obfuscation.ObfuscatedTextView
import com.app.swipe.main.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.app.AppBackendConfig
import stubs.app.AppStubServer

/**
 * See who liked you from the signed-in home: the likes item (shown while the server's configuration turns the feature
 * on) shows the likes tab (SeeWhoLikedYouFragment) with the members whose likes wait for the member's answer, from the
 * stub. The member here pays for nothing (billing answers unpaid), so the names on the cards are blurred.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LikesTabTest {
    companion object {
        private lateinit var server: AppStubServer

        // The host keeps the JVM when a thread the app lets fail ends (see AppLauncherTest)
        private val hostHandler = Thread.UncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = AppStubServer().start()
            // The server turns see who liked you on (monetization:SeeWhoLikedYou:Enabled)
            server.featureConfig["monetization:SeeWhoLikedYou:Enabled"] = true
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

    @After
    fun restoreProcessHooks() {
        Thread.setDefaultUncaughtExceptionHandler(hostHandler)
        RxJavaPlugins.reset()
    }

    @Test
    fun `the likes tab lists the members who liked an unpaid member, their names blurred, and a card opens the member's profile`() {
        val member = server.addMember("5550300")
        val sam = server.addMember("5550301", firstName = "Sam", gender = 2, genderSeeking = 1, photoUrls = listOf(server.photoUrl("sam")))
        val robin = server.addMember("5550302", firstName = "Robin", gender = 2, genderSeeking = 1, photoUrls = listOf(server.photoUrl("robin")))
        val kim = server.addMember("5550303", firstName = "Kim", gender = 2, genderSeeking = 1)
        server.decide(sam, member, "like")
        server.decide(robin, member, "superlike")
        // The member has answered Kim's like already: no longer waiting
        server.decide(kim, member, "like")
        server.decide(member, kim, "dislike")
        val home = signIn(member)

        val tab = openLikes(home)
        val names = await {
            names(tab.view!!.findViewById<RecyclerView>(R.id.users_list)!!).takeIf { it.size == 2 }
        }
        assertNotNull("the likes are not listed", names)
        assertEquals(setOf("Sam,", "Robin,"), names!!.map { it.text.toString() }.toSet())
        assertTrue("an unpaid member reads the names", names.all { it.paint.maskFilter != null })
        record(home, "likes")

        // A card opens the member's profile (SingleUserActivity, by their id), loaded from the stub
        var card: View = names.first { it.text.toString() == "Sam," }
        while (card.parent !== tab.view!!.findViewById<RecyclerView>(R.id.users_list)) card = card.parent as View
        card.performClick()
        val intent = await { shadowOf(home).nextStartedActivity }
        assertEquals(SingleUserActivity::class.java.name, intent?.component?.className)
        val profile = Robolectric.buildActivity(SingleUserActivity::class.java, intent).setup().get()
        val name = await { profile.findViewById<TextView>(R.id.name_age)?.takeIf { it.isShown } }
        assertEquals("Sam, 29", name?.text?.toString())
        record(profile, "profile")
    }

    /** Home's likes item (the nav bar's view holding navSwly) shows the likes tab. */
    private fun openLikes(home: MainActivity): SeeWhoLikedYouFragment {
        val icon = await { home.findViewById<View>(R.id.navSwly)?.takeIf { it.isShown } }
        assertNotNull("no likes item in home's navigation", icon)
        var item: View = icon!!
        while ((item.parent as View).id != R.id.bottom_nav_bar) item = item.parent as View
        item.performClick()
        val tab = await {
            (home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? SeeWhoLikedYouFragment)?.takeIf { it.view?.isShown == true }
        }
        assertNotNull("the likes tab is not shown", tab)
        return tab!!
    }

    /** The name views of the cards the list shows. */
    private fun names(list: RecyclerView): List<ObfuscatedTextView> = (0 until list.childCount)
        .mapNotNull { list.getChildAt(it).findViewById<ObfuscatedTextView>(R.id.obfuscated_name)?.takeIf { name -> name.isShown } }

    private fun record(activity: Activity, name: String) =
        recordScreen(activity.window.decorView.rootView, "target/launcher/likes", name)

    /** A member signed in on the app stub (as AppLauncherTest signs one in): home. */
    private fun signIn(member: String): MainActivity {
        val token = server.signIn(member)
        runBlocking { sessionManager().login(member, token) }
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return Launcher("likes-$member").launch() as MainActivity
    }

    private fun sessionManager(): SessionManager {
        val component = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent()
        return component.javaClass.getDeclaredMethod("sessionManager").apply { isAccessible = true }.invoke(component) as SessionManager
    }
}

/** Runs the main looper (the app's work runs on its own threads too) until [find] gives a value. */
private fun <T> await(timeoutMs: Long = 30_000, find: () -> T?): T? {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        find()?.let { return it }
        Thread.sleep(50)
    }
    ShadowLooper.idleMainLooper()
    return find()
}
