package io.wondrous.sns.economy

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.rate_card.RateCardType
import com.aa.swipe.tmg.di.LiveBroadcastFragmentActivityEntryPoint
import com.aa.swipe.tmg.ui.LiveBroadcastFragmentActivity
import com.aa.swipe.tmg.ui.recharge.view.SnsRechargeFragment
import com.meetme.broadcast.BroadcastService
import dagger.hilt.android.EntryPointAccessors
import io.wondrous.sns.chat.input.ChatInputFragment
import io.wondrous.sns.chat.store.RechargeBottomSheet
import io.wondrous.sns.util.navigation.SnsNavigationController
import kotlinx.coroutines.runBlocking
import launcher.ShadowAdvertisingIdClient
import launcher.ShadowProviderInstaller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import io.wondrous.sns.api.parse.live.LiveQueryClients
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.app.AppStubServer
import stubs.live.LiveStubServer
import io.wondrous.sns.findView
import launcher.grantLocationPermission
import launcher.logIn
import launcher.startAppStub
import launcher.startLiveStub
import launcher.stopAppStub
import launcher.stopLiveStub
import io.wondrous.sns.recordLaidOut

/**
 * Recharging when a gift costs more than the balance: in the app's live broadcast activity (the module's navigation
 * opens it) a viewer with too few coins picks a gift in the chat input's gift menu; the live backend refuses the
 * order (402) and the chat input opens the broadcast's recharge sheet (BroadcastCallback.showRechargeScreen ->
 * RechargeBottomSheet with the app's economy manager's SnsRechargeFragment), which lists the app backend's live
 * currency packs; buying one goes to Play Billing, which does not complete it here: the sheet stays on the packs and
 * the balance on the live stub stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SnsRechargeTest {

    companion object {
        private lateinit var server: AppStubServer
        private lateinit var live: LiveStubServer

        /** The backends are set before the app's Application starts (it reads their URLs as it is built). */
        @BeforeClass
        @JvmStatic
        fun startBackends() {
            server = startAppStub()
            live = startLiveStub(server)
            // the host keeps the JVM when a thread the app lets fail ends (see AppLauncherTest)
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e"); e.printStackTrace() }
        }

        @AfterClass
        @JvmStatic
        fun stopBackends() {
            stopAppStub(server)
            stopLiveStub(live)
            // the Parse live query clients are kept per chat for the process: the next test's chats make theirs anew
            LiveQueryClients.INSTANCES.clear()
        }
    }

    private var engine: org.robolectric.android.controller.ServiceController<BroadcastService>? = null

    /** The engine is one per process: the service's end releases it. */
    @After
    fun stopEngine() {
        engine?.destroy()
    }

    @Test
    fun aGiftTheBalanceCannotPayOpensTheRechargeSheet() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the manifest's provider that a device creates as the process starts (Picasso's context)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        live.addMember("meetme:user:2", "Ann")
        val broadcastId = live.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        live.addGift("rose", 30, "Rose")
        live.grantCoins(20)
        val gold = RateCardType.GOLD.value
        server.rateCards.addPackage(gold, "coins_100", 100, 0.99f)
        server.rateCards.addPackage(gold, "coins_550", 550, 4.99f)

        // a signed-in member whose live module has started (as the live tab starts it)
        val member = server.addMember("5550100")
        logIn(server, member)
        grantLocationPermission()
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val provider = EntryPointAccessors.fromApplication(app, LiveBroadcastFragmentActivityEntryPoint::class.java).lazySnsLiveProvider().get()
        // its main-thread part runs as the looper turns
        kotlin.concurrent.thread { runBlocking { provider.createSnsLive(app) } }
        settle { provider.isReady() }
        engine = Robolectric.buildService(BroadcastService::class.java).create().also {
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BroadcastService::class.java), it.get().onBind(BroadcastService.createServiceIntent(app)))
        }

        // the module's navigation opens the broadcast in the app's broadcast activity
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SnsNavigationController.Factory(provider.getAppSpecifics()).create(from).navigateToBroadcast(broadcastId, "trending", null, null)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LiveBroadcastFragmentActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(LiveBroadcastFragmentActivity::class.java, intent).setup().get()
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!
        val input = broadcast.childFragmentManager.findFragmentByTag("sns.broadcast")!!.childFragmentManager.fragments.filterIsInstance<ChatInputFragment>().single()
        val balance = input.requireView().findViewById<TextView>(R.id.snsCreditsCurrencyTxt)!!
        settle { screen.getBroadcastCallback()?.getBroadcast() != null && balance.text.toString() == "20" }

        // the viewer picks the rose (30 coins) in the chat input's gift menu: the order is refused, the recharge sheet opens
        input.requireView().findViewById<View>(R.id.snsGiftButton)!!.performClick()
        val menu = { input.childFragmentManager.findFragmentByTag("VideoGiftsMenuDialogFragment")?.view }
        val isRose = { view: View -> view is TextView && view.id == R.id.sns_product_row_cost && view.text.toString() == "30" }
        settle { findView(menu(), isRose) != null }
        generateSequence(findView(menu(), isRose)) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val sheet = { broadcast.childFragmentManager.findFragmentByTag("SnsRechargeBottomSheet") as RechargeBottomSheet? }
        val recharge = { sheet()?.childFragmentManager?.fragments?.filterIsInstance<SnsRechargeFragment>()?.singleOrNull() }
        val list = { recharge()?.view?.findViewById<RecyclerView>(R.id.recharge_recycler_view) }
        settle { (list()?.childCount ?: 0) >= 2 }
        record(sheet()!!.dialog!!.window!!.decorView, "recharge")
        assertEquals(20L, live.coinsOf())
        assertEquals(0L, live.giftsReceivedBy("meetme:user:2"))
        assertEquals("20", balance.text.toString())
        val rows = list()!!.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
        assertEquals(listOf("100" to "$0.99", "550" to "$4.99"), rows.map {
            it.findViewById<TextView>(R.id.package_count)!!.text.toString() to it.findViewById<TextView>(R.id.select_button)!!.text.toString()
        })

        // the member buys the first pack: Play Billing does not complete it
        rows[0].findViewById<View>(R.id.select_button)!!.performClick()
        settle(3_000) { false } // billing's answer (unpaid) comes back
        record(sheet()!!.dialog!!.window!!.decorView, "recharge-not-completed")
        assertTrue(RechargeBottomSheet.isShowing(broadcast.childFragmentManager))
        assertEquals(2, list()!!.childCount)
        assertEquals(20L, live.coinsOf())
    }

    private fun settle(timeoutMs: Long = 20_000, condition: () -> Boolean) = io.wondrous.sns.settle(timeoutMs, condition)

    private fun record(root: View, name: String) = recordLaidOut(root, "target/live-recharge", name, 1080, 1920)
}
