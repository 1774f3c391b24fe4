package launcher

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.databinding.EvveTraHomeBinding
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The communities from home: with the server's communities on, home's navigation holds their item; it shows the
 * posts of the member's groups, the groups tab lists the member's groups, a group shows its posts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunitiesTabTest : AppStubTest() {
    @Test
    fun `home's communities item shows the member's feed, their groups and a group's posts`() {
        val home = openCommunities(server, Launcher("communities-5550400"), "5550400", "Weekend Hikers", "Bear Mountain on Saturday?").home
        // The screen drawn once its entering fade has played
        await<Unit>(timeoutMs = 1_000, clockStepMs = 50) { null }
        record(home, "feed")

        // The groups tab lists the member's group, which shows its posts
        val postRow = openGroup(home, "Weekend Hikers", "Bear Mountain on Saturday?")
        record(home, "group")
        assertNotNull("the group does not show its post", postRow)
    }

    @Test
    fun `with the server's communities off, home's navigation holds no communities item`() {
        server.featureConfig["communitiesV2Enabled"] = false
        ShadowChoreographer.setPaused(true)
        val home = signInToHome(server, server.addMember("5550402"), Launcher("communities-5550402"))
        val items = await(clockStepMs = 50) { home.findViewById<android.view.ViewGroup>(R.id.bottom_nav_bar)?.takeIf { it.childCount >= 3 } }
        assertNotNull("home's navigation is not laid out", items)
        await<Unit>(timeoutMs = 2_000, clockStepMs = 50) { null }
        assertEquals(null, allViews(items!!).firstOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) is EvveTraHomeBinding })
    }

    private fun record(home: MainActivity, name: String) = recordActivityScreen(home, "communities", name)
}
