/*
 * A Robolectric test of leaving a group. Six more posts by the member make the group's details
 * long enough to scroll. Each scrollable is scrolled down until the compact top bar shows the
 * joined button, which is then tapped. The member must leave the group on the stub, and the same
 * bar must then offer the join button.
 */
package launcher

import androidx.compose.ui.semantics.SemanticsActions
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Leaving a group: the group's details scrolled past its header, the top bar's joined button leaves it on the stub. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityLeaveGroupTest : AppStubTest() {
    @Test
    fun `the member leaves their group from its details and is offered to join it again`() {
        val c = openCommunities(server, Launcher("communities-5550606"), "5550606", "Night Owls", "Stargazing at midnight")
        // The posts are aged 7200 to 7205 seconds, all older than the seeded post at 3600, so that
        // post's row stays where openGroup expects it.
        repeat(6) { server.communities.addPost(c.group, c.member, "Meteor shower ${it + 1}", ago = 7200L + it) }
        assertNotNull("the group does not show its post", openGroup(c.home, "Night Owls", "Stargazing at midnight"))
        // The details scrolled below the group's header: the compact top bar with the joined button
        semantics(c.home.window.decorView, layOutFirst = true).filter { SemanticsActions.ScrollBy in it.config }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 3_000f) }
        // button matches an exact single text, so only a clickable reading just the joined label
        // is tapped.
        await(clockStepMs = 50) { button(c.home, c.home.getString(R.string.evvetra_join_communities_joined)) }!!.performClick()
        // The block becomes non-null only once the member is missing from the stub's members of
        // the group.
        assertNotNull("the member is still in the group", await(clockStepMs = 50) { server.communities.membersOf(c.group).takeIf { c.member !in it } })
        // After leaving, the same place must hold a clickable reading exactly the join label.
        assertNotNull("the group offers no join", await(clockStepMs = 50) { button(c.home, c.home.getString(R.string.evvetra_join_communities_join)) })
        recordActivityScreen(c.home, "communities", "left-group")
    }
}
