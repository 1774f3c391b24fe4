package io.wondrous.sns.polls

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.rate_card.RateCardType
import com.aa.swipe.tmg.ui.LiveBroadcastFragmentActivity
import com.aa.swipe.tmg.ui.recharge.view.SnsRechargeFragment
import launcher.ShadowAdvertisingIdClient
import launcher.ShadowProviderInstaller
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.chat.store.RechargeBottomSheet
import io.wondrous.sns.nextdate.viewer.ViewerNextDateTest
import io.wondrous.sns.polls.widget.SnsPollWidget
import io.wondrous.sns.ui.views.SnsPollScorebarView
import io.wondrous.sns.util.navigation.SnsNavigationController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import io.wondrous.sns.recordLaidOut

/**
 * (The broadcast screen's host of the first test is ViewerNextDateTest's.)
 * The viewer's side of polls: a viewer watches a broadcast on the module's broadcast screen (opened by its navigation);
 * the streamer starts a poll, which the screen's poll widget shows with its options; the viewer votes, the stub records
 * the vote (the coins paid) and the broadcast's realtime poll message raises the widget's count; the streamer ends the
 * poll and the widget goes. A viewer whose balance can't pay a vote, in the app's broadcast activity, gets the
 * broadcast's recharge sheet (the app's recharge screen in it) and the stub counts no vote.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewerPollTest {

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun theViewerVotesOnTheStreamersPoll() {
        backend.addMember("meetme:user:2", "Ann")
        backend.addPollVoteProduct("v10", 10f, "coins", 10f)
        backend.grantCoins(30)
        val broadcastId = backend.broadcasts.start("meetme:user:2", "Coffee talk", viewers = 3)

        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = live.start()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SnsNavigationController.Factory(provider.getAppSpecifics()).create(from).navigateToBroadcast(broadcastId, "trending", null, null)
        val screen = Robolectric.buildActivity(ViewerNextDateTest.Host::class.java, shadowOf(app).nextStartedActivity.setClass(app, ViewerNextDateTest.Host::class.java)).setup().get()
        await { true.takeIf { backend.realtimeSubscribers("/general/broadcast/$broadcastId") > 0 } }

        // the streamer starts a poll (as the streamer's poll dialog does: 10 diamonds a vote); the viewer's screen shows it
        val polls = app.provideSnsLive().dataComponent.polls()
        polls.createPoll(broadcastId, "Coffee or tea?", listOf("Coffee", "Tea"), 10f).subscribeOn(Schedulers.io()).blockingGet()
        val widget = await { screen.findViewById<SnsPollWidget>(R.id.sns_poll_widget)?.takeIf { it.isShown } }
        assertEquals("Coffee or tea?", widget.findViewById<TextView>(R.id.sns_poll_title)!!.text.toString())
        assertEquals("Coffee", widget.findViewById<TextView>(R.id.sns_poll_option_a_text)!!.text.toString())
        assertEquals("Tea", widget.findViewById<TextView>(R.id.sns_poll_option_b_text)!!.text.toString())
        record(screen, "poll")

        // the viewer votes for coffee: the stub counts the vote (10 coins paid), and the realtime update raises the count
        widget.findViewById<View>(R.id.sns_poll_option_a)!!.performClick()
        val (pollId, votes) = await { backend.openPoll(broadcastId)?.takeIf { it.second == listOf(1, 0) } }
        assertEquals(listOf(1, 0), votes)
        assertEquals(20L, backend.coinsOf())
        val scores = widget.findViewById<SnsPollScorebarView>(R.id.sns_poll_rating_bar)!!
        await { true.takeIf { scores.leftScore == 1 && scores.rightScore == 0 } }
        record(screen, "voted")

        // the streamer ends the poll: the widget shows the result, then goes
        polls.endPoll(pollId).subscribeOn(Schedulers.io()).blockingGet()
        await { true.takeIf { backend.openPoll(broadcastId) == null && !widget.isShown } }
        record(screen, "ended")
    }

    @Test
    fun aVoteTheBalanceCannotPayOpensTheRechargeSheet() {
        backend.addMember("meetme:user:2", "Ann")
        backend.addPollVoteProduct("v10", 10f, "coins", 10f)
        backend.grantCoins(5)
        live.server.rateCards.addPackage(RateCardType.GOLD.value, "coins_100", 100, 0.99f)
        val broadcastId = backend.broadcasts.start("meetme:user:2", "Coffee talk", viewers = 3)

        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val provider = live.start()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SnsNavigationController.Factory(provider.getAppSpecifics()).create(from).navigateToBroadcast(broadcastId, "trending", null, null)
        val screen = Robolectric.buildActivity(LiveBroadcastFragmentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await { true.takeIf { backend.realtimeSubscribers("/general/broadcast/$broadcastId") > 0 } }
        app.provideSnsLive().dataComponent.polls().createPoll(broadcastId, "Coffee or tea?", listOf("Coffee", "Tea"), 10f).subscribeOn(Schedulers.io()).blockingGet()
        val widget = await { screen.findViewById<SnsPollWidget>(R.id.sns_poll_widget)?.takeIf { it.isShown } }

        // the viewer (5 coins) votes for coffee (10 coins): no vote is counted, nothing is paid, the recharge sheet opens
        widget.findViewById<View>(R.id.sns_poll_option_a)!!.performClick()
        val host = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!
        val sheet = await { host.childFragmentManager.findFragmentByTag("SnsRechargeBottomSheet") as RechargeBottomSheet? }
        await { sheet.childFragmentManager.fragments.filterIsInstance<SnsRechargeFragment>().singleOrNull() }
        assertEquals(listOf(0, 0), backend.openPoll(broadcastId)!!.second)
        assertEquals(5L, backend.coinsOf())
        assertEquals(0, widget.findViewById<SnsPollScorebarView>(R.id.sns_poll_rating_bar)!!.leftScore)
        record(screen, "vote-recharge")
    }

    private fun record(activity: Activity, name: String) = recordLaidOut(activity, "target/live-polls", name)

    private fun <T : Any> await(what: () -> T?): T = io.wondrous.sns.await(frameTime = Duration.ofMillis(50), what = what)
}
