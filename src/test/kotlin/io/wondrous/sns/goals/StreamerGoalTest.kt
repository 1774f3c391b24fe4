package io.wondrous.sns.goals

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.meetme.util.android.DialogDismissListener
import io.wondrous.sns.LiveBroadcastFragment
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.broadcast.GoLiveTest
import io.wondrous.sns.chat.input.ChatInputFragment
import io.wondrous.sns.goals.widget.GoalsWidget
import io.wondrous.sns.util.navigation.SnsNavigationController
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
import io.wondrous.sns.await
import io.wondrous.sns.findView
import io.wondrous.sns.goLive

/**
 * (The application is GoLiveTest's.)
 * The streamer's goal: after going live, the streamer's menu shows the goals button (the config's streamer buttons);
 * it opens the goal dialog, whose start creates the goal on the stub; the streaming screen's goal widget shows it,
 * and gifts the streamer receives raise its progress, as the streamer's realtime goal events tell it; the widget's
 * end button asks to end it, and the answer (through the screen's host) ends it on the stub and the widget goes, the
 * goal view's create button showing again (it opens the goal dialog).
 * A viewer opening a broadcast whose goal runs sees it with its progress (the broadcast's metadata features), and
 * their gift from the gift menu raises it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreamerGoalTest {

    /** Hosts the live broadcast screen as LiveBroadcastFragmentActivity does, handing it its dialogs' results. */
    class Host : AppCompatActivity(), DialogDismissListener {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            LiveBroadcastFragment.findOrAdd(this)
        }

        override fun onDialogFragmentDismissed(requestCode: Int, resultCode: Int, data: Intent?) =
            (supportFragmentManager.findFragmentByTag("sns.liveBroadcast") as LiveBroadcastFragment).onDialogFragmentDismissed(requestCode, resultCode, data)
    }

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theStreamerStartsAGoalGiftsRaiseItAndTheStreamerEndsIt() {
        backend.addMember("meetme:user:1", "Me")
        backend.config.set("live.goals.enabled", true)
        backend.config.set("live.goals.canCreate", true)
        backend.config.set("streamerButtonsSort", listOf("camera", "goals", "overflow"))
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = live.start()

        // goes live as GoLiveTest does
        val screen = live.goLive(provider, Host::class.java) { await(what = it) }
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

        // the widget's end button asks; the answer ends the goal on the stub and the widget goes
        widget.findViewById<View>(R.id.goalsWidgetButton)!!.performClick()
        val ask = await { screen.supportFragmentManager.findFragmentByTag("end_goal_dialog")?.view }
        record(ask.rootView, "goal-end")
        ask.findViewById<View>(R.id.sns_modal_dialog_positive_btn)!!.performClick()
        await { true.takeIf { backend.goals.goalOf("meetme:user:1") == null } }
        await { true.takeIf { !widget.isShown } }
        assertTrue(broadcast.requireView().findViewById<View>(R.id.goalsBtn)!!.isShown)
        // the goal view's create button shows again and opens the goal dialog
        val create = await { broadcast.requireView().findViewById<View>(R.id.sns_goals_create)?.takeIf { it.isShown && it.alpha == 1f } }
        record(screen.window.decorView, "goal-ended")
        create.performClick()
        await { broadcast.childFragmentManager.findFragmentByTag("sns.broadcast.goalsStart") as CreateGoalDialog? }
    }

    @Test
    fun aViewerOpeningTheBroadcastSeesItsGoalAndTheirGiftRaisesIt() {
        backend.addMember("meetme:user:2", "Ann")
        val broadcastId = backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        backend.goals.start("goal1", "meetme:user:2", "New song", "DMD", 200)
        backend.receiveGifts("meetme:user:2", 20)
        backend.addGift("rose", 30, "Rose")
        backend.grantCoins(50)
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = live.start()

        // the module's navigation opens the broadcast: its goal shows with the progress made before
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SnsNavigationController.Factory(provider.getAppSpecifics()).create(from).navigateToBroadcast(broadcastId, "trending", null, null)
        val screen = Robolectric.buildActivity(Host::class.java, shadowOf(app).nextStartedActivity.setClass(app, Host::class.java)).setup().get()
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!.childFragmentManager.findFragmentByTag("sns.broadcast")!!
        val widget = broadcast.requireView().findViewById<GoalsWidget>(R.id.sns_goals_widget)!!
        await { true.takeIf { widget.isShown && widget.findViewById<TextView>(R.id.goalsWidgetTitle)!!.text.toString() == "New song" } }
        assertEquals(20, widget.progress)
        assertEquals(View.GONE, widget.findViewById<View>(R.id.goalsWidgetButton)!!.visibility)
        record(screen.window.decorView, "viewer-goal")

        // the viewer's rose (30 diamonds) from the gift menu raises the goal, on the stub and on the viewer's screen
        repeat(500) { if (backend.realtimeSubscribers("/general/user/meetme:user:2") == 0) Thread.sleep(10) }
        val input = broadcast.childFragmentManager.fragments.filterIsInstance<ChatInputFragment>().single()
        input.requireView().findViewById<View>(R.id.snsGiftButton)!!.performClick()
        val cost = await { input.childFragmentManager.findFragmentByTag("VideoGiftsMenuDialogFragment")?.view?.let { findView(it) { v -> v is TextView && v.id == R.id.sns_product_row_cost && v.text.toString() == "30" } } }
        generateSequence(cost) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        await { true.takeIf { widget.progress == 50 } }
        assertEquals(Triple("New song", 200, 50), backend.goals.goalOf("meetme:user:2"))
        record(screen.window.decorView, "viewer-goal-gift")
    }

    private fun record(root: View, name: String) = recordScreen(root, "target/live-goals", name)
}
