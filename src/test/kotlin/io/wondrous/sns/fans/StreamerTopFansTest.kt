package io.wondrous.sns.fans

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.wondrous.sns.LiveBroadcastFragment
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.SnsSocialTest
import io.wondrous.sns.broadcast.GoLiveTest
import io.wondrous.sns.broadcast.end.viewer.BroadcastEndViewerFragment
import io.wondrous.sns.broadcast.end.viewer.dialog.BroadcastEndViewerAllViewersDialog
import io.wondrous.sns.data.config.ToolsMenuItemType
import io.wondrous.sns.miniprofile.MiniProfileDialogFragment
import io.wondrous.sns.toolsmenu.ToolsMenuDialogFragment
import io.wondrous.sns.ui.BroadcastFansFragment
import io.wondrous.sns.ui.FansFragment
import io.wondrous.sns.ui.UiTarget
import io.wondrous.sns.ui.views.SnsStreamStatsView
import io.wondrous.sns.util.ThemeUtils
import io.wondrous.sns.util.navigation.SnsNavigationController
import launcher.recordScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import io.wondrous.sns.recordLaidOut
import io.wondrous.sns.settleOn
import io.wondrous.sns.shownTexts

/**
 * (The application is SnsSocialTest's.)
 * The streamer's top fans: viewers' gifts in the streamer's broadcast make them fans (the stub keeps each gift); the
 * tools menu's top gifters row (the three top fans) opens the top fans dialog, whose header shows the diamonds the
 * streamer received this week and ever, and whose tabs list the fans by the diamonds they gave; a fan's row opens
 * the fan's mini profile; the tools menu's stats row shows the streamer's followers and diamonds. A viewer whose
 * broadcast ended sees its top gifters on the end screen; their "see all" opens the top fans of the broadcast, which
 * list its gifters by the diamonds they gave in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreamerTopFansTest {

    /** A screen of the app's (light, as the app's are; themed as SnsActivity themes the module's), where the tools menu opens as a sheet. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            ThemeUtils.applyTheme(this)
            super.onCreate(savedInstanceState)
        }
    }

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theToolsMenuOpensTheTopFansWithTheDiamondsEachViewerGave() {
        backend.config.set("economy.enabled", true)
        backend.config.set("economy.gifts.enabled", true)
        backend.config.set("leaderboard.enabledInStream", true)
        // the host app shows no live member's profile: a fan's row opens the module's mini profile
        backend.config.set("crossNetworkCompatibility.shouldHostAppDisplayProfile", listOf("none"))
        listOf("meetme:user:2" to "Ann", "meetme:user:3" to "Bob", "meetme:user:4" to "Cid").forEach { (id, name) -> backend.addMember(id, name) }
        backend.addGift("rose", 60, "Rose")
        backend.addGift("heart", 100, "Heart")
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        live.start()
        // the streamer's broadcast: Ann sends two roses, Bob a heart, Cid a rose
        val broadcast = backend.broadcasts.start("meetme:user:1")
        listOf("meetme:user:2" to "rose", "meetme:user:2" to "rose", "meetme:user:3" to "heart", "meetme:user:4" to "rose")
            .forEach { (fan, gift) -> backend.sendGift(fan, broadcast, gift) }
        assertEquals(listOf("meetme:user:2" to 120L, "meetme:user:3" to 100L, "meetme:user:4" to 60L), backend.fans.fansOf("meetme:user:1", "WEEK"))

        // the tools menu's top gifters row opens the top fans dialog
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        ToolsMenuDialogFragment.create(items = listOf(ToolsMenuItemType.TOP_GIFTERS)).show(host.supportFragmentManager, "tools")
        val menu = settleOn { (host.supportFragmentManager.findFragmentByTag("tools") as ToolsMenuDialogFragment).view
            ?.findViewById<RecyclerView>(R.id.sns_tools_menu_items)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        (menu.parent as View).apply { measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)); layout(0, 0, 720, 300) }
        recordScreen(menu.parent as View, "target/live-fans", "tools-menu")
        menu.getChildAt(0).performClick()
        val dialog = settleOn { host.supportFragmentManager.findFragmentByTag("tools")!!.childFragmentManager.findFragmentByTag(UiTarget::class.java.simpleName) as UiTarget? }
        val root = { dialog.requireDialog().window!!.decorView }

        // the all-time tab is picked; the header shows the diamonds received this week and ever
        val tab = settleOn { dialog.childFragmentManager.fragments.filterIsInstance<FansFragment>().firstOrNull { it.period == "ALL" && it.isResumed } }
        val list = tab.requireView().findViewById<RecyclerView>(android.R.id.list)!!
        settleOn { list.takeIf { it.childCount == 3 } }
        val header = root().findViewById<ViewGroup>(android.R.id.tabs)!!
        settleOn { stats(header).takeIf { it == listOf("280" to "This week", "280" to "All time") } }
        record(root(), "top-fans")
        assertEquals(listOf(listOf("Ann", "120"), listOf("Bob", "100"), listOf("Cid", "60")), (0 until 3).map { shownTexts(list.getChildAt(it)) })

        // Bob's row opens Bob's mini profile
        list.getChildAt(1).performClick()
        val profile = settleOn { tab.childFragmentManager.fragments.filterIsInstance<MiniProfileDialogFragment>().firstOrNull() }
        val sheet = settleOn { profile.dialog?.window?.decorView?.takeIf { "Bob" in shownTexts(it) } }
        record(sheet, "mini-profile")
    }

    @Test
    fun theToolsMenuStatsShowTheStreamersFansAndDiamonds() {
        // the stub's counters give one follower to whom the signed-in member follows: here the streamer themselves
        backend.follow("meetme:user:1")
        backend.grantCoins(250)
        live.start()

        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        ToolsMenuDialogFragment.create(items = listOf(ToolsMenuItemType.STREAMER_STATS)).show(host.supportFragmentManager, "tools")
        val menu = settleOn { (host.supportFragmentManager.findFragmentByTag("tools") as ToolsMenuDialogFragment).view
            ?.findViewById<RecyclerView>(R.id.sns_tools_menu_items)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        (menu.parent as View).apply { measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)); layout(0, 0, 720, 300) }
        recordScreen(menu.parent as View, "target/live-fans", "tools-menu-stats")
        assertEquals(listOf("1" to host.resources.getQuantityString(R.plurals.sns_live_tools_menu_fans_label, 1),
            "250" to host.resources.getQuantityString(R.plurals.sns_streamer_profile_diamonds, 250)), stats(menu.getChildAt(0)))
    }

    @Test
    fun theViewersEndScreenOpensTheBroadcastsFansByTheDiamondsGivenInIt() {
        backend.config.set("economy.enabled", true)
        backend.config.set("economy.gifts.enabled", true)
        listOf("meetme:user:2" to "Ann", "meetme:user:3" to "Bob", "meetme:user:4" to "Cid", "meetme:user:5" to "Dan").forEach { (id, name) -> backend.addMember(id, name) }
        backend.addGift("rose", 60, "Rose")
        backend.addGift("heart", 100, "Heart")
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = live.start()
        // Bob gave Ann a heart in her earlier broadcast; in the one the viewer watches Cid sends two roses, Dan a heart, Bob a rose
        val earlier = backend.broadcasts.start("meetme:user:2")
        backend.sendGift("meetme:user:3", earlier, "heart")
        backend.broadcasts.end(earlier)
        val watched = backend.broadcasts.start("meetme:user:2")
        listOf("meetme:user:4" to "rose", "meetme:user:4" to "rose", "meetme:user:5" to "heart", "meetme:user:3" to "rose")
            .forEach { (fan, gift) -> backend.sendGift(fan, watched, gift) }
        assertEquals(listOf("meetme:user:4" to 120L, "meetme:user:5" to 100L, "meetme:user:3" to 60L), backend.fans.giftersOf(watched))

        // the module's navigation opens the broadcast; Ann ends it and the viewer's end screen shows its top gifters
        val from = Robolectric.buildActivity(GoLiveTest.Host::class.java).get()
        SnsNavigationController({ from }, provider.getAppSpecifics()).navigateToBroadcast(watched, "trending", null, null)
        val screen = Robolectric.buildActivity(GoLiveTest.Host::class.java, shadowOf(from).nextStartedActivity.setClass(app, GoLiveTest.Host::class.java)).setup().get()
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast") as LiveBroadcastFragment
        settleOn { broadcast.helper.getViewer() }
        backend.broadcasts.end(watched)
        val end = settleOn { broadcast.childFragmentManager.findFragmentByTag("sns.broadcast.viewerEnd") as BroadcastEndViewerFragment? }
        val seeAll = settleOn { end.view?.findViewById<View>(R.id.see_all)?.takeIf { it.isShown } }
        record(screen.window.decorView, "viewer-end")

        // its "see all" opens the broadcast's fans: the gifters by the diamonds they gave in this broadcast
        seeAll.performClick()
        val sheet = settleOn { broadcast.childFragmentManager.findFragmentByTag(BroadcastEndViewerAllViewersDialog::class.java.simpleName) as BroadcastEndViewerAllViewersDialog? }
        val tab = settleOn { sheet.childFragmentManager.findFragmentByTag("fragments:all_viewers")?.childFragmentManager?.fragments?.filterIsInstance<BroadcastFansFragment>()?.firstOrNull { it.isResumed } }
        val list = tab.requireView().findViewById<RecyclerView>(android.R.id.list)!!
        settleOn { list.takeIf { it.childCount == 3 } }
        record(sheet.requireDialog().window!!.decorView, "broadcast-fans")
        assertEquals(listOf(listOf("Cid", "120"), listOf("Dan", "100"), listOf("Bob", "60")), (0 until 3).map { shownTexts(list.getChildAt(it)) })
    }

    private fun stats(header: View): List<Pair<String, String>> = when (header) {
        is SnsStreamStatsView -> listOf(header.countView.text.toString() to header.labelView.text.toString())
        is ViewGroup -> (0 until header.childCount).flatMap { stats(header.getChildAt(it)) }
        else -> emptyList()
    }

    private fun record(root: View, name: String) = recordLaidOut(root, "target/live-fans", name, 720, 1280)
}
