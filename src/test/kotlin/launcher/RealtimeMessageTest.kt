package launcher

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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A message received while its conversation is open, the conversation reached as a member reaches it: a match on home's
 * deck, whose match screen sends the first message, then the connections tab's row. The legacy screens (BaseActivity)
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
        val member = server.addMember("5550140")
        val ines = server.addMember("5550141", firstName = "Ines", gender = 2, genderSeeking = 1,
            photoUrls = listOf(server.photoUrl("ines")), latitude = 40.75, longitude = -73.98)
        val other = server.addMember("5550142", firstName = "Riley", gender = 2, genderSeeking = 1)
        server.decide(ines, member, "like")
        server.like(member, other)
        server.like(other, member)
        val home = signInToHome(server, member, Launcher("realtime-$member"), gpsFix = true)

        // Ines, on the deck, liked the member: the pad's like opens the match screen, whose message goes to her
        await { home.findViewById<SwiperPager>(R.id.swiper_pager)?.currentUser?.value }
        await { semantics(home.requireViewById(R.id.game_pad)).filter { SemanticsActions.OnClick in it.config }
            .sortedBy { it.boundsInRoot.left }.getOrNull(2) }!!.performClick()
        val match = Robolectric.buildActivity(MatchActivity::class.java, await { shadowOf(home).nextStartedActivity }).setup().get()
        await { ViewModelProvider(match)[MatchViewModel::class.java].state.value as? MatchState.Loaded }
        val binding = DataBindingUtil.findBinding<MatchActivityBinding>(match.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.mutualMatchEt.setText("Hi Ines!")
        await { binding.btnMutualMatchSend.takeIf { it.isEnabled } }!!.performClick()
        await { match.isFinishing.takeIf { it } }

        // The conversation with Ines, opened from the connections tab's row
        val tab = openHomeTab<ConnectionsFragment>(home, R.id.navConnection, "connections", "connections tab")
        val row = await { tab.view?.findViewById<RecyclerView>(R.id.conversationsList)?.let { list ->
            (0 until list.childCount).map<Int, View> { list.getChildAt(it) }.firstOrNull { findShownText(it, "Ines") != null } } }
        assertNotNull("the conversation is not listed", row)
        row!!.performClick()
        val conversation = Robolectric.buildActivity(ConversationActivity::class.java, await { shadowOf(home).nextStartedActivity }).setup().get()
        val messages = conversation.requireViewById<RecyclerView>(R.id.messages_list)
        assertNotNull("the match screen's message is not shown", await { findShownText(messages, "Hi Ines!") })
        assertNotNull("nothing listens on the member's channel", await { server.webSync.isSubscribed(server.webSync.channelOf(member)).takeIf { it } })

        // Another member's message is not this conversation's; Ines's shows while the conversation stays open
        server.sendMessage(other, member, "Hi from Riley")
        server.sendMessage(ines, member, "Are you there?")
        assertNotNull("the message sent while the conversation is open is not shown", await { findShownText(messages, "Are you there?") })
        assertNull(findShownText(messages, "Hi from Riley"))
        recordScreen(conversation.window.decorView.rootView, "target/launcher/realtime", "conversation")
    }
}
