package io.wondrous.sns

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.meetme.broadcast.BroadcastService
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.agora.rtc.internal.RtcEngineImpl
import io.wondrous.sns.data.model.AppDefinitionData
import io.wondrous.sns.fragment.SnsActivity
import io.wondrous.sns.overlays.OverlayServiceActivityCallbacks
import io.wondrous.sns.overlays.videocall.VideoCallDefaultOverlayConfig
import io.wondrous.sns.overlays.videocall.VideoCallOverlayService
import io.wondrous.sns.videocalling.VideoCallFragment
import io.wondrous.sns.videocalling.incoming.IncomingVideoCallDialogFragment
import launcher.recordScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * One-to-one video calls of the started module (built as SnsLiveProvider builds it): a call offered to another member
 * is accepted on their side; another member's call shows on the module's invite card over the host's screen, is
 * accepted there, and the call screen (the module's VideoCallFragment) joins the call's session and the engine's
 * channel, shows both members' video, and its end button ends the call. The stub backend records each step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SnsVideoCallTest.HostApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SnsVideoCallTest {

    /** A plain application that hands the module's screens the started module, as the host app's does. */
    class HostApplication : Application(), SnsLive.Provider {
        lateinit var live: SnsLive
        override fun provideSnsLive() = live
    }

    /** The host app's screen the module's overlays (the incoming call service) show on. */
    class HostActivity : SnsActivity()

    /** The host's call screen, which its createBroadcastIntent opens: the module's VideoCallFragment, told the call's member and channel. */
    class CallActivity : SnsActivity() {
        lateinit var call: VideoCallFragment
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            call = VideoCallFragment().also { supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
            call.viewModel.setRemoteUserId(intent.getStringExtra("userId"))
            call.viewModel.setChannelName(intent.getStringExtra("channel"))
            call.viewModel.joinOrStartCall()
        }
    }

    /**
     * A plain host's part of the module, with its own call screen (the app's TmgSpecifics opens its VideoCallActivity,
     * LiveWatchTest).
     */
    class HostSpecifics(context: Context) : SnsAppSpecifics(context) {
        override val appDefinition = AppDefinitionData("meetme", context.packageName, "App", "3.18.0")
        override fun giftCurrency() = "coins"
        override fun createBroadcastIntent(context: Context, userId: String, channel: String?): Intent =
            Intent(context, CallActivity::class.java).putExtra("userId", userId).putExtra("channel", channel)
    }

    @get:Rule val live = PlainAppLiveModuleStarter()
    private val backend = live.backend
    private lateinit var engine: BroadcastService

    /** The module built as the app's SnsLiveProvider builds it, with the host's specifics above, and the engine's service bound in this process. */
    private fun startModule(): HostApplication {
        val app = ApplicationProvider.getApplicationContext<HostApplication>()
        app.live = live.build(app, SnsFeatures.of(SnsFeature.VIDEO_CALL), HostSpecifics(app))
        engine = live.bindEngine(app)
        return app
    }

    @Test
    fun aCallOfferedToAnotherMemberIsAcceptedOnTheirSide() {
        backend.addMember("meetme:user:2", "Ann")
        val app = startModule()

        // the call screen as the module opens it for a member (DatesFragment, ConversationInputFragment): no channel yet
        val screen = Robolectric.buildActivity(CallActivity::class.java, HostSpecifics(app).createBroadcastIntent(app, "meetme:user:2", null)).setup().get()
        val accepted = mutableListOf<String>()
        screen.call.viewModel.callData.observe(screen.call) { accepted += it.channelName }
        waitFor { backend.videoCalls.call("call1") != null && backend.realtimeSubscribers("/call_notifications") > 0 }
        val offered = backend.videoCalls.call("call1")!!
        assertEquals(listOf("meetme:user:1", "meetme:user:2", "dialing"), listOf(offered.callerId, offered.calleeId, offered.state))

        backend.videoCalls.answer("call1", accept = true)
        waitFor { accepted.isNotEmpty() }
        assertEquals(listOf("call1"), accepted)
    }

    @Test
    fun anIncomingCallIsAcceptedOnTheInviteCardAndEnded() {
        backend.addMember("meetme:user:2", "Ann")
        val app = startModule()
        app.registerActivityLifecycleCallbacks(OverlayServiceActivityCallbacks(VideoCallOverlayService(VideoCallDefaultOverlayConfig())))

        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        waitFor { backend.realtimeSubscribers("/call_notifications") > 0 }
        val channel = backend.videoCalls.offer(from = "meetme:user:2")

        waitFor { (host.supportFragmentManager.findFragmentByTag("incoming-call:$channel") as? IncomingVideoCallDialogFragment)?.view?.findViewById<TextView>(R.id.sns_video_calling_invite_card_name_text)?.text?.isNotEmpty() == true }
        val invite = host.supportFragmentManager.findFragmentByTag("incoming-call:$channel") as IncomingVideoCallDialogFragment
        recordScreen(invite.requireDialog().window!!.decorView, "target/video-call", "invite")
        assertEquals("Ann", invite.requireView().findViewById<TextView>(R.id.sns_video_calling_invite_card_name_text)!!.text.toString())
        assertEquals("dialing", backend.videoCalls.call(channel)!!.state)

        invite.requireView().findViewById<View>(R.id.sns_video_calling_invite_card_accept_btn)!!.performClick()
        val screen = Robolectric.buildActivity(CallActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val service = engine

        // the call screen answers the call, joins its session on the backend and the engine's channel, and shows the camera
        waitFor { "meetme:user:1" in backend.videoCalls.call(channel)!!.joined && service.videoStreamer.channelName == channel }
        assertEquals("accepted", backend.videoCalls.call(channel)!!.state)
        val localVideo = screen.findViewById<ViewGroup>(R.id.sns_video_call_local_video)!!
        val remoteVideo = screen.findViewById<ViewGroup>(R.id.sns_video_call_remote_video)!!
        waitFor { localVideo.childCount == 1 }
        assertTrue(localVideo.getChildAt(0) is SurfaceView)
        assertEquals(0, remoteVideo.childCount)

        // Ann's video reaches the channel: the screen shows it
        assertTrue((service.videoStreamer.engine as RtcEngineImpl).remoteUserJoins(backend.videoCalls.call(channel)!!.callerUid))
        waitFor { remoteVideo.childCount == 1 }
        assertTrue(remoteVideo.getChildAt(0) is SurfaceView)
        recordScreen(screen.window.decorView, "target/video-call", "call")

        // the end button leaves the engine's channel and the call's session, and closes the screen
        screen.findViewById<View>(R.id.sns_video_call_end_btn)!!.performClick()
        waitFor { screen.isFinishing }
        assertEquals(mapOf("meetme:user:1" to "quit"), backend.videoCalls.call(channel)!!.left)
        assertEquals(emptySet<String>(), backend.videoCalls.call(channel)!!.joined)
        waitFor { !service.viewModel.activeState().blockingFirst() }
    }

    private fun waitFor(condition: () -> Boolean) = io.wondrous.sns.waitFor(10_000, condition)
}
