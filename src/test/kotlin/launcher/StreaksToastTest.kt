package launcher

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.aa.swipe.R
import androidx.compose.ui.semantics.SemanticsActions
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.streaks.interstitial.view.StreaksInterstitialFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.LocalDate

/**
 * The streaks' toast while the server's streaks:Enabled is on: a member who claimed the streaks intro on an earlier
 * launch gets, on the next launch, the toast with the week of their streak (the stub's), which marks the streak viewed
 * there and slides away after its time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreaksToastTest : FreshAppStubTest() {
    @Test
    fun `a later launch shows the member's streak toast with its week, which marks the streak viewed and hides`() {
        ShadowChoreographer.setPaused(true)
        server.featureConfig["streaks:Enabled"] = true
        val member = server.addMember("5553401")
        server.streaks.opened(member, LocalDate.now().minusDays(2))
        server.streaks.opened(member, LocalDate.now().minusDays(1))
        val launcher = Launcher("streaks-toast")
        val first = signInToHome(server, member, launcher)
        val intro = await(clockStepMs = 50) { first.supportFragmentManager.fragments.firstOrNull { it is StreaksInterstitialFragment }?.view }
        semantics(intro!!, layOutFirst = true).first { SemanticsActions.OnClick in it.config }.performClick()
        // The member leaves the app (each of its screens stops), and launches it later
        launcher.lifecycles.values.forEach { it.pause().stop() }
        idle(1500)
        val home = launcher.launch() as com.app.swipe.main.MainActivity
        val toast = home.bindingOf.streaksToast
        assertNotNull("the launch shows no streak toast", await(clockStepMs = 50) {
            toast.root.takeIf { it.visibility == View.VISIBLE && toast.rvStreakToast.childCount == 7 }
        })
        recordScreen(home.window.decorView, "target/launcher/streaks", "toast")
        // The streak's week: its first day and the six after it, each a day of the row
        val days = toast.rvStreakToast.children.map { it.requireViewById<TextView>(R.id.toast_day).text.toString() }.toList()
        assertEquals((1..7).map { "$it" }, days)
        assertTrue("the toast tells no streak", toast.tvCallOut.text.endsWith("day streak"))
        assertTrue("the toast does not mark the streak viewed", await { server.streaks.hasViewed(member).takeIf { it } } == true)
        assertNotNull("the toast stays", await(clockStepMs = 50) { toast.root.takeIf { it.visibility == View.GONE } })
    }
}
