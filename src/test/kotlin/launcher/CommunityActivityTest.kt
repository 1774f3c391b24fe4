/*
 * A Robolectric test of the communities' activity list. openCommunities puts the member in a group
 * with another member's post and opens their feed. The test then adds a post by the member and a
 * comment on it from a new member named Jordan. The bell is found by where it sits relative to the
 * feed tab. The activity list is awaited for Jordan's entry, recorded and tapped, and the post's
 * own text must then show in home.
 */
package launcher

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The communities' activity: another member's comment on the member's post, listed behind the feed's bell, opens the post. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityActivityTest : AppStubTest() {
    @Test
    fun `a comment on the member's post is listed in their activity and opens the post`() {
        val c = openCommunities(server, Launcher("communities-5550804"), "5550804", "Painters", "Watercolours at the park")
        val mine = server.communities.addPost(c.group, c.member, "My first landscape")
        server.communities.addComment(mine, server.addMember("55508048", firstName = "Jordan"), "Lovely colours")
        // The bell: the top bar's icon button (beside its tabs)
        val tab = node(c.home, c.home.getString(R.string.evvetra_home_post_feed_text), clickable = true)!!.boundsInRoot
        // The bell is the first clickable with Role.Button and no text whose centre lies above the
        // feed tab's bottom edge. first throws when nothing matches, so a missing bell fails the
        // test here.
        semantics(c.home.window.decorView, layOutFirst = true).first {
            SemanticsActions.OnClick in it.config && texts(it).isEmpty() && it.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                it.boundsInRoot.center.y < tab.bottom
        }.performClick()
        // "Jordan" is matched as a substring of the entry's merged text, so the entry's wording
        // around the name does not matter.
        val update = await(clockStepMs = 50) { node(c.home, "Jordan", clickable = true) }
        assertNotNull("the activity does not list the comment", update)
        recordActivityScreen(c.home, "communities", "activity")
        update!!.performClick()
        assertNotNull("the update does not open the post", await(clockStepMs = 50) { node(c.home, "My first landscape") })
    }
}
