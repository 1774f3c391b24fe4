package io.wondrous.sns.polls

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.broadcast.GoLiveTest
import io.wondrous.sns.data.model.polls.PollUpdateMessage
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.polls.start.PollsStartDialog
import io.wondrous.sns.polls.widget.SnsPollWidget
import launcher.recordScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import io.wondrous.sns.await
import io.wondrous.sns.goLive

/**
 * (The application and the live screen's host are GoLiveTest's.)
 * The streamer's tools while broadcasting: after going live from the start screen, the streaming screen shows the
 * streamer's menu (polls on: the polls' button order); its polls button opens the poll dialog, whose start creates the
 * poll on the stub, told to the broadcast's subscribers on its realtime topic; the streaming screen's poll widget shows
 * it, and its stop ends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreamerPollTest {

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theStreamerStartsAPollFromTheStreamingScreen() {
        backend.addMember("meetme:user:1", "Me")
        backend.config.set("live.polls.enabled", true)
        backend.addPollVoteProduct("v10", 10f, "coins", 10f)
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = live.start()

        // goes live as GoLiveTest does
        val screen = live.goLive(provider, GoLiveTest.Host::class.java) { await(what = it) }
        await { backend.broadcasts.encoded("video1") }
        val updates = app.provideSnsLive().dataComponent.metadata().broadcastMetadata("video1").subscribeOn(Schedulers.io()).test()

        // the streaming screen shows the streamer's menu with the polls button
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!.childFragmentManager.findFragmentByTag("sns.broadcast")!!
        val polls = await { broadcast.view?.findViewById<View>(R.id.pollsBtn)?.takeIf { it.isShown } }
        record(screen.window.decorView, "streaming")
        polls.performClick()
        val dialog = await { broadcast.childFragmentManager.findFragmentByTag("sns.broadcast.pollsStart") as PollsStartDialog? }
        val content = await { dialog.view }
        content.findViewById<EditText>(R.id.sns_poll_question_input)!!.setText("Coffee or tea?")
        content.findViewById<EditText>(R.id.sns_poll_option_a)!!.setText("Coffee")
        content.findViewById<EditText>(R.id.sns_poll_option_b)!!.setText("Tea")
        record(dialog.requireDialog().window!!.decorView, "poll-start")
        repeat(500) { if (backend.realtimeSubscribers("/general/broadcast/video1") == 0) Thread.sleep(10) }
        // the dialog drops a request made before its vote catalog has loaded (its progress bar hides then)
        await { true.takeIf { !content.findViewById<View>(R.id.sns_polls_dialog_progress_bar)!!.isShown } }
        content.findViewById<View>(R.id.sns_action_button)!!.performClick()

        // the stub holds the broadcast's poll, its subscribers are told of it, and the dialog closes
        val (_, votes) = await { backend.openPoll("video1") }
        assertEquals(listOf(0, 0), votes)
        updates.awaitCount(1)
        val created = updates.values().first() as PollUpdateMessage
        assertEquals(MessageType.POLL_CREATED, created.type)
        assertEquals("Coffee or tea?", created.poll.title)
        await { true.takeIf { broadcast.childFragmentManager.findFragmentByTag("sns.broadcast.pollsStart") == null } }
        updates.dispose()
        record(screen.window.decorView, "poll-started")
        assertTrue(polls.isShown)

        // the streamer's poll widget shows the poll with its votes; its stop ends the poll on the stub, and the widget goes
        val widget = await { broadcast.view?.findViewById<SnsPollWidget>(R.id.sns_poll_widget)?.takeIf { it.isShown } }
        assertEquals("0 Sns polls votes", widget.findViewById<TextView>(R.id.sns_poll_count_option_a)!!.text.toString())
        record(screen.window.decorView, "poll-shown")
        widget.findViewById<View>(R.id.sns_poll_stop)!!.performClick()
        await { true.takeIf { backend.openPoll("video1") == null } }
        // the ended poll shows for a while after the stub's message comes in, then the widget goes
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); true.takeIf { !widget.isShown } }
    }

    private fun record(root: View, name: String) = recordScreen(root, "target/live-tools", name)
}
