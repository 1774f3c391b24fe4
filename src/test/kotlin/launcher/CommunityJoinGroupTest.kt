package launcher

import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Joining a group from the groups tab: a group the member is not in, listed to discover, joined by its row's button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityJoinGroupTest : AppStubTest() {
    @Test
    fun `a group the member has not joined, joined from the groups tab, counts them on the stub`() {
        val c = openCommunities(server, Launcher("communities-5550403"), "5550403", "Cyclists", "Century ride in May")
        val home = c.home
        val other = server.communities.addGroup("Climbers")
        node(home, home.getString(R.string.evvetra_discover_groups_feed_text), clickable = true)!!.performClick()
        // The groups to discover: the group's row with its join button
        val row = await(clockStepMs = 50) { node(home, "Climbers", clickable = true) }
        assertNotNull("the group to discover is not listed", row)
        val join = home.getString(R.string.evvetra_join_communities_join)
        semantics(home.window.decorView, layOutFirst = true).first { texts(it) == listOf(join) && row!!.boundsInRoot.contains(it.boundsInRoot.center) }.performClick()
        assertNotNull("the member did not join", await(clockStepMs = 50) { server.communities.membersOf(other).takeIf { c.member in it } })
        recordActivityScreen(home, "communities", "joined")
    }
}
