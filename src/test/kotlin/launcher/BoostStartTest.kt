package launcher

import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.boost.ui.active.BoostActiveBottomSheetFragment
import com.aa.swipe.boost.ui.active.BoostActiveViewModel
import com.aa.swipe.v3.account.presentation.AccountViewModel
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A member with a boost left starts it from the account screen (Phoenix's, home's profile item): the boost card opens
 * the manual boost popup, whose boost me opens the boost drawer (BoostSelectionBottomSheet); the drawer's one-boost
 * option leaves the boost pending and, as the drawer closes, the trigger worker starts it on the stub
 * (POST api/topspot/status). The card then opens the active boost sheet (BoostActiveBottomSheetFragment, the Rive boost) with the run's time left,
 * which closes when the app goes to the background.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BoostStartTest : FreshAppStubTest() {
    @Test
    fun `a member with a boost left starts it from the drawer, the stub runs it and the active sheet shows its time`() {
        server.featureConfig["phoenix:Phase0:Enabled"] = true
        server.featureConfig["monetization:Boost:Enabled"] = true
        val member = server.addMember("5551300")
        server.grantBoosts(member, 1)
        startTestWorkManager()
        val launcher = Launcher("boost-start")
        val home = signInToHome(server, member, launcher)
        val fragment = openAccountScreen(home, clockStepMs = 50, iconId = R.id.thumb)
        val account = ViewModelProvider(fragment)[AccountViewModel::class.java]
        tap({ listOf(fragment.requireView()) }, home.getString(R.string.account_boost_count, 1))

        val popup = dialog(home, "ManualBoostPopupDialogFragment")
        recordScreen(popup.dialog!!.window!!.decorView, "target/launcher/boost", "manual-popup")
        tap(::windowRoots, home.getString(R.string.boost_popup_boost_cta)) // the popup's sheet is a window of its own
        val drawer = dialog(home, "BoostSelectionBottomSheet")
        recordScreen(drawer.dialog!!.window!!.decorView, "target/launcher/boost", "selection")
        tap({ listOf(drawer.requireView()) }, home.getString(R.string.buy_boost_dialog_one_boost_multiplier_title))

        val boost = await(clockStepMs = 50) { account.state.value.boostProgress?.takeIf { server.boosts(member) == 0 } }
        assertNotNull("the boost did not start on the stub", boost)
        assertEquals(30 * 60_000L, boost!!.totalMillis)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // past the card's tap debounce
        tap({ listOf(fragment.requireView()) }, home.getString(R.string.account_boost_none))
        val active = await(clockStepMs = 50) { home.supportFragmentManager.fragments.filterIsInstance<BoostActiveBottomSheetFragment>().firstOrNull()?.takeIf { it.view != null } }
        assertNotNull("the active boost sheet did not open", active)
        val shown = await(clockStepMs = 50) { ViewModelProvider(active!!)[BoostActiveViewModel::class.java].state.value.timeRemaining.takeIf { it > 0 } }
        assertTrue("the sheet shows no boost time", shown != null && shown in 29 * 60_000L..30 * 60_000L)

        // The member leaves the app (each of its screens stops, its state saved): the open sheet closes
        launcher.lifecycles.values.forEach { it.pause().stop() }
        idle(1500)
        assertTrue("the active boost sheet stays open in the background", active!!.dialog?.isShowing != true)
    }

    private fun windowRoots() = WindowManagerGlobal.getInstance().let { windows -> windows.viewRootNames.map { windows.getRootView(it) } }

    private fun tap(roots: () -> List<View>, text: String) {
        val node = await(clockStepMs = 50) {
            roots().flatMap { semantics(it, layOutFirst = true) }.firstOrNull { SemanticsActions.OnClick in it.config && text in it.config.getOrNull(SemanticsProperties.Text)?.joinToString("").orEmpty() }
        }
        assertNotNull("nothing to tap reads $text", node)
        node!!.performClick()
    }

    private fun dialog(home: MainActivity, tag: String): DialogFragment =
        await(clockStepMs = 50) { (home.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.view != null } }!!
}
