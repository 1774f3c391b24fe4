package launcher

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.aa.swipe.R
import com.aa.swipe.connections.ConnectionsFragment
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.createuser.view.CreateUserActivity
import com.aa.swipe.auth.sms.view.SmsPhoneFragment
import com.aa.swipe.swiper.view.pager.SwiperPager
import com.app.swipe.main.MainActivity
import com.app.swipe.settings.SettingsActivity
import com.aa.swipe.v3.account.presentation.AccountWrapperFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The ways in from the start on a phone of 360 by 740 dp, followed by touch: on each screen every shown control has a
 * size, lies on the screen (or in a list or scroll view that brings it there) and is the view a touch at its centre
 * reaches. Each screen is written to target/launcher/walk/ with every shown view's place and size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, qualifiers = "w360dp-h740dp",
    shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneScreenWalkTest : FreshAppStubTest() {
    private val faults = mutableListOf<String>()

    @Test
    fun `signed out, the sign-in screen's phone button leads to the phone step`() {
        setUpDevice()
        val launcher = Launcher("walk")
        val signIn = launcher.launch()
        look(signIn, "sign-in")

        touch(waitFor(signIn) { signIn.findViewById<View>(R.id.sms_login_button)?.takeIf { it.isShown } })
        val createUser = start(launcher, waitFor(signIn) { shadowOf(signIn).nextStartedActivity }) as CreateUserActivity
        waitFor(createUser) { createUser.step() as? SmsPhoneFragment }
        idle(500)
        look(createUser, "phone-step")

        // The country row's picker box lies under the flag
        touch(createUser.requireViewById(R.id.sms_phone_flag))
        val picker = waitFor(createUser) { createUser.supportFragmentManager.findFragmentByTag("countryCodePicker")?.view?.takeIf { it.isShown } }
        idle(500)
        // The picker lies over the phone step: its own controls
        look(createUser, "country-picker", picker)
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    @Test
    fun `signed in, home's deck, its tabs and the settings take touches`() {
        listOf("Jordan" to 27, "Riley" to 31).forEachIndexed { i, (name, age) ->
            server.addMember("555020${i + 1}", firstName = name, age = age, gender = 2, genderSeeking = 1,
                photoUrls = listOf(server.photoUrl(name.lowercase())), latitude = 40.75 + i * 0.05, longitude = -73.98)
        }
        val home = signInToHome(server, server.addMember("5550200"), Launcher("walk-home"), gpsFix = true)
        waitFor(home) { home.findViewById<SwiperPager>(R.id.swiper_pager)?.takeIf { it.currentUser.value != null } }
        idle(1_000)
        look(home, "deck")

        // The connections item's icon takes a touch itself and routes it to the inbox item, which the nav config
        // doesn't hold: the item is opened by its own click, as the host's tests open it
        navItem(home, R.id.navConnection).performClick()
        waitFor(home) { (home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? ConnectionsFragment)?.view?.takeIf { it.isShown } }
        idle(500)
        look(home, "connections")

        touch(navItem(home, R.id.navProfile))
        val account = waitFor(home) { (home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? AccountWrapperFragment)?.view?.takeIf { it.isShown } }
        idle(500)
        look(home, "account")

        // The account screen's settings icon, the second of the avatar's two action icons
        val icon = waitFor(home) { accountScreenActionIcons(account)?.last() }.boundsInWindow
        touch(home.window.decorView, icon.center.x, icon.center.y)
        val settings = start(Launcher("walk-settings"), waitFor(home) { shadowOf(home).nextStartedActivity }) as SettingsActivity
        idle(500)
        look(settings, "settings")
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    /** The bottom navigation's item that holds [iconId], once shown. */
    private fun navItem(home: MainActivity, iconId: Int): View {
        var item: View = waitFor(home) { home.findViewById<View>(iconId)?.takeIf { it.isShown } }
        while ((item.parent as View).id != R.id.bottom_nav_bar) item = item.parent as View
        return item
    }

    /**
     * Records [activity]'s screen with each shown view's place, and notes each shown control (of [part], the view in front)
     * that a finger can't reach.
     */
    private fun look(activity: Activity, name: String, part: View = activity.window.decorView) {
        val root = activity.window.decorView
        recordScreen(root, "target/launcher/walk", name)
        println("== places on $name (${root.width}x${root.height})")
        printPlaces(root, "")
        val screen = Rect(0, 0, root.width, root.height)
        for (control in allViews(part).filter { it.isShown && it.isClickable && it.isEnabled }) {
            val place = placeOf(control)
            val what = "$name: ${describe(control)} at $place"
            val scrolled = inScrollingParent(control)
            when {
                control.width == 0 || control.height == 0 -> faults += "$what is 0 px"
                !screen.contains(place.centerX(), place.centerY()) -> if (!scrolled) faults += "$what is off the screen"
                !reachedByTouch(root, control, place) -> faults += "$what is not reached by a touch"
            }
            faults.lastOrNull()?.let { if (it.startsWith(what)) println("FAULT $it") }
        }
    }

    /** A finger put down at [place]'s centre presses [control] (or a control inside it); it is lifted with a cancel. */
    private fun reachedByTouch(root: View, control: View, place: Rect): Boolean {
        val time = SystemClock.uptimeMillis()
        val x = place.exactCenterX()
        val y = place.exactCenterY()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // In a scrolling parent (or one that delays its children's press) a press shows after the tap timeout
        ShadowLooper.idleMainLooper(ViewConfiguration.getTapTimeout() + 50L, TimeUnit.MILLISECONDS)
        val pressed = allViews(control).any { it.isPressed }
        root.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0))
        return pressed
    }

    /** A tap at [view]'s centre, given to its window as a finger gives it; the looper then runs what it started. */
    private fun touch(view: View) = placeOf(view).let { touch(view.rootView, it.exactCenterX(), it.exactCenterY()) }

    private fun touch(root: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    private fun placeOf(view: View): Rect {
        val xy = IntArray(2)
        view.getLocationInWindow(xy)
        return Rect(xy[0], xy[1], xy[0] + view.width, xy[1] + view.height)
    }

    private fun inScrollingParent(view: View): Boolean {
        var parent = view.parent as? View
        while (parent != null) {
            if (parent is ScrollView || parent is NestedScrollView || parent is HorizontalScrollView || parent is RecyclerView ||
                parent is AbsListView || parent is ViewPager) return true
            parent = parent.parent as? View
        }
        return false
    }

    private fun describe(view: View): String {
        val id = if (view.id != View.NO_ID) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        return "${view.javaClass.simpleName}$id$text"
    }

    private fun printPlaces(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val place = placeOf(view)
        println("$indent${describe(view)} [${place.left},${place.top} ${view.width}x${view.height}]")
        if (view is ViewGroup) for (i in 0 until view.childCount) printPlaces(view.getChildAt(i), "$indent  ")
    }
}
