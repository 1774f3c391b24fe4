package launcher

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.v25.wrapper.swly.SwlyWrapperFragment
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The Phoenix likes tab (the server's phoenix:Phase1:Enabled on): home's likes item shows SwlyWrapperFragment, which lists
 * the members whose likes wait for the member's answer, from the stub; a like the member has answered is not listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoenixLikesTest : FreshAppStubTest() {
    @Test
    fun `the likes item lists the members who liked the member`() {
        server.featureConfig["phoenix:Phase1:Enabled"] = true
        val member = server.addMember("5553000", photoUrls = listOf(server.photoUrl("me")))
        val (sam, robin, kim) = listOf("Sam", "Robin", "Kim").mapIndexed { i, name ->
            server.addMember("555300${i + 1}", firstName = name, gender = 2, genderSeeking = 1, photoUrls = listOf(server.photoUrl(name.lowercase())))
        }
        server.decide(sam, member, "like")
        server.decide(robin, member, "superlike")
        // The member has answered Kim's like already: no longer waiting
        server.decide(kim, member, "like")
        server.decide(member, kim, "dislike")
        val home = signInToHome(server, member, Launcher("phoenix-likes"), gpsFix = true)

        // Phoenix's likes item is the bar's Compose item
        val item = await { home.findViewById<ViewGroup>(R.id.bottom_nav_bar)?.children?.firstOrNull { it is ComposeView && it.isShown } }
        assertNotNull("no likes item in home's navigation", item)
        await { semantics(item!!).firstOrNull { SemanticsActions.OnClick in it.config } }!!.performClick()
        val tab = await { (home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? SwlyWrapperFragment)?.view }
        assertNotNull("the likes tab is not shown", tab)
        val names = await(clockStepMs = 100) {
            semantics(tab!!, layOutFirst = true).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
                .filter { it in setOf("Sam", "Robin", "Kim") }.toSet().takeIf { it.size >= 2 }
        }
        assertEquals(setOf("Sam", "Robin"), names)
        recordActivityScreen(home, "phoenix-likes", "likes")
    }
}
