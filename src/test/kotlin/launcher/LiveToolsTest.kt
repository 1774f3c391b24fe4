package launcher

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.app.swipe.main.MainActivity
import com.google.android.material.textfield.TextInputLayout
import io.wondrous.sns.livetools.adapter.LiveToolsMenuListAdapter
import io.wondrous.sns.livetools.details.ProfileEditMyDetailsActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.live.LiveStubServer

/**
 * The live tab's tools button: with the server's sortable tools menu, its "edit my details" opens the live profile edit,
 * whose saved name reaches the live stub; without it, the streamer tools sheet's "My dates" lists the member's dates
 * (LiveToolsDatesTest: a class, so a JVM, of its own, as the app's startup initializers run once in a process).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveToolsTest : LiveToolsHost() {

    @Test
    fun `the tools menu's edit my details opens the live profile edit, whose saved name reaches the stub`() {
        live.config.set("live.sortableToolsMenu.enabled", true)
        live.config.set("live.sortableToolsMenu.toolsMenuSort", listOf("editMyDetails"))
        live.config.set("live.editMyDetails.order", listOf("editProfileFirstName"))
        live.config.set("live.editMyDetails.triggers.editProfileFirstName", mapOf("enabled" to true, "order" to listOf("firstName")))
        live.config.set("live.dataCollection.modules.firstName", mapOf("type" to "profileFirstName"))
        val (launcher, home, feed) = tools("5550110")

        val menu = await { feed.childFragmentManager.findFragmentByTag("ToolsMenuDialogFragment")?.view
            ?.findViewById<RecyclerView>(R.id.sns_tools_menu_items)?.takeIf { it.childCount > 0 } }!!
        menu.getChildAt(0).performClick()
        val details = start(launcher, await { shadowOf(home).nextStartedActivity }!!)
        assertEquals(ProfileEditMyDetailsActivity::class.java, details.javaClass)
        val rows = await { details.findViewById<RecyclerView>(R.id.sns_profile_edit_my_details_recycler)?.takeIf { it.childCount == 1 } }!!
        launcher.record(details)

        // the name row's roadblock confirms a new first name
        rows.getChildAt(0).performClick()
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.sns_roadblock_text_input) != null } }!!
        dialog.findViewById<TextInputLayout>(R.id.sns_roadblock_text_input)!!.editText!!.setText("Anna")
        ShadowLooper.idleMainLooper()
        dialog.findViewById<View>(R.id.sns_roadblock_nav_next)!!.performClick()
        assertEquals("Anna", await { live.profileField("me", "firstName")?.takeIf { it == "Anna" } })
    }

}

@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveToolsDatesTest : LiveToolsHost() {
    @Test
    fun `the streamer tools' my dates lists the member's dates`() {
        live.config.set("live.nextDate.enabled", true)
        live.addMember("meetme:user:2", "Ann")
        live.nextDate.date("meetme:user:2", "meetme:user:1")
        val (launcher, _, feed) = tools("5550111")

        val sheet = await { feed.childFragmentManager.findFragmentByTag("LiveToolsDialogFragment")?.view
            ?.findViewById<RecyclerView>(R.id.sns_menu_items_list) }!!
        val adapter = sheet.adapter as LiveToolsMenuListAdapter
        val myDates = await { (0 until adapter.itemCount).firstOrNull { adapter.getItem(it).menuItem.itemId == R.id.sns_menu_my_dates } }!!
        sheet.scrollToPosition(myDates)
        await { sheet.layoutManager!!.findViewByPosition(myDates) }!!.performClick()
        val list = await { feed.childFragmentManager.findFragmentByTag("DatesFragment")?.view
            ?.findViewById<RecyclerView>(R.id.sns_next_date_dates_recycler_view)?.takeIf { it.childCount > 0 } }!!
        recordScreen(list.rootView, "target/launcher", "live-tools-my-dates")
        assertEquals("Ann", list.getChildAt(0).findViewById<TextView>(R.id.sns_next_date_user_name)!!.text.toString())
    }
}

/** The live stub beside the class's app stub, and home's live tab with its tools button tapped. */
abstract class LiveToolsHost : AppStubTest() {
    companion object {
        lateinit var live: LiveStubServer

        @BeforeClass
        @JvmStatic
        fun startLiveBackend() {
            live = startLiveStub(server)
        }

        @AfterClass
        @JvmStatic
        fun stopLiveBackend() = stopLiveStub(live)
    }

    /** A member signed in with live streaming on and its terms accepted, on home's live tab: the feed's tools button tapped. */
    fun tools(phone: String): Triple<Launcher, MainActivity, Fragment> {
        val member = server.addMember(phone)
        setLiveStreaming(server)
        logIn(server, member)
        grantLocationPermission()
        runBlocking { liveEntryPoint().configRepository().setTOSAllowed() }
        val launcher = Launcher("live-tools-$phone")
        val home = launcher.launch() as MainActivity
        await { home.findViewById<View>(R.id.navLive)?.takeIf { it.isShown } }!!.let { (it.parent as View).performClick() }
        // the button takes taps once the live config has loaded
        val button = await { home.findViewById<View>(R.id.sns_live_feed_tools)?.takeIf { it.isShown && it.hasOnClickListeners() } }!!
        launcher.record(home)
        button.performClick()
        return Triple(launcher, home, FragmentManager.findFragment(button))
    }
}
