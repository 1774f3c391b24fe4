/*
 * A Robolectric test of deleting a post from a group's details. Besides the post seeded by
 * openCommunities, the member gets a post of their own. The group is opened at that post's row.
 * The post's menu offers delete, and the dialog's Delete confirms it. The stub must keep only the
 * other post, and the group must stop showing the deleted one.
 */
package launcher

import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A post deleted in the communities: the member's own post, deleted from their group's details through its menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityDeletePostTest : AppStubTest() {
    @Test
    fun `the member's own post deleted from their group's details is gone from the stub and the group`() {
        val c = openCommunities(server, Launcher("communities-5550708"), "5550708", "Bakers", "Sourdough starter swap")
        server.communities.addPost(c.group, c.member, "My rye came out flat")
        assertNotNull(openGroup(c.home, "Bakers", "My rye came out flat"))
        // The menu is the rightmost clickable without text inside the post's row. Its delete
        // option is found by its string in any of the app's windows.
        tapPostMenuOption(c.home, "My rye came out flat", c.home.getString(R.string.evvetra_post_delete_post))
        // The dialog asks first
        await(clockStepMs = 50) { windowButton("Delete") }!!.performClick()
        // Once the delete lands, the only post left is the one the other member wrote, seeded by
        // openCommunities.
        assertEquals(listOf("Sourdough starter swap"), await(clockStepMs = 50) { server.communities.postsIn(c.group).takeIf { it.size == 1 } })
        assertNotNull("the group still shows the post", await(clockStepMs = 50) { Unit.takeIf { node(c.home, "My rye came out flat") == null } })
    }
}
