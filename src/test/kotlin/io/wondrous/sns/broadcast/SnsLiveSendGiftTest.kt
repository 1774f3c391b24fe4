/*
 * Drives the gift flow in Robolectric against the stub backend of LiveModuleStarter. The stub is
 * seeded with Ann's running broadcast, a rose priced 30 and 50 coins before the module starts. The
 * module's navigation then fires the broadcast intent, and the test rebuilds it on
 * SnsLiveWatchBroadcastTest.Host. The chat and input fragments are found by tag and type under the
 * broadcast fragment. Each step polls with settle until the stub and the screen agree, and the
 * test asserts only after that.
 */
package io.wondrous.sns.broadcast

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.chat.input.ChatInputFragment
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import io.wondrous.sns.economy.VideoGiftsMenuDialogFragment
import io.wondrous.sns.ui.ChatMessagesFragment
import io.wondrous.sns.util.navigation.SnsNavigationController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import io.wondrous.sns.findView
import io.wondrous.sns.recordLaidOut
import io.wondrous.sns.settle
import io.wondrous.sns.SnsSocialTest

/**
 * (The application and the broadcast screen's host are SnsLiveWatchBroadcastTest's.)
 * A viewer sends a gift while watching a broadcast: the broadcast screen the module's navigation opens shows the
 * broadcast's chat and its input with the viewer's balance; the input's gift button opens the broadcast's gift menu,
 * the picked gift is paid from the balance on the stub (the balance shown drops by its price) and the chat shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
class SnsLiveSendGiftTest {

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theViewerSendsAGiftFromTheBroadcastScreen() {
        backend.addMember("meetme:user:2", "Ann")
        val broadcastId = backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        backend.addGift("rose", 30, "Rose")
        // 50 coins minus the rose's 30 leaves the 20 checked after the gift.
        backend.grantCoins(50)

        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = live.start()

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SnsNavigationController.Factory(provider.getAppSpecifics()).create(from).navigateToBroadcast(broadcastId, "trending", null, null)
        // This is the intent the navigation call just started; setClass keeps its extras but
        // points it at Host, which hosts the screen without the app's Hilt graph.
        val intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(SnsLiveWatchBroadcastTest.Host::class.java, intent.setClass(app, SnsLiveWatchBroadcastTest.Host::class.java)).setup().get()
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!.childFragmentManager.findFragmentByTag("sns.broadcast")!!
        val chat = broadcast.childFragmentManager.fragments.filterIsInstance<ChatMessagesFragment>().single()
        val input = broadcast.childFragmentManager.fragments.filterIsInstance<ChatInputFragment>().single()
        val balance = input.requireView().findViewById<TextView>(R.id.snsCreditsCurrencyTxt)!!
        // The chat first shows two notices (content warning and moderation, as
        // SnsLiveWatchBroadcastTest asserts), so at least two items means it has loaded.
        settle { chat.chatAdapter?.items.orEmpty().size >= 2 && balance.text.toString() == "50" }
        assertEquals(broadcastId, chat.chat!!.name)
        record(screen, "gift-before")

        // the gift button opens the gift menu; the viewer picks the rose (its row shows its price)
        input.requireView().findViewById<View>(R.id.snsGiftButton)!!.performClick()
        // The menu's rows are told apart by their price cell, so the rose is the row whose cost
        // text reads 30.
        val isRose = { view: View -> view is TextView && view.id == R.id.sns_product_row_cost && view.text.toString() == "30" }
        settle { findView(menu(input)?.view, isRose) != null }
        val rose = findView(menu(input)!!.requireView(), isRose)!!
        // Walks up from the price text to the ancestor whose parent is the RecyclerView, which is
        // the row itself, and clicks that row.
        generateSequence(rose) { it.parent as? View }.first { (it.parent as? RecyclerView) != null }.performClick()

        // Waits until the stub has charged 50 − 30 = 20, the balance text shows the same, and a
        // third chat item (the gift) has arrived.
        settle { backend.coinsOf() == 20L && balance.text.toString() == "20" && chat.chatAdapter!!.items.size >= 3 }
        record(screen, "gift-sent")
        assertEquals(20L, backend.coinsOf())
        // The streamer is credited the rose's full price of 30.
        assertEquals(30L, backend.giftsReceivedBy("meetme:user:2"))
        assertEquals("20", balance.text.toString())
        val shown = chat.chatAdapter!!.items.last()
        // The chat item class is checked by its simple name, then the item is cast to
        // ParticipantChatMessage to read the gift's name.
        assertEquals("ScmChatMessage", shown.javaClass.simpleName)
        assertEquals("Rose", (shown as ParticipantChatMessage).message)
    }

    /**
     * The cast is to a nullable type, so this returns null until the menu is added and lets settle
     * keep polling.
     */
    private fun menu(input: Fragment) = input.childFragmentManager.findFragmentByTag("VideoGiftsMenuDialogFragment") as VideoGiftsMenuDialogFragment?

    private fun record(activity: Activity, name: String) = recordLaidOut(activity, "target/live-gift", name)
}
