/*
 * Drives a watcher from the live tab's feed into a broadcast with a zero balance, then taps a gift
 * that costs 30. It relies on LiveTabTest for the live stub, the app stub and liveTab. The test
 * waits for the broadcast to load and the balance to read 0, opens the gift menu and taps the
 * rose's row. It then waits for the recharge fragment inside the recharge bottom sheet. After
 * waiting for the catalog to arrive, it checks that the pack list is empty and that the special
 * offer is hidden.
 */
package launcher

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.tmg.ui.recharge.view.SnsRechargeFragment
import io.wondrous.sns.chat.input.ChatInputFragment
import io.wondrous.sns.chat.store.RechargeBottomSheet
import io.wondrous.sns.feed2.LiveFeedAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's recharge sheet over a watched broadcast when the app stub offers no coin packs: the sheet opens on an
 * empty list (no special offer). A class of its own: [LiveRechargeTest]'s stubs hold packs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveRechargeNoPacksTest : LiveTabTest() {

    @Test
    fun `with no coin packs the recharge sheet opens on an empty list`() {
        live.addMember("meetme:user:2", "Ann")
        live.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        // A 30-coin rose against a zero balance is a gift that can't be paid, which is the path
        // that brings up the recharge sheet.
        live.addGift("rose", 30, "Rose")
        live.config.set("economy.enabled", true)
        live.config.set("economy.gifts.enabled", true)
        // Only the home screen is needed; the launcher half of the pair is dropped.
        val (_, home) = liveTab("5550111")

        // The feed's list is found by its adapter type anywhere in home's window; its first row
        // opens a broadcast.
        await { find(home.window.decorView) { it is RecyclerView && it.adapter is LiveFeedAdapter && it.childCount > 0 } as RecyclerView? }!!
            .getChildAt(0).performClick()
        val screen = openBroadcastScreen(await { shadowOf(home).nextStartedActivity }!!)
        val broadcast = screen.supportFragmentManager.findFragmentByTag("sns.liveBroadcast")!!
        val input = await { broadcast.childFragmentManager.findFragmentByTag("sns.broadcast")?.childFragmentManager?.fragments?.filterIsInstance<ChatInputFragment>()?.singleOrNull() }!!
        val balance = input.requireView().findViewById<TextView>(R.id.snsCreditsCurrencyTxt)!!
        // The block gives true or null, so this waits until the broadcast has loaded and the
        // balance text reads exactly 0.
        await { (screen.getBroadcastCallback()?.getBroadcast() != null && balance.text.toString() == "0").takeIf { it } }
        await { input.requireView().findViewById<View>(R.id.snsGiftButton)?.takeIf { it.isShown } }!!.performClick()
        // The rose's row is recognised by its cost text: the cost view's id holding "30".
        val isRose = { view: View -> view is TextView && view.id == R.id.sns_product_row_cost && view.text.toString() == "30" }
        val rose = await { find(input.childFragmentManager.findFragmentByTag("VideoGiftsMenuDialogFragment")?.view, isRose) }!!
        // Walks up from the cost text through its parents to the view whose parent is the gift
        // list, which is the row itself, and clicks it.
        generateSequence(rose) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()

        // The recharge fragment sits inside the recharge bottom sheet's own fragments, so both
        // levels must exist.
        val recharge = await { (broadcast.childFragmentManager.findFragmentByTag("SnsRechargeBottomSheet") as RechargeBottomSheet?)
            ?.childFragmentManager?.fragments?.filterIsInstance<SnsRechargeFragment>()?.singleOrNull()?.view }!!
        // Only an adapter is awaited, since an item count of zero gives nothing to wait for.
        val packs = await { recharge.findViewById<RecyclerView>(R.id.recharge_recycler_view)?.takeIf { it.adapter != null } }!!
        // The block never yields a value, so this await only lets time pass for the empty catalog
        // to load.
        await(5_000) { null } // the catalog (no packs) arrives
        // Read after the wait, so a count of 0 means the catalog came back empty rather than not
        // yet loaded.
        assertEquals(0, packs.adapter!!.itemCount)
        assertFalse(recharge.findViewById<View>(R.id.recharge_special_offer)!!.isShown)
    }
}
