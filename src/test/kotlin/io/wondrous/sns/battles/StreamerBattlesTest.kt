package io.wondrous.sns.battles

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.wondrous.sns.BroadcastFragment
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.battles.challenges.BattlesChallengesFragment
import io.wondrous.sns.battles.start.BattlesStartTarget
import io.wondrous.sns.battles.start.BattlesStartViewModel
import io.wondrous.sns.broadcast.GoLiveTest
import io.wondrous.sns.data.messages.TmgBattleChallengeMessage
import io.wondrous.sns.ui.ChatMessagesFragment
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
 * Battles from the streaming screen: the battle start dialogs' view model (as BattlesStartTarget is injected; no
 * file holds the start dialog itself) lists the streamers to challenge and challenges one from the streamer's
 * broadcast, recorded on the stub; another streamer's challenge, shown in the battle challenges sheet over the
 * streaming screen, is accepted there: the live screen hands the sheet's result to the broadcast screen, which takes
 * the challenge; the battle starts on the stub and shows on the streamer's screen with both streamers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GoLiveTest.App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreamerBattlesTest {

    /** A battle start dialog as the module injects it. */
    class StartDialog : BattlesStartTarget()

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
        val app = ApplicationProvider.getApplicationContext<GoLiveTest.App>()
        val provider = live.start(app)
        app.snsLive = provider.getSnsLive()
        app.snsLive.dataComponent.follow().followUser("meetme:user:2", null, null).blockingGet()
        live.bindEngine(app)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

        // goes live as GoLiveTest does
        val launcher = Robolectric.buildActivity(GoLiveTest.Host::class.java).get()
        SnsNavigationController({ launcher }, provider.getAppSpecifics()).startBroadcasting()
        val screen = Robolectric.buildActivity(GoLiveTest.Host::class.java, shadowOf(launcher).nextStartedActivity.setClass(app, GoLiveTest.Host::class.java)).setup().get()
        await { screen.findViewById<TextView>(R.id.sns_startBtn)?.takeIf { it.isEnabled } }.performClick()
        val mine = await { "video1".takeIf { backend.broadcasts.isActive(it) } }
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!.childFragmentManager.findFragmentByTag("sns.broadcast")!!
        await { broadcast.view?.findViewById<View>(R.id.battlesBtn)?.takeIf { it.isShown } }

        // the start dialog's view model lists the live streamers the streamer follows, and challenges Ann from the broadcast
        val start = StartDialog().also { screen.supportFragmentManager.beginTransaction().add(it, "battlesStart").commitNow() }
        val model = ViewModelProvider(start, start.viewModelFactory)[BattlesStartViewModel::class.java]
        model.opponents.observe(start) {}
        model.outgoingChallenge.observe(start) {}
        val ann = await { model.opponents.value?.singleOrNull() }
        assertEquals("Ann", ann.firstName)
        model.sendChallenge(mine, ann.tmgUserId, "singing")
        val sent = await { model.outgoingChallenge.value }
        val challenge = backend.battles.challenge(sent.outgoingChallengeId)!!
        assertEquals(listOf("meetme:user:1", "meetme:user:2", mine, "singing"), listOf(challenge.challengerId, challenge.opponentId, challenge.broadcastId, challenge.tag))

        // Bob challenges the streamer: the streaming screen shows the challenges sheet for it, and the streamer accepts
        val bobsChallenge = backend.battles.challenge("meetme:user:3", "meetme:user:1", bobs, "singing")
        BattlesChallengesFragment.newInstance(mine, listOf(TmgBattleChallengeMessage("3", bobsChallenge, "singing", winsCount = 0)), false, null, null)
            .showForResult(screen.supportFragmentManager, BroadcastFragment.REQUEST_BATTLE_CHALLENGES, "battleChallenges")
        val sheet = await { screen.supportFragmentManager.findFragmentByTag("battleChallenges") as BattlesChallengesFragment? }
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
    }

    private fun record(root: View, name: String) = recordScreen(root, "target/live-battles", name)

    private fun <T : Any> await(what: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
