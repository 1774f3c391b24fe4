package io.wondrous.sns.liveonboarding

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.broadcast.SnsLiveWatchBroadcastTest
import io.wondrous.sns.chat.input.ChatInputFragment
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import io.wondrous.sns.economy.VideoGiftsMenuDialogFragment
import io.wondrous.sns.ui.ChatMessagesFragment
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

/**
 * (The application and the broadcast screen's host are SnsLiveWatchBroadcastTest's.)
 * The viewer's first gift: the broadcast's gift menu (the chat input's gift button) offers the live onboarding's gift
 * first, free; the viewer picks it and it is sent free: the stub records it, the streamer's diamonds rise,
 * the viewer's balance stays, and the chat shows the gift.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SnsLiveWatchBroadcastTest.App::class)
class ViewerFirstGiftTest {

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theViewerSendsTheFirstGiftFree() {
        backend.addMember("meetme:user:2", "Ann")
        val broadcastId = backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        backend.addOnboardingGift("heart", 10, "Heart")
        backend.addGift("rose", 30, "Rose")
        backend.grantCoins(50)

        val app = ApplicationProvider.getApplicationContext<SnsLiveWatchBroadcastTest.App>()
        val provider = live.start(app)
        app.live = provider.getSnsLive()

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SnsNavigationController.Factory(provider.getAppSpecifics()).create(from).navigateToBroadcast(broadcastId, "trending", null, null)
        val intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(SnsLiveWatchBroadcastTest.Host::class.java, intent.setClass(app, SnsLiveWatchBroadcastTest.Host::class.java)).setup().get()
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!.childFragmentManager.findFragmentByTag("sns.broadcast")!!
        val chat = broadcast.childFragmentManager.fragments.filterIsInstance<ChatMessagesFragment>().single()
        val input = broadcast.childFragmentManager.fragments.filterIsInstance<ChatInputFragment>().single()
        val balance = input.requireView().findViewById<TextView>(R.id.snsCreditsCurrencyTxt)!!
        settle { chat.chatAdapter?.items.orEmpty().size >= 2 && balance.text.toString() == "50" }

        // the gift menu offers the onboarding gift first, free (its cost 0)
        input.requireView().findViewById<View>(R.id.snsGiftButton)!!.performClick()
        val costs = { menu: View? -> all(menu).filter { it is TextView && it.id == R.id.sns_product_row_cost }.map { (it as TextView).text.toString() } }
        settle { costs(menu(input)?.view).size == 2 }
        record(menu(input)!!.dialog?.window?.decorView ?: screen.window.decorView, "first-gift-menu")
        assertEquals(listOf("0", "30"), costs(menu(input)!!.view))

        val free = all(menu(input)!!.view).first { it is TextView && it.id == R.id.sns_product_row_cost }
        generateSequence(free) { it.parent as? View }.first { (it.parent as? RecyclerView) != null }.performClick()
        settle { backend.onboardingGifts.sentBy("meetme:user:1") != null && chat.chatAdapter!!.items.size >= 3 }
        record(screen.window.decorView, "first-gift-sent")
        assertEquals("heart", backend.onboardingGifts.sentBy("meetme:user:1"))
        assertEquals(10L, backend.giftsReceivedBy("meetme:user:2"))
        assertEquals(50L, backend.coinsOf())
        assertEquals("50", balance.text.toString())
        assertEquals("Heart", (chat.chatAdapter!!.items.last() as ParticipantChatMessage).message)
    }

    private fun menu(input: Fragment) = input.childFragmentManager.findFragmentByTag("VideoGiftsMenuDialogFragment") as VideoGiftsMenuDialogFragment?

    private fun all(view: View?): List<View> = when (view) {
        null -> emptyList()
        is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) }
        else -> listOf(view)
    }

    private fun settle(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun record(root: View, name: String) {
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        recordScreen(root, "target/live-onboarding", name)
    }
}
