package launcher

import android.content.Context
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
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
        // The communities on: the server's communitiesV2Enabled, which the start's config load copies
        server.featureConfig["communitiesV2Enabled"] = true
        ShadowChoreographer.setPaused(true)
        val member = server.addMember("5550400")
        val other = server.addMember("5550401")
        val hikers = server.communities.addGroup("Weekend Hikers")
        server.communities.join(member, hikers)
        server.communities.join(other, hikers)
        server.communities.addPost(hikers, other, "Bear Mountain on Saturday?", ago = 3600)
        // The member got past the communities' onboarding on this device before (its steps as the device keeps them)
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("evvetra_onboarding", Context.MODE_PRIVATE).edit()
            .putBoolean("evvetra_onboarding_intro", true).putBoolean("evvetra_onboarding_preferences", true)
            .putBoolean("evvetra_onboarding_done", true).commit()
        val home = signInToHome(server, member, Launcher("communities-5550400"))

        val item = await(clockStepMs = 50) {
            home.findViewById<View>(R.id.bottom_nav_bar)?.let { bar -> allViews(bar).firstOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) is EvveTraHomeBinding } }
        }
        assertNotNull("no communities item in home's navigation", item)
        item!!.performClick()
        assertNotNull("the member's feed does not show the group's post", await(clockStepMs = 50) { node(home, "Bear Mountain on Saturday?") })
        record(home, "feed")

        // The groups tab lists the member's group, which shows its posts
        val groupsTab = home.getString(R.string.evvetra_discover_groups_feed_text)
        node(home, groupsTab, clickable = true)!!.performClick()
        val group = await(clockStepMs = 50) { node(home, "Weekend Hikers", clickable = true) }
        assertNotNull("the member's group is not listed", group)
        group!!.performClick()
        // The group's details (home's tabs gone) list its post
        val postRow = await(clockStepMs = 50) { node(home, "Bear Mountain on Saturday?", clickable = true)?.takeIf { node(home, groupsTab) == null } }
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

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The (clickable) node whose merged text holds [text], in the Compose views of [activity]'s window. */
    private fun node(activity: android.app.Activity, text: String, clickable: Boolean = false): SemanticsNode? =
        semantics(activity.window.decorView, layOutFirst = true).firstOrNull { n ->
            (!clickable || SemanticsActions.OnClick in n.config && SemanticsProperties.Disabled !in n.config) && texts(n).any { text in it }
        }

    private fun record(home: MainActivity, name: String) = recordActivityScreen(home, "communities", name)
}
