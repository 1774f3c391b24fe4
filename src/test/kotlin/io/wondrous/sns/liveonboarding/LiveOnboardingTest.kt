package io.wondrous.sns.liveonboarding

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.google.android.material.tabs.TabLayout
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.api.parse.live.LiveQueryClients
import io.wondrous.sns.broadcast.GoLiveTest
import io.wondrous.sns.broadcast.SnsLiveWatchBroadcastTest
import io.wondrous.sns.chat.input.ChatInputFragment
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import io.wondrous.sns.economy.VideoGiftsMenuDialogFragment
import io.wondrous.sns.feed2.LiveFeedFragment
import io.wondrous.sns.ui.ChatMessagesFragment
import io.wondrous.sns.util.navigation.SnsNavigationController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import io.wondrous.sns.recordLaidOut
import io.wondrous.sns.settle
import io.wondrous.sns.goLive
import io.wondrous.sns.SnsSocialTest

/**
 * (The application and the broadcast screen's host are SnsLiveWatchBroadcastTest's.)
 * The live onboarding from its screens: the live tab's feed shows the NUE dialog once to a new member, whose close
 * marks it shown on the stub (and it is not shown again); the viewer's gift button first shows the first-gift dialog,
 * whose button opens the gift menu offering the onboarding gift first, free: picked, it is sent free (the stub records
 * it, the streamer's diamonds rise, the viewer's balance stays, the chat shows it) and the step is marked shown; the
 * streamer's screen shows the streamer's first-gift dialog once the first gift a viewer sends (the chat's live query) is
 * done animating, and not for the next.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveOnboardingTest {

    /** Hosts the live tab's feed as the app's LiveStreamContainerFragment does. */
    class FeedHost : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
            if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(android.R.id.content, LiveFeedFragment(), "feed").commitNow()
        }
    }

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theLiveTabShowsTheNueDialogOnceToANewMember() {
        backend.addMember("meetme:user:2", "Ann")
        backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        backend.config.set("live.onboarding.nueDialogEnabled", true)
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        live.start()

        val screen = Robolectric.buildActivity(FeedHost::class.java).setup().get()
        val feed = screen.supportFragmentManager.findFragmentByTag("feed")!!
        val nue = { feed.childFragmentManager.findFragmentByTag("LiveOnboardingNueDialog") as DialogFragment? }
        settle { nue()?.view != null }
        record(nue()!!.requireDialog().window!!.decorView, "nue")
        nue()!!.requireView().findViewById<View>(R.id.sns_live_onboarding_nue_close_btn)!!.performClick()
        settle { backend.onboardingSteps.shownTo("meetme:user:1").isNotEmpty() && nue() == null }
        assertEquals(listOf("live_tab"), backend.onboardingSteps.shownTo("meetme:user:1"))
        assertNull(nue())

        // the live tab opened again: its tabs show, the dialog does not
        val again = Robolectric.buildActivity(FeedHost::class.java).setup().get()
        val tabs = { again.findViewById<TabLayout>(R.id.sns_live_feed_tab_layout)?.tabCount ?: 0 }
        settle { tabs() > 0 }
        record(again.window.decorView, "feed-again")
        assertNull(again.supportFragmentManager.findFragmentByTag("feed")!!.childFragmentManager.findFragmentByTag("LiveOnboardingNueDialog"))
        assertEquals(listOf("live_tab"), backend.onboardingSteps.shownTo("meetme:user:1"))
    }

    @Test
    fun theViewersFirstGiftTapShowsTheFirstGiftDialogThenTheFreeGiftIsSent() {
        backend.addMember("meetme:user:2", "Ann")
        val broadcastId = backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        backend.addOnboardingGift("heart", 10, "Heart")
        backend.addGift("rose", 30, "Rose")
        backend.grantCoins(50)
        backend.config.set("live.onboarding.viewer.giftingEnabled", true)

        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = live.start()

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SnsNavigationController.Factory(provider.getAppSpecifics()).create(from).navigateToBroadcast(broadcastId, "trending", null, null)
        val intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(SnsLiveWatchBroadcastTest.Host::class.java, intent.setClass(app, SnsLiveWatchBroadcastTest.Host::class.java)).setup().get()
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!.childFragmentManager.findFragmentByTag("sns.broadcast")!!
        val chat = broadcast.childFragmentManager.fragments.filterIsInstance<ChatMessagesFragment>().single()
        val input = broadcast.childFragmentManager.fragments.filterIsInstance<ChatInputFragment>().single()
        val balance = input.requireView().findViewById<TextView>(R.id.snsCreditsCurrencyTxt)!!
        settle { chat.chatAdapter?.items.orEmpty().size >= 2 && balance.text.toString() == "50" }

        // the gift button shows the first-gift dialog first; its button opens the gift menu
        input.requireView().findViewById<View>(R.id.snsGiftButton)!!.performClick()
        val dialog = { input.childFragmentManager.findFragmentByTag("ViewerFirstGiftDialog") as DialogFragment? }
        settle { dialog()?.view != null }
        record(dialog()!!.requireDialog().window!!.decorView, "viewer-first-gift")
        assertNull(menu(input))
        dialog()!!.requireView().findViewById<View>(R.id.sns_live_onboarding_viewer_first_gift_got_it)!!.performClick()

        // the gift menu offers the onboarding gift first, free (its cost 0)
        val costs = { menu: View? -> all(menu).filter { it is TextView && it.id == R.id.sns_product_row_cost }.map { (it as TextView).text.toString() } }
        settle { dialog() == null && costs(menu(input)?.view).size == 2 }
        record(menu(input)!!.dialog?.window?.decorView ?: screen.window.decorView, "first-gift-menu")
        assertEquals(listOf("0", "30"), costs(menu(input)!!.view))

        val free = all(menu(input)!!.view).first { it is TextView && it.id == R.id.sns_product_row_cost }
        generateSequence(free) { it.parent as? View }.first { (it.parent as? RecyclerView) != null }.performClick()
        settle { backend.onboardingGifts.sentBy("meetme:user:1") != null && chat.chatAdapter!!.items.size >= 3 && backend.onboardingSteps.shownTo("meetme:user:1").isNotEmpty() }
        record(screen.window.decorView, "first-gift-sent")
        assertEquals("heart", backend.onboardingGifts.sentBy("meetme:user:1"))
        assertEquals(listOf("free_gift"), backend.onboardingSteps.shownTo("meetme:user:1"))
        assertEquals(10L, backend.giftsReceivedBy("meetme:user:2"))
        assertEquals(50L, backend.coinsOf())
        assertEquals("50", balance.text.toString())
        assertEquals("Heart", (chat.chatAdapter!!.items.last() as ParticipantChatMessage).message)
    }

    @Test
    fun theStreamerGetsTheFirstGiftDialogAfterTheFirstGiftReceived() {
        backend.addMember("meetme:user:1", "Me")
        backend.addMember("meetme:user:2", "Ann")
        backend.addGift("rose", 30, "Rose")
        backend.config.set("live.onboarding.streamer.firstGiftDialogEnabled", true)
        // the live queries' clients are kept per process by chat name: one an earlier test left points at its stub
        LiveQueryClients.INSTANCES.clear()
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = live.start()

        // goes live as GoLiveTest does
        val screen = live.goLive(provider, GoLiveTest.Host::class.java) { startButton -> settle { startButton() != null }; startButton()!! }
        settle { backend.broadcasts.encoded("video1") != null && backend.liveQuerySubscribers("SNSGiftMessage") > 0 }
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!.childFragmentManager.findFragmentByTag("sns.broadcast")!!
        val dialog = { broadcast.childFragmentManager.findFragmentByTag("sns.broadcast.streamerFirstGift") as DialogFragment? }
        assertNull(dialog())

        // a viewer's gift: the dialog shows once its animation is done; its button closes it
        backend.sendGift("meetme:user:2", "video1", "rose")
        settle { dialog()?.view != null }
        record(dialog()!!.requireDialog().window!!.decorView, "streamer-first-gift")
        assertEquals(30L, backend.giftsReceivedBy("meetme:user:1"))
        dialog()!!.requireView().findViewById<View>(R.id.sns_streamer_first_gift_dialog_got_it_btn)!!.performClick()
        settle { dialog() == null }
        assertNull(dialog())

        // the next gift brings no dialog
        backend.sendGift("meetme:user:2", "video1", "rose")
        settle(3_000) { dialog() != null }
        assertEquals(60L, backend.giftsReceivedBy("meetme:user:1"))
        assertNull(dialog())
    }

    private fun menu(input: Fragment) = input.childFragmentManager.findFragmentByTag("VideoGiftsMenuDialogFragment") as VideoGiftsMenuDialogFragment?

    private fun all(view: View?): List<View> = when (view) {
        null -> emptyList()
        is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) }
        else -> listOf(view)
    }

    private fun record(root: View, name: String) = recordLaidOut(root, "target/live-onboarding", name)
}
