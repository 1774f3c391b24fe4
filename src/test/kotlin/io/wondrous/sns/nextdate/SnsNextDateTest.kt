package io.wondrous.sns.nextdate

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.wondrous.sns.LiveBroadcastFragment
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.fragment.SnsModalDialogFragment
import io.wondrous.sns.nextdate.dateshistory.DatesFragment
import io.wondrous.sns.nextdate.streamer.StreamerNextDateInfoDialog
import io.wondrous.sns.nextguest.navigation.NextGuestNavigationFragment
import io.wondrous.sns.ui.MyDatesBottomSheetFragment
import io.wondrous.sns.ui.views.SnsStreamerMenuView
import io.wondrous.sns.ui.views.menu.SnsOverflowPopupMenu
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import io.wondrous.sns.await
import io.wondrous.sns.recordLaidOut
import io.wondrous.sns.goLive
import io.wondrous.sns.broadcast.GoLiveTest

/**
 * The next-date game from the streamer's live screen: the streamer (gone live from the module's start screen) starts a
 * next-date game from the streaming screen's menu, through its info dialog, and the menu shows it on; a viewer joins its queue, the screen's next-contestant action brings the viewer on and
 * its accept-date action records the pick on the stub; the streamer's "My dates" (as the tools menu shows it) lists the date.
 * Next guest beside the same screen: its intro dialog's button starts the game, the next-contestant action brings the
 * queued viewer on as the guest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SnsNextDateTest {

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theStreamerPicksTheViewerForADateAndMyDatesListsIt() {
        val (screen, broadcastId) = goLive()
        val helper = (screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast") as LiveBroadcastFragment).getBroadcastCallback()

        // the streamer starts next date from the streaming screen's menu (its overflow's next-date item): the first time the
        // game's info dialog shows, and its play button starts the game on the broadcast; a viewer joins its queue
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!.childFragmentManager.findFragmentByTag("sns.broadcast")!!
        val menu = await { broadcast.view?.findViewById<SnsStreamerMenuView>(R.id.sns_streamer_menu)?.takeIf { it.isShown } }
        menu.overflowView.performClick()
        val overflow = await { shadowOf(ApplicationProvider.getApplicationContext<BlkApplication>()).latestPopupWindow as SnsOverflowPopupMenu? }
        val items = await { overflow.contentView.findViewById<RecyclerView>(R.id.sns_menu_items_list)?.takeIf { it.childCount > 0 } }
        items.getChildAt(overflow.visibleMenuItems.indexOfFirst { it.itemId == R.id.nextDateBtn }).findViewById<View>(R.id.sns_menu_item_icon)!!.performClick()
        val info = await { (screen.supportFragmentManager.findFragmentByTag(StreamerNextDateInfoDialog::class.java.simpleName) as StreamerNextDateInfoDialog?)?.view }
        record(info.rootView, "nextDateInfo")
        info.findViewById<View>(R.id.sns_next_date_info_dialog_play_btn)!!.performClick()
        val gameId = await { backend.nextDate.gameOf(broadcastId) }
        await { true.takeIf { menu.nextDateView.isSelected } }
        record(screen.window.decorView, "nextDateStarted")
        assertEquals(1, backend.nextDate.join("meetme:user:2", gameId))

        // the round brings the viewer on, and the streamer picks the date
        helper.onNextGameNextContestantClick()
        await { true.takeIf { backend.nextDate.queueOf(gameId).isEmpty() } }
        // the pick counts once the screen has the contestant the round brought on (its answer reaches the main thread)
        val date = await { helper.onNextDateAcceptDateClick(); backend.nextDate.dates().firstOrNull() }
        assertEquals("meetme:user:1" to "meetme:user:2", date.streamerId to date.participantId)

        // the streamer's dates, as the tools menu's "My dates" shows them
        val sheet = MyDatesBottomSheetFragment.newInstance().also { it.show(screen.supportFragmentManager, DatesFragment::class.java.simpleName) }
        val list = await { sheet.view?.findViewById<RecyclerView>(R.id.sns_next_date_dates_recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        val names = await { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.sns_next_date_user_name)?.text?.toString() }.takeIf { it.isNotEmpty() } }
        record(list.rootView, "myDates")
        assertEquals(listOf("Ann"), names)
    }

    @Test
    fun theStreamerStartsNextGuestAndBringsTheViewerOn() {
        val (screen, broadcastId) = goLive()
        // the next-guest screen (its dialogs) beside the streamer's live screen, its game on the broadcast
        val navigation = NextGuestNavigationFragment.createInstance()
        screen.supportFragmentManager.beginTransaction().add(navigation, "nextGuest").commitNow()
        navigation.viewModel.setBroadcaster(true)
        navigation.viewModel.subscribeToBroadcast(broadcastId)

        // the streamer starts the game from its intro dialog
        navigation.navViewModel.onBroadcasterShowNueDialog()
        val start = await { (screen.supportFragmentManager.fragments.firstOrNull { it is SnsModalDialogFragment } as SnsModalDialogFragment?)
            ?.view?.findViewById<Button>(R.id.sns_modal_dialog_positive_btn) }
        record(start.rootView, "nextGuestStart")
        assertEquals("Got it", start.text.toString())
        start.performClick()
        val gameId = await { backend.nextGuest.gameOf(broadcastId) }

        // a viewer joins the queue; the streamer brings the next guest on
        assertEquals(1, backend.nextGuest.join("meetme:user:2", gameId))
        val called = navigation.viewModel.nextContestantCalled.test()
        navigation.viewModel.onNextContestantBtnClicked()
        await { called.values().firstOrNull() }
        assertEquals("meetme:user:2", backend.nextGuest.guestOf(gameId))
        assertEquals(emptyList<String>(), backend.nextGuest.queueOf(gameId))
    }

    /** The signed-in streamer goes live from the module's start screen; answers the live screen and the broadcast's id. */
    private fun goLive(): Pair<GoLiveTest.Host, String> {
        backend.addMember("meetme:user:1", "Me")
        backend.addMember("meetme:user:2", "Ann")
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = live.start()
        val screen = live.goLive(provider, GoLiveTest.Host::class.java) { await(what = it) }
        return screen to await { "video1".takeIf { backend.broadcasts.isActive(it) } }
    }

    private fun record(root: View, name: String) = recordLaidOut(root, "target/live-nextdate", name)
}
