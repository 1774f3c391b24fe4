package io.wondrous.sns.goals

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.broadcast.GoLiveTest
import io.wondrous.sns.goals.widget.GoalsWidget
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * (The application and the live screen's host are GoLiveTest's.)
 * The streamer's goal: after going live, the streamer's menu shows the goals button (the config's streamer buttons);
 * it opens the goal dialog, whose start creates the goal on the stub; the streaming screen's goal widget shows it,
 * and gifts the streamer receives raise its progress, as the streamer's realtime goal events tell it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GoLiveTest.App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreamerGoalTest {

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theStreamerStartsAGoalAndGiftsRaiseItsProgress() {
        backend.addMember("meetme:user:1", "Me")
        backend.config.set("live.goals.enabled", true)
        backend.config.set("live.goals.canCreate", true)
        backend.config.set("streamerButtonsSort", listOf("camera", "goals", "overflow"))
        val app = ApplicationProvider.getApplicationContext<GoLiveTest.App>()
        val provider = live.start(app)
        app.snsLive = provider.getSnsLive()
        live.bindEngine(app)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

        // goes live as GoLiveTest does
        val launcher = Robolectric.buildActivity(GoLiveTest.Host::class.java).get()
        SnsNavigationController({ launcher }, provider.getAppSpecifics()).startBroadcasting()
        val screen = Robolectric.buildActivity(GoLiveTest.Host::class.java, shadowOf(launcher).nextStartedActivity.setClass(app, GoLiveTest.Host::class.java)).setup().get()
        await { screen.findViewById<TextView>(R.id.sns_startBtn)?.takeIf { it.isEnabled } }.performClick()
        await { backend.broadcasts.encoded("video1") }

        // the streamer's menu shows the goals button, which opens the goal dialog
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!.childFragmentManager.findFragmentByTag("sns.broadcast")!!
        await { broadcast.view?.findViewById<View>(R.id.goalsBtn)?.takeIf { it.isShown } }.performClick()
        val dialog = await { broadcast.childFragmentManager.findFragmentByTag("sns.broadcast.goalsStart") as CreateGoalDialog? }
        val content = await { dialog.view }
        val amount = content.findViewById<TextView>(R.id.sns_goals_amount)!!
        await { amount.text.toString().takeIf { it == "100" } }
        content.findViewById<View>(R.id.sns_goals_plus_button)!!.performClick()
        assertEquals("200", amount.text.toString())
        content.findViewById<EditText>(R.id.sns_goals_question_input)!!.setText("New song")
        record(dialog.requireDialog().window!!.decorView, "goal-start")
        repeat(500) { if (backend.realtimeSubscribers("/general/user/meetme:user:1") == 0) Thread.sleep(10) }
        content.findViewById<View>(R.id.sns_goals_action_button)!!.performClick()

        // the stub holds the streamer's goal; the dialog closes and the streaming screen shows the goal
        assertEquals(Triple("New song", 200, 0), await { backend.goals.goalOf("meetme:user:1") })
        await { true.takeIf { broadcast.childFragmentManager.findFragmentByTag("sns.broadcast.goalsStart") == null } }
        val widget = broadcast.requireView().findViewById<GoalsWidget>(R.id.sns_goals_widget)!!
        val title = widget.findViewById<TextView>(R.id.goalsWidgetTitle)!!
        await { true.takeIf { widget.isShown && title.text.toString() == "New song" } }
        assertEquals("200", widget.findViewById<TextView>(R.id.goalsWidgetGoal)!!.text.toString())

        // viewers' gifts worth 50 diamonds: the goal's progress, on the stub and in the widget
        backend.receiveGifts("meetme:user:1", 50)
        assertEquals(Triple("New song", 200, 50), backend.goals.goalOf("meetme:user:1"))
        await { true.takeIf { widget.progress == 50 } }
        assertEquals(app.getString(R.string.sns_goals_diamonds_to_go, "150"), widget.findViewById<TextView>(R.id.goalsWidgetRemainingLabel)!!.text.toString())
        record(screen.window.decorView, "goal-progress")
    }

    private fun record(root: View, name: String) = recordScreen(root, "target/live-goals", name)

    private fun <T : Any> await(what: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
