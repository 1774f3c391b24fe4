package launcher

import android.graphics.Rect
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.v3.account.presentation.AccountViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A member whose boost runs, outside the Rive boost's test half, taps the account screen's boost card (Phoenix's, home's
 * profile item): the boost-active popup (BoostActiveDialogFragment) opens in a window that holds its content, the run's
 * time left on its bar, and its button closes it. A class of its own: the card's debounce (`ClickDebouncer`) is the
 * process's, and the clock starts anew with each test, so a tap in an earlier test of the process may swallow this one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BoostActivePopupTest : FreshAppStubTest() {
    @Test
    fun `a running boost's card opens the boost-active popup, which shows its time whole and closes on its button`() {
        server.featureConfig["phoenix:Phase0:Enabled"] = true
        server.featureConfig["monetization:Boost:Enabled"] = true
        server.addMember("5551310", firstName = "Jordan") // takes the first id: the member's falls outside the Rive half
        val member = server.addMember("5551311")
        server.grantBoost(member, 30)
        val home = signInToHome(server, member, Launcher("boost-active"))
        val fragment = openAccountScreen(home, clockStepMs = 50, iconId = R.id.thumb)
        await(clockStepMs = 50) { ViewModelProvider(fragment)[AccountViewModel::class.java].state.value.boostProgress }
        val card = await(clockStepMs = 50) { clickables(fragment.requireView()).firstOrNull { home.getString(R.string.account_boost_none) in it.text() } }
        assertNotNull("the account shows no boost card", card)
        card!!.performClick()

        val popup = await(clockStepMs = 50) { (home.supportFragmentManager.findFragmentByTag("BoostActiveDialogFragment") as? DialogFragment)?.takeIf { it.view != null } }
        assertNotNull("the boost-active popup did not open", popup)
        recordScreen(popup!!.dialog!!.window!!.decorView, "target/launcher/boost", "active-popup")
        val progress = popup.requireView().findViewById<ProgressBar>(R.id.circular_progressbar)!!
        val button = popup.requireView().findViewById<View>(R.id.keep_looking)!!
        for (view in listOf(progress, button)) {
            val whole = Rect().let { view.getGlobalVisibleRect(it) && it.width() == view.width && it.height() == view.height && view.height > 0 }
            assertTrue("the popup's window cuts off its ${view.javaClass.simpleName}", whole)
        }
        assertEquals(30 * 60, progress.max)
        assertTrue("the popup shows no boost time", progress.progress in 29 * 60..30 * 60)
        button.performClick()
        assertNotNull("the popup stayed open", await(clockStepMs = 50) { Unit.takeIf { home.supportFragmentManager.findFragmentByTag("BoostActiveDialogFragment") == null } })
    }
}
