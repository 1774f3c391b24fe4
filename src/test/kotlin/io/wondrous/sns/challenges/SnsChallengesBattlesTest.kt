package io.wondrous.sns.challenges

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.battles.challenges.BattlesChallengesFragment
import io.wondrous.sns.broadcast.SnsLiveWatchBroadcastTest
import io.wondrous.sns.broadcast.contest.results.ContestResultDialog
import io.wondrous.sns.broadcast.contest.results.ContestResultsFragment
import io.wondrous.sns.challenges.main.ChallengesBottomSheetDialogFragment
import io.wondrous.sns.chat.input.ChatInputFragment
import io.wondrous.sns.data.messages.TmgBattleChallengeMessage
import io.wondrous.sns.startup.SnsLiveLocatorInitializer
import io.wondrous.sns.ui.ChatMessagesFragment
import io.wondrous.sns.util.navigation.SnsNavigationController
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
import io.wondrous.sns.findView
import io.wondrous.sns.recordLaidOut
import io.wondrous.sns.SnsSocialTest

/**
 * (The application is LiveProfileEditTest's: the module's components in the app's service locator.)
 * The streamer's challenges: the challenges sheet, as the streamer's tools menu opens it, lists the stub's
 * challenges with the streamer's progress (the diamonds received in gifts), and a completed one's prize is claimed.
 * Battles: another streamer's battle challenge shows in the battle challenges sheet (as the streamer's broadcast
 * screen shows it for the challenges it received), and the streamer rejects it on the stub; a viewer watching a
 * streamer in a battle has the battle on their broadcast screen, and their gift raises the streamer's score as the
 * stub computes it (no screen of the module shows the scores). Contests: a finished contest's result (the
 * streamer's place by the diamonds received, and its award) shows once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SnsChallengesBattlesTest {

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theStreamerSeesTheirChallengesAndProgress() {
        backend.challenges.add("c1", "Get 50 diamonds", 50)
        backend.challenges.add("c2", "Get 500 diamonds", 500)
        backend.receiveGifts("meetme:user:1", 120)
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        live.start()

        // the streamer's tools menu opens the challenges sheet over the screen it is on
        val screen = Robolectric.buildActivity(SnsSocialTest.Host::class.java).setup().get()
        ChallengesBottomSheetDialogFragment.showInActivity(screen, tag = ChallengesBottomSheetDialogFragment::class.java.simpleName)
        settle { screen.supportFragmentManager.fragments.isNotEmpty() }
        val sheet = screen.supportFragmentManager.findFragmentByTag(ChallengesBottomSheetDialogFragment::class.java.simpleName) as ChallengesBottomSheetDialogFragment
        val rows = { sheet.view?.findViewById<RecyclerView>(R.id.sns_challenges_recycler_view) }
        settle { (rows()?.childCount ?: 0) >= 2 }
        record(sheet.requireDialog().window!!.decorView, "challenges")
        // the streamer's progress: the diamonds they received, up to each goal
        assertEquals(listOf("Get 50 diamonds", "50/50", "Claim", "Get 500 diamonds", "120/500"), texts(rows()))

        // the completed challenge's prize is claimed: it leaves the list, on the stub too
        findView(rows()!!.getChildAt(0)) { it.id == R.id.sns_challenges_item_claim }!!.performClick()
        settle { backend.challenges.isClaimed("meetme:user:1", "c1") && rows()!!.childCount == 1 }
        record(sheet.requireDialog().window!!.decorView, "challenge-claimed")
        assertTrue(backend.challenges.isClaimed("meetme:user:1", "c1"))
        assertEquals(listOf("Get 500 diamonds", "120/500"), texts(rows()))
    }

    @Test
    fun theStreamerSeesABattleChallengeAndRejectsIt() {
        backend.addMember("meetme:user:2", "Ann")
        backend.battles.addTag("singing")
        val mine = backend.broadcasts.start("meetme:user:1", "My show")
        val anns = backend.broadcasts.start("meetme:user:2", "Ann's show")
        // Ann challenges the streamer from her broadcast; the streamer's screen is told on its realtime topic
        val challengeId = backend.battles.challenge("meetme:user:2", "meetme:user:1", anns, "singing")
        val received = TmgBattleChallengeMessage("2", challengeId, "singing", winsCount = 3)
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        live.start()

        // the streamer's broadcast screen opens the challenges sheet for its received challenges
        val screen = Robolectric.buildActivity(SnsSocialTest.Host::class.java).setup().get()
        BattlesChallengesFragment.newInstance(mine, listOf(received), false, null, null)
            .showForResult(screen.supportFragmentManager, 1, BattlesChallengesFragment::class.java.simpleName)
        settle { screen.supportFragmentManager.fragments.isNotEmpty() }
        val sheet = screen.supportFragmentManager.findFragmentByTag(BattlesChallengesFragment::class.java.simpleName) as BattlesChallengesFragment
        val rows = { sheet.view?.findViewById<RecyclerView>(R.id.sns_battles_challenges_rv) }
        settle { (rows()?.childCount ?: 0) >= 1 }
        settle { sheet.requireView().findViewById<CheckBox>(R.id.sns_accept_challenges_checkbox)!!.isChecked }
        record(sheet.requireDialog().window!!.decorView, "battle-challenges")
        // Ann, her tag and wins; the streamer accepts challenges (their setting on the stub)
        assertEquals(listOf("Ann", "Sns battle hashtag: singing", "Sns battles wins: 3", "Decline", "Accept"), texts(rows()))
        assertTrue(sheet.requireView().findViewById<CheckBox>(R.id.sns_accept_challenges_checkbox)!!.isChecked)

        // the streamer rejects Ann's challenge: it ends on the stub and the sheet closes
        findView(rows()!!.getChildAt(0)) { it.id == R.id.sns_challenge_reject }!!.performClick()
        settle { backend.battles.challenge(challengeId) == null && !sheet.isAdded }
        assertEquals(null, backend.battles.challenge(challengeId))
    }

    @Test
    fun aStreamerFindingAnOpponentHasTheLastChallengeRowPadded() {
        backend.addMember("meetme:user:2", "Ann")
        backend.battles.addTag("singing")
        val mine = backend.broadcasts.start("meetme:user:1", "My show")
        val anns = backend.broadcasts.start("meetme:user:2", "Ann's show")
        val received = TmgBattleChallengeMessage("2", backend.battles.challenge("meetme:user:2", "meetme:user:1", anns, "singing"), "singing", winsCount = 3)
        live.start()

        // the sheet opens while the streamer is finding an instant match (pending status 1): the last row is padded below
        val screen = Robolectric.buildActivity(SnsSocialTest.Host::class.java).setup().get()
        BattlesChallengesFragment.newInstance(mine, listOf(received), false, 1, null)
            .showForResult(screen.supportFragmentManager, 1, BattlesChallengesFragment::class.java.simpleName)
        settle { screen.supportFragmentManager.fragments.isNotEmpty() }
        val sheet = screen.supportFragmentManager.findFragmentByTag(BattlesChallengesFragment::class.java.simpleName) as BattlesChallengesFragment
        val rows = { sheet.view?.findViewById<RecyclerView>(R.id.sns_battles_challenges_rv) }
        settle { (rows()?.childCount ?: 0) >= 1 }
        assertEquals(80, rows()!!.getChildAt(0).paddingBottom)
    }

    @Test
    @Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
    fun aViewersGiftRaisesTheirStreamersBattleScore() {
        backend.addMember("meetme:user:2", "Ann")
        backend.addMember("meetme:user:3", "Bob")
        val anns = backend.broadcasts.start("meetme:user:2", "Ann's show", viewers = 5)
        val bobs = backend.broadcasts.start("meetme:user:3", "Bob's show")
        // Ann challenges Bob and Bob accepts, from their broadcasts: the battle starts on the stub
        val battleId = backend.battles.accept(backend.battles.challenge("meetme:user:2", "meetme:user:3", anns, "singing"), bobs)
        backend.addGift("rose", 30, "Rose")
        backend.grantCoins(50)
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = live.start()

        // the viewer opens Ann's broadcast (as SnsLiveSendGiftTest): its screen holds Ann's battle with Bob
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SnsNavigationController.Factory(provider.getAppSpecifics()).create(from).navigateToBroadcast(anns, "trending", null, null)
        val intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(SnsLiveWatchBroadcastTest.Host::class.java, intent.setClass(app, SnsLiveWatchBroadcastTest.Host::class.java)).setup().get()
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!.childFragmentManager.findFragmentByTag("sns.broadcast")!!
        val chat = broadcast.childFragmentManager.fragments.filterIsInstance<ChatMessagesFragment>().single()
        val input = broadcast.childFragmentManager.fragments.filterIsInstance<ChatInputFragment>().single()
        settle(15_000) { chat.battleViewModel.getBattleLiveData().value != null && input.view?.findViewById<TextView>(R.id.snsCreditsCurrencyTxt)?.text.toString() == "50" }
        val battle = chat.battleViewModel.getBattleLiveData().value!!
        assertEquals(battleId, battle.battleId)
        assertEquals(listOf("Ann", "Bob"), battle.streamers.map { it.profile.firstName })

        // the viewer sends Ann a rose from the gift menu: her battle score on the stub rises by its price
        input.requireView().findViewById<View>(R.id.snsGiftButton)!!.performClick()
        val isRose = { view: View -> view is TextView && view.id == R.id.sns_product_row_cost && view.text.toString() == "30" }
        val menu = { input.childFragmentManager.findFragmentByTag("VideoGiftsMenuDialogFragment") }
        settle(15_000) { findView(menu()?.view, isRose) != null }
        generateSequence(findView(menu()!!.requireView(), isRose)) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        settle(15_000) { backend.battles.votes(battleId, "meetme:user:2") == 30L }
        record(screen.window.decorView, "battle-gift")
        assertEquals(30L, backend.battles.votes(battleId, "meetme:user:2"))
        assertEquals(0L, backend.battles.votes(battleId, "meetme:user:3"))
    }

    @Test
    fun theStreamerSeesTheirContestResultOnce() {
        // a finished contest's places: the streamers ranked by the diamonds they received
        backend.config.set("contests.resultsPopupInStreamEnabled", true)
        backend.addMember("meetme:user:2", "Ann")
        backend.contests.add("spring", "Spring contest", listOf(1000, 500), finalized = true)
        backend.receiveGifts("meetme:user:2", 300)
        backend.receiveGifts("meetme:user:1", 120)
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        live.start()

        // the streamer's broadcast screen watches for their finished contests' results
        val screen = Robolectric.buildActivity(SnsSocialTest.Host::class.java).setup().get()
        ContestResultsFragment.addToManager(screen.supportFragmentManager, "contestResults", "meetme:user:1")
        val dialog = { screen.supportFragmentManager.fragments.filterIsInstance<ContestResultDialog>().firstOrNull() }
        settle { dialog()?.view != null }
        record(dialog()!!.requireDialog().window!!.decorView, "contest-result")
        // second place (Ann received more), winning the second award
        assertEquals(listOf("2", "500"), texts(dialog()!!.requireView()).filter { it.isNotEmpty() })

        // once seen, the result is not shown again
        dialog()!!.requireView().findViewById<View>(R.id.button_ok)!!.performClick()
        settle(2_000) { false }
        assertEquals(null, dialog())
    }

    /** The texts shown under a view. */
    private fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun settle(timeoutMs: Long = 5_000, condition: () -> Boolean) = io.wondrous.sns.settle(timeoutMs, condition)

    private fun record(root: View, name: String) = recordLaidOut(root, "target/live-challenges", name)
}
