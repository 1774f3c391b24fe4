package launcher

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.connections.ConnectionsFragment
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.databinding.MatchActivityBinding
import com.aa.swipe.match.MatchActivity
import com.aa.swipe.match.model.MatchState
import com.aa.swipe.match.viewmodel.MatchViewModel
import com.aa.swipe.swiper.view.pager.SwiperPager
import com.aa.swipe.swly.SeeWhoLikedYouFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A message received while its conversation is open, the conversation reached as a member reaches it: on home's deck a
 * like, a pass and a match, whose match screen sends the first message, then the likes tab, the connections tab and one
 * conversation, left, then the other's (a second row tap waits out the rows' 1 s tap debounce, as a person's does). The legacy screens (BaseActivity)
 * start the realtime notifications (the legacy RtnManager on WebSync: the member's channels from the stub, subscribed
 * on the stub's WebSync server); the other member's message, published on the member's channel as it is sent, reaches
 * the open ConversationActivity as RealTimeNotification.Message from its sender, which loads the messages again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RealtimeMessageTest : AppStubTest() {
    @Test
    fun `the other member's message shows in the open conversation as it is sent`() {
        server.featureConfig["monetization:SeeWhoLikedYou:Enabled"] = true
        val member = server.addMember("5550140")
        val pat = server.addMember("5550143", firstName = "Pat", gender = 2, genderSeeking = 1, photoUrls = listOf(server.photoUrl("pat")))
        val lee = server.addMember("5550144", firstName = "Lee", gender = 2, genderSeeking = 1, photoUrls = listOf(server.photoUrl("lee")))
        val ines = server.addMember("5550141", firstName = "Ines", gender = 2, genderSeeking = 1,
            photoUrls = listOf(server.photoUrl("ines")), latitude = 40.75, longitude = -73.98)
        val other = server.addMember("5550142", firstName = "Riley", gender = 2, genderSeeking = 1)
        server.decide(ines, member, "like")
        server.like(member, other)
        server.like(other, member)
        server.sendMessage(other, member, "Hello from Riley")
        val home = signInToHome(server, member, Launcher("realtime-$member"), gpsFix = true)

        // A like of Pat and a pass on Lee (a swipe to the left); Ines, next, liked the member: the pad's like opens the
        // match screen, whose message goes to her. The pad's like and pass share a 500 ms tap window on the device clock.
        val deck = await { home.findViewById<SwiperPager>(R.id.swiper_pager)?.takeIf { it.currentUser.value != null } }!!
        fun like() = await(clockStepMs = 600) { semantics(home.requireViewById(R.id.game_pad)).filter { SemanticsActions.OnClick in it.config }
            .sortedBy { it.boundsInRoot.left }.getOrNull(2) }!!.performClick()
        like()
        assertEquals("like", await { server.decision(member, pat) })
        idle(600)
        val start = SystemClock.uptimeMillis()
        val (x, y) = deck.width / 2f to deck.height / 2f
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex())
            deck.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10L, action, x - i * deck.width / 6f, y, 0))
        assertEquals("dislike", await { server.decision(member, lee) })
        like()
        val match = Robolectric.buildActivity(MatchActivity::class.java, await { shadowOf(home).nextStartedActivity }).setup().get()
        await { ViewModelProvider(match)[MatchViewModel::class.java].state.value as? MatchState.Loaded }
        val binding = DataBindingUtil.findBinding<MatchActivityBinding>(match.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.mutualMatchEt.setText("Hi Ines!")
        await { binding.btnMutualMatchSend.takeIf { it.isEnabled } }!!.performClick()
        await { match.isFinishing.takeIf { it } }

        // The likes tab, then the connections tab: Riley's conversation, left, then Ines's, each opened from its row
        openHomeTab<SeeWhoLikedYouFragment>(home, R.id.navSwly, "likes", "likes tab")
        val tab = openHomeTab<ConnectionsFragment>(home, R.id.navConnection, "connections", "connections tab")
        fun open(name: String): ActivityController<ConversationActivity> {
            val row = await { tab.view?.findViewById<RecyclerView>(R.id.conversationsList)?.let { list ->
                (0 until list.childCount).map<Int, View> { list.getChildAt(it) }.firstOrNull { findShownText(it, name) != null } } }
            assertNotNull("the conversation with $name is not listed", row)
            idle(1_100)
            row!!.performClick()
            return Robolectric.buildActivity(ConversationActivity::class.java, await { shadowOf(home).nextStartedActivity }).setup()
        }
        val riley = open("Riley")
        assertNotNull(await { findShownText(riley.get().requireViewById(R.id.messages_list), "Hello from Riley") })
        riley.get().finish()
        riley.pause().stop().destroy()
        val conversation = open("Ines").get()
        val messages = conversation.requireViewById<RecyclerView>(R.id.messages_list)
        assertNotNull("the match screen's message is not shown", await { findShownText(messages, "Hi Ines!") })
        assertNotNull("nothing listens on the member's channel", await { server.webSync.isSubscribed(server.webSync.channelOf(member)).takeIf { it } })

        // Another member's message is not this conversation's; Ines's shows while the conversation stays open
        server.sendMessage(other, member, "Hi again from Riley")
        server.sendMessage(ines, member, "Are you there?")
        assertNotNull("the message sent while the conversation is open is not shown", await { findShownText(messages, "Are you there?") })
        assertNull(findShownText(messages, "Hi again from Riley"))
        recordScreen(conversation.window.decorView.rootView, "target/launcher/realtime", "conversation")
    }
}
