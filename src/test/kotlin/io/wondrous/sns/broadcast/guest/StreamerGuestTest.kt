package io.wondrous.sns.broadcast.guest

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.R
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.broadcast.GoLiveTest
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment
import io.wondrous.sns.goLive
import launcher.recordScreen
import launcher.ShadowAdvertisingIdClient
import launcher.ShadowProviderInstaller
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * A guest on the streamer's broadcast: a viewer (from their own app, on the stub) asks to join the streamer's live
 * broadcast as a guest; the streaming screen's guest button opens the guest requests, where the streamer sees the
 * viewer's request and accepts it, which closes the requests; the viewer is the broadcast's guest on the stub, and the
 * requests, opened again, show them among the current guests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreamerGuestTest {

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theStreamerAcceptsAViewersGuestRequest() {
        backend.addMember("meetme:user:1", "Me")
        backend.addMember("meetme:user:2", "Ann")
        backend.config.set("live.guest.enabled", true)
        backend.config.set("live.multiGuest.enabled", true)
        backend.config.set("live.multiGuest.maxGuestCount", 4)
        val screen = live.goLive(live.start(), GoLiveTest.Host::class.java) { await(what = it) }
        val broadcastId = await { "video1".takeIf { backend.broadcasts.isActive(it) } }
        backend.parseFunctions.requestGuest("meetme:user:2", broadcastId, "22")

        // the streaming screen's guest button opens the requests: Ann's is pending, and the streamer accepts it
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!.childFragmentManager.findFragmentByTag("sns.broadcast")!!
        val guestButton = await { broadcast.view?.findViewById<View>(R.id.guestBtnImage)?.takeIf { it.isShown } }
        guestButton.performClick()
        val pending = await { requestRows(broadcast).firstOrNull { it.findViewById<View>(R.id.sns_guest_accept_request_btn) != null } }
        recordScreen(pending.rootView, "target/live-guest", "guestRequest")
        assertEquals("Ann", pending.findViewById<TextView>(R.id.sns_guest_name)!!.text.toString())
        pending.findViewById<View>(R.id.sns_guest_accept_request_btn)!!.performClick()
        await { true.takeIf { backend.parseFunctions.guestsOf(broadcastId)["meetme:user:2"] == "active" && requests(broadcast) == null } }

        // the requests, opened again, show Ann among the current guests
        guestButton.performClick()
        val active = await { requestRows(broadcast).firstOrNull { it.findViewById<View>(R.id.sns_guest_remove_btn) != null } }
        recordScreen(active.rootView, "target/live-guest", "guestActive")
        assertEquals("Ann", active.findViewById<TextView>(R.id.sns_guest_name)!!.text.toString())
    }

    private fun requests(broadcast: Fragment): GuestRequestsFragment? = broadcast.childFragmentManager.fragments
        .firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("GuestRequestsFragment") as GuestRequestsFragment? }

    /** The rows the requests sheet's list shows, as its window laid them out. */
    private fun requestRows(broadcast: Fragment): List<View> =
        requests(broadcast)?.view?.findViewById<RecyclerView>(R.id.sns_guest_requests_rv)?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty()

    private fun <T : Any> await(what: () -> T?): T = io.wondrous.sns.await(rounds = 400, frameTime = Duration.ofMillis(50), what = what)
}
