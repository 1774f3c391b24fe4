package launcher

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.tmg.ui.LiveBroadcastFragmentActivity
import io.wondrous.sns.battles.challenges.BattlesChallengesFragment
import io.wondrous.sns.battles.start.BattlesStartDialog
import io.wondrous.sns.battles.tags.BattlesTagDialog
import io.wondrous.sns.goals.CreateGoalDialog
import io.wondrous.sns.nextdate.streamer.StreamerNextDateInfoDialog
import io.wondrous.sns.polls.start.PollsStartDialog
import io.wondrous.sns.ui.views.SnsStreamerMenuView
import io.wondrous.sns.ui.views.menu.SnsOverflowPopupMenu
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The streamer's jobs from the dating app: with no broadcast running, the empty trending tab's go live opens the broadcast
 * activity's start screen (LiveBroadcastFragmentActivity), which starts the member's broadcast on the live stub and streams
 * it. On the streaming screen the streamer's menu starts a poll (its polls button, polls on), creates a goal and starts
 * next date (its overflow's items), and sends a battle challenge to a followed streamer live on the stub (its battles
 * button, the challengers list on); each reaches the live stub. Another streamer's challenge on the live stub shows in
 * the app's battle challenges sheet; the member accepts it there, and the battle between both broadcasts starts on the stub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveStreamerTest : LiveTabTest() {

    @Test
    fun `the empty feed's go live opens the start screen, which starts the member's broadcast`() {
        val (screen, id) = goLive("5550110")
        assertEquals(true, screen.getBroadcastCallback()!!.isBroadcasting)
        assertEquals(id, engine!!.get().videoStreamer.channelName)
    }

    @Test
    fun `the streamer menu's polls button starts a poll on the broadcast`() {
        live.config.set("live.polls.enabled", true)
        live.addPollVoteProduct("v10", 10f, "coins", 10f)
        val (screen, id) = goLive("5550111")
        await { streaming(screen).view?.findViewById<View>(R.id.pollsBtn)?.takeIf { it.isShown } }!!.performClick()
        val content = await { (streaming(screen).childFragmentManager.findFragmentByTag("sns.broadcast.pollsStart") as PollsStartDialog?)?.view }!!
        content.findViewById<EditText>(R.id.sns_poll_question_input)!!.setText("Coffee or tea?")
        content.findViewById<EditText>(R.id.sns_poll_option_a)!!.setText("Coffee")
        content.findViewById<EditText>(R.id.sns_poll_option_b)!!.setText("Tea")
        // the dialog takes the start once its vote catalog has loaded (its progress bar hides then)
        await { true.takeIf { !content.findViewById<View>(R.id.sns_polls_dialog_progress_bar)!!.isShown } }
        content.findViewById<View>(R.id.sns_action_button)!!.performClick()
        assertEquals(listOf(0, 0), await { live.openPoll(id) }!!.second)
    }

    @Test
    fun `the streamer menu's goals item creates a goal`() {
        live.config.set("live.goals.enabled", true)
        live.config.set("live.goals.canCreate", true)
        val (screen, _) = goLive("5550112")
        overflowItem(screen, R.id.goalsBtn).performClick()
        val content = await { (streaming(screen).childFragmentManager.findFragmentByTag("sns.broadcast.goalsStart") as CreateGoalDialog?)?.view }!!
        await { content.findViewById<TextView>(R.id.sns_goals_amount)!!.text.toString().takeIf { it == "100" } }
        content.findViewById<EditText>(R.id.sns_goals_question_input)!!.setText("New song")
        content.findViewById<View>(R.id.sns_goals_action_button)!!.performClick()
        assertEquals(Triple("New song", 100, 0), await { live.goals.goalOf("meetme:user:1") })
    }

    @Test
    fun `the streamer menu's next date item starts the game on the broadcast`() {
        val (screen, id) = goLive("5550113")
        overflowItem(screen, R.id.nextDateBtn).performClick()
        // the first time, the game's info dialog shows; its play button starts the game
        val info = await { (screen.supportFragmentManager.findFragmentByTag(StreamerNextDateInfoDialog::class.java.simpleName) as StreamerNextDateInfoDialog?)?.view }!!
        info.findViewById<View>(R.id.sns_next_date_info_dialog_play_btn)!!.performClick()
        await { live.nextDate.gameOf(id) }!!
        await { true.takeIf { menu(screen).nextDateView.isSelected } }
    }

    @Test
    fun `the streamer menu's battles button sends a challenge to a followed streamer who is live`() {
        live.config.set("live.polls.enabled", false)
        live.config.set("battles.displayChallengersList", true)
        live.battles.addTag("singing")
        live.addMember("meetme:user:2", "Ann")
        live.parseFunctions.call("sns-follow:follow", mapOf("followeeId" to "meetme:user:2"))
        val (screen, id) = goLive("5550114")
        // Ann, whom the member follows, goes live too
        val anns = live.broadcasts.start("meetme:user:2", "Ann's show")

        // the start dialog lists her; picked, the tag sheet gives the challenge's tag
        await { menu(screen).battlesView.takeIf { it.isShown } }!!.performClick()
        val start = await { streaming(screen).childFragmentManager.findFragmentByTag("sns.broadcast.battlesStart") as BattlesStartDialog? }!!
        val ann = await { start.view?.findViewById<RecyclerView>(R.id.sns_battles_start_opponents)?.getChildAt(0) }!!
        assertEquals("Ann", ann.findViewById<TextView>(R.id.sns_battles_opponent_name)!!.text.toString())
        ann.performClick()
        val tags = await { streaming(screen).childFragmentManager.findFragmentByTag("sns.battles.tags") as BattlesTagDialog? }!!
        await { tags.view?.findViewById<RecyclerView>(R.id.sns_battles_tag_recycler_view)?.getChildAt(0) }!!.performClick()
        tags.requireView().findViewById<View>(R.id.sns_battles_tag_find_button)!!.performClick()
        val challenge = await { live.battles.challengesFrom("meetme:user:1").singleOrNull() }!!
        assertEquals(listOf("meetme:user:2", id, "singing"), listOf(challenge.opponentId, challenge.broadcastId, challenge.tag))
        live.broadcasts.end(anns)
    }

    @Test
    fun `another streamer's challenge shows to the live member, who accepts it, and the battle starts`() {
        live.addMember("meetme:user:3", "Bob")
        live.battles.addTag("singing")
        // earlier tests' apps may still hold the member's topic: this app's goals and battles add two subscribers to it
        val before = live.realtimeSubscribers("/general/user/meetme:user:1")
        val (screen, mine) = goLive("5550115")

        // Bob challenges the member from his broadcast: the app shows the challenge, and the member accepts it
        val bobs = live.broadcasts.start("meetme:user:3", "Bob's show")
        await { (live.realtimeSubscribers("/general/user/meetme:user:1") >= before + 2).takeIf { it } }
        val challenge = live.battles.challenge("meetme:user:3", "meetme:user:1", bobs, "singing")
        val sheet = await { screen.supportFragmentManager.findFragmentByTag("BattlesChallengesFragment") as BattlesChallengesFragment? }!!
        val row = await { sheet.view?.findViewById<RecyclerView>(R.id.sns_battles_challenges_rv)?.getChildAt(0) }!!
        recordScreen(sheet.requireDialog().window!!.decorView, "target/launcher", "live-battle-challenge")
        row.findViewById<View>(R.id.sns_challenge_accept)!!.performClick()

        // the battle between both broadcasts runs on the stub
        val battle = await { live.battles.request("GET", listOf("broadcast", mine), emptyMap())?.takeIf { it.first == 200 }?.second as Map<*, *>? }!!
        assertEquals(null, live.battles.challenge(challenge))
        assertEquals(listOf(bobs, mine), (battle["streamers"] as List<*>).map { (it as Map<*, *>)["broadcastId"] })
        listOf(mine, bobs).forEach { live.broadcasts.end(it) }
    }

    /**
     * The member, on an online device, goes live from the empty trending tab and the start screen: the streaming screen
     * and the member's broadcast, running on the stub.
     */
    private fun goLive(phone: String): Pair<LiveBroadcastFragmentActivity, String> {
        live.addMember("meetme:user:1", "Me")
        listOf("meetme:user:1", "meetme:user:2").forEach { user -> live.broadcasts.broadcastsOf(user).forEach { live.broadcasts.end(it.id) } }
        val (launcher, home) = liveTab(phone)
        val connectivity = home.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

        // the trending tab is empty: its go live opens the broadcast screen's start
        val goLive = home.getString(R.string.sns_feed_empty_go_live)
        await { find(home.window.decorView) { it is TextView && it.text.toString() == goLive } }!!.performClick()
        val screen = openBroadcastScreen(await { shadowOf(home).nextStartedActivity }!!)
        val start = await { screen.findViewById<TextView>(R.id.sns_startBtn)?.takeIf { it.isShown && it.isEnabled } }!!
        launcher.screens += screen
        launcher.record(screen)
        start.performClick()

        val id = await { live.broadcasts.broadcastsOf("meetme:user:1").firstOrNull { live.broadcasts.isActive(it.id) }?.id }!!
        await { screen.getBroadcastCallback()?.isBroadcasting?.takeIf { it } }
        launcher.screens += screen
        launcher.record(screen)
        return screen to id
    }

    private fun streaming(screen: LiveBroadcastFragmentActivity): Fragment =
        screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!.childFragmentManager.findFragmentByTag("sns.broadcast")!!

    private fun menu(screen: LiveBroadcastFragmentActivity) =
        await { streaming(screen).view?.findViewById<SnsStreamerMenuView>(R.id.sns_streamer_menu)?.takeIf { it.isShown } }!!

    /** The streamer menu's overflow opened: the icon of its item [id]. */
    private fun overflowItem(screen: LiveBroadcastFragmentActivity, id: Int): View {
        menu(screen).overflowView.performClick()
        val overflow = await { shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow as SnsOverflowPopupMenu? }!!
        val items = await { overflow.contentView.findViewById<RecyclerView>(R.id.sns_menu_items_list)?.takeIf { it.childCount > 0 } }!!
        return items.getChildAt(overflow.visibleMenuItems.indexOfFirst { it.itemId == id }).findViewById(R.id.sns_menu_item_icon)!!
    }
}
