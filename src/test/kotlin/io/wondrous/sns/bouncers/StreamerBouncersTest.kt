package io.wondrous.sns.bouncers

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import launcher.ShadowAdvertisingIdClient
import launcher.ShadowProviderInstaller
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.SnsSocialTest
import io.wondrous.sns.data.config.ToolsMenuItemType
import io.wondrous.sns.toolsmenu.ToolsMenuDialogFragment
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
 * (The tools menu's host is SnsSocialTest's.)
 * The streamer's bouncers: the streamer tools menu's bouncers item opens the bouncers screen, which lists the
 * bouncers the stub holds for the streamer; one picked and removed from the action mode and its confirmation leaves
 * the stub's list and the screen's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreamerBouncersTest {

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theStreamerRemovesABouncerFromTheBouncersScreen() {
        backend.addMember("meetme:user:1", "Me")
        backend.addMember("meetme:user:2", "Ann")
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        live.start()
        // the streamer names Ann a bouncer (BouncerRepository.addBouncer)
        app.provideSnsLive().dataComponent.bouncer().addBouncer("meetme:user:2", null).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf("meetme:user:2"), backend.parseFunctions.bouncersOf("meetme:user:1"))

        // the tools menu's bouncers item starts the bouncers screen
        val host = Robolectric.buildActivity(SnsSocialTest.Host::class.java).setup().get()
        ToolsMenuDialogFragment.create(items = listOf(ToolsMenuItemType.BOUNCERS)).show(host.supportFragmentManager, "tools")
        val menu = settleOn { (host.supportFragmentManager.findFragmentByTag("tools") as ToolsMenuDialogFragment).view
            ?.findViewById<RecyclerView>(R.id.sns_tools_menu_items)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // the sheet's content (the sheet itself rests below the window until shown)
        val sheet = menu.parent as View
        sheet.apply { measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)); layout(0, 0, 320, 200) }
        recordScreen(sheet, "target/live-bouncers", "tools-menu")
        menu.getChildAt(0).performClick()
        val intent = settleOn { shadowOf(host).nextStartedActivity }
        val screen = Robolectric.buildActivity(BouncersActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.sns_users_list_recycler_view)!!
        settleOn { list.takeIf { shownTexts(it).isNotEmpty() } }
        record(screen, "bouncers")
        assertEquals("Ann", shownTexts(list).first())

        // picked (long press), removed from the action mode, confirmed in its dialog
        list.getChildAt(0).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        settleOn { screen.window.decorView.findAll(ActionMenuItemView::class.java).firstOrNull { it.itemData.itemId == R.id.menu_remove } }.performClick()
        // (the app's overlay services keep fragments of their own on the screen)
        val dialog = settleOn { screen.supportFragmentManager.fragments.filterIsInstance<BouncersFragment>().first().childFragmentManager.findFragmentByTag("usersList:action")?.view }
        recordScreen(dialog.rootView, "target/live-bouncers", "remove")
        // the question names the picked bouncer; the button says what it does
        assertEquals(screen.getString(R.string.sns_remove_bouncer_dialog_message_one, "Ann"), dialog.findViewById<TextView>(R.id.sns_modal_dialog_message)!!.text.toString())
        assertEquals(screen.getString(R.string.sns_manage_bouncers_dialog_remove), dialog.findViewById<TextView>(R.id.sns_modal_dialog_positive_btn)!!.text.toString())
        dialog.findViewById<View>(R.id.sns_modal_dialog_positive_btn)!!.performClick()
        settleOn { backend.parseFunctions.bouncersOf("meetme:user:1").isEmpty().takeIf { it } }
        settleOn { list.takeIf { shownTexts(it).isEmpty() } }
        record(screen, "removed")
        assertEquals(emptyList<String>(), backend.parseFunctions.bouncersOf("meetme:user:1"))
    }

    private fun <T : View> View.findAll(type: Class<T>): List<T> = when {
        type.isInstance(this) -> listOf(type.cast(this))
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findAll(type) }
        else -> emptyList()
    }

    private fun record(activity: Activity, name: String) = recordLaidOut(activity, "target/live-bouncers", name)
}
