package io.wondrous.sns.battles

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.battles.challenges.BattlesChallengesFragment
import io.wondrous.sns.battles.start.BattlesStartDialog
import io.wondrous.sns.battles.tags.BattlesTagDialog
import io.wondrous.sns.broadcast.GoLiveTest
import io.wondrous.sns.ui.BattlesView
import io.wondrous.sns.ui.ChatMessagesFragment
import launcher.recordScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import io.wondrous.sns.await
import io.wondrous.sns.goLive

/**
 * (The application and the live screen's host are GoLiveTest's.)
 * Battles from the streaming screen: the streamer menu's battles button opens the battle start dialog, which lists the
 * streamers to challenge; one picked and a tag chosen, the challenge from the streamer's broadcast is recorded on the
 * stub; another streamer's challenge, told on the streamer's realtime user topic, shows in the battle challenges sheet
 * over the streaming screen and is accepted there: the live screen hands the sheet's result to the broadcast screen,
 * which takes the challenge; the battle starts
 * on the stub and shows in the broadcast screen's battles view with both streamers and their votes, which rise with a
 * viewer's gift.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreamerBattlesTest {

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theStreamerChallengesAStreamerAndAcceptsAChallenge() {
        backend.addMember("meetme:user:1", "Me")
        backend.addMember("meetme:user:2", "Ann")
        backend.addMember("meetme:user:3", "Bob")
        backend.config.set("battles.displayChallengersList", true)
        backend.battles.addTag("singing")
        backend.broadcasts.start("meetme:user:2", "Ann's show")
        val bobs = backend.broadcasts.start("meetme:user:3", "Bob's show")
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = live.start()
        app.provideSnsLive().dataComponent.follow().followUser("meetme:user:2", null, null).blockingGet()

        // goes live as GoLiveTest does
        val screen = live.goLive(provider, GoLiveTest.Host::class.java) { await(what = it) }
        val mine = await { backend.broadcasts.broadcastsOf("meetme:user:1").firstOrNull { backend.broadcasts.isActive(it.id) }?.id }
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!.childFragmentManager.findFragmentByTag("sns.broadcast")!!
        await { broadcast.view?.findViewById<View>(R.id.battlesBtn)?.takeIf { it.isShown } }

        // the menu's battles button opens the start dialog: it lists the live streamers the streamer follows; Ann is
        // picked, the tag sheet gives the challenge's tag, and the challenge from the broadcast is recorded on the stub
        broadcast.requireView().findViewById<View>(R.id.battlesBtn)!!.performClick()
        val start = await { broadcast.childFragmentManager.findFragmentByTag("sns.broadcast.battlesStart") as BattlesStartDialog? }
        val annRow = await { start.view?.findViewById<RecyclerView>(R.id.sns_battles_start_opponents)?.getChildAt(0) }
        assertEquals("Ann", annRow.findViewById<TextView>(R.id.sns_battles_opponent_name)!!.text.toString())
        record(start.requireDialog().window!!.decorView, "battle-start")
        annRow.performClick()
        val tags = await { broadcast.childFragmentManager.findFragmentByTag("sns.battles.tags") as BattlesTagDialog? }
        await { tags.view?.findViewById<RecyclerView>(R.id.sns_battles_tag_recycler_view)?.getChildAt(0) }.performClick()
        tags.requireView().findViewById<View>(R.id.sns_battles_tag_find_button)!!.performClick()
        val challenge = await { backend.battles.challengesFrom("meetme:user:1").singleOrNull() }
        assertEquals(listOf("meetme:user:1", "meetme:user:2", mine, "singing"), listOf(challenge.challengerId, challenge.opponentId, challenge.broadcastId, challenge.tag))
        await { start.takeIf { it.isRemoving || !it.isAdded } }

        // Bob challenges the streamer: the streaming screen shows the challenges sheet for it, and the streamer accepts
        repeat(500) { if (backend.realtimeSubscribers("/general/user/meetme:user:1") < 2) Thread.sleep(10) }
        val bobsChallenge = backend.battles.challenge("meetme:user:3", "meetme:user:1", bobs, "singing")
        val sheet = await { screen.supportFragmentManager.findFragmentByTag("BattlesChallengesFragment") as BattlesChallengesFragment? }
        val row = await { sheet.view?.findViewById<RecyclerView>(R.id.sns_battles_challenges_rv)?.getChildAt(0) }
        record(sheet.requireDialog().window!!.decorView, "battle-challenge")
        row.findViewById<View>(R.id.sns_challenge_accept)!!.performClick()

        // the battle with Bob starts on the stub and on the streamer's screen
        val chat = broadcast.childFragmentManager.fragments.filterIsInstance<ChatMessagesFragment>().single()
        val battle = await { chat.battleViewModel.getBattleLiveData().value }
        record(screen.window.decorView, "battle-started")
        assertEquals(null, backend.battles.challenge(bobsChallenge))
        assertEquals(listOf("Bob", "Me"), battle.streamers.map { it.profile.firstName })
        assertEquals(0L, backend.battles.votes(battle.battleId, "meetme:user:1"))

        // the broadcast screen's battles view shows both streamers (the streamer on the left) and their votes; a viewer's
        // gift to the streamer is a vote the stub counts, and the score shown rises with it
        val battles = await { broadcast.requireView().findViewById<BattlesView>(R.id.sns_battles_view)?.takeIf { it.isShown } }
        fun shown(side: Int, id: Int) = battles.findViewById<View>(side)!!.findViewById<TextView>(id)?.text?.toString()
        assertEquals(listOf("Me", "Bob"), listOf(shown(R.id.sns_battler_left_header, R.id.sns_challenger_header_name), shown(R.id.sns_battler_right_header, R.id.sns_challenger_header_name)))
        assertEquals(listOf("0", "0"), listOf(shown(R.id.sns_battles_view, R.id.sns_battler_left_score), shown(R.id.sns_battles_view, R.id.sns_battler_right_score)))
        backend.receiveGifts("meetme:user:1", 25)
        await { shown(R.id.sns_battles_view, R.id.sns_battler_left_score).takeIf { it == "25" } }
        assertEquals(25L, backend.battles.votes(battle.battleId, "meetme:user:1"))
        assertEquals("0", shown(R.id.sns_battles_view, R.id.sns_battler_right_score))
        record(screen.window.decorView, "battle-votes")
    }

    private fun record(root: View, name: String) = recordScreen(root, "target/live-battles", name)
}
