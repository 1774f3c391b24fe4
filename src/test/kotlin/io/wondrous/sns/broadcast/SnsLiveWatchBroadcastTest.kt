package io.wondrous.sns.broadcast

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import io.wondrous.sns.BroadcastCallback
import io.wondrous.sns.BroadcastCallbackProvider
import io.wondrous.sns.LiveBroadcastFragment
import io.wondrous.sns.LiveModuleStarter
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
import io.wondrous.sns.recordLaidOut
import io.wondrous.sns.settle
import io.wondrous.sns.SnsSocialTest

/**
 * A viewer watches a broadcast: the module's navigation opens the broadcast screen on the stub's running broadcast
 * (LiveBroadcastFragment, as LiveBroadcastFragmentActivity hosts it), which loads the broadcast and joins it as a viewer;
 * the broadcast's chat (ChatMessagesFragment, given the broadcast as the viewer's screen gives it) loads the broadcast's chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
class SnsLiveWatchBroadcastTest {

    /** Hosts the broadcast screen as LiveBroadcastFragmentActivity does (which needs the app's Hilt graph). */
    class Host : AppCompatActivity(), BroadcastCallbackProvider {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
            LiveBroadcastFragment.findOrAdd(this)
        }

        override fun getBroadcastCallback(): BroadcastCallback? =
            (supportFragmentManager.findFragmentByTag("sns.liveBroadcast") as LiveBroadcastFragment).getBroadcastCallback()
    }

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theViewerOpensTheBroadcastJoinsItAndGetsItsChat() {
        backend.addMember("meetme:user:2", "Ann")
        val broadcastId = backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)

        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = live.start()

        // the module's navigation opens the broadcast from a screen of the app
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SnsNavigationController.Factory(provider.getAppSpecifics()).create(from).navigateToBroadcast(broadcastId, "trending", null, null)
        val intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(Host::class.java, intent.setClass(app, Host::class.java)).setup().get()
        val helper = (screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast") as LiveBroadcastFragment).helper
        settle { helper.getBroadcast() != null && helper.getViewer() != null }
        assertEquals("Hiking", helper.getBroadcast()!!.streamDescription)
        assertEquals(6, backend.broadcasts.encoded(broadcastId)!!["totalViewers"])

        // the broadcast's chat, as the viewer's screen holds it beside the broadcast
        val chat = ChatMessagesFragment()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, chat, "chat").commitNow()
        chat.setBroadcastCallback(helper)
        chat.setBroadcast(helper.getBroadcast(), true)
        settle { chat.chat != null && chat.chatAdapter?.items.orEmpty().size >= 2 }
        record(screen, "watch")
        assertEquals(broadcastId, chat.chat!!.name)
        // the chat opens with its notices (content warning, moderation)
        assertEquals(listOf("ContentWarningChatMessage", "ModbotChatMessage"), chat.chatAdapter!!.items.map { it.javaClass.simpleName })
    }

    private fun record(activity: Activity, name: String) = recordLaidOut(activity, "target/live-watch", name)
}
