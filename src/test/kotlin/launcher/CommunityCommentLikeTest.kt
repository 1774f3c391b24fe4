/*
 * A Robolectric test of liking a comment. Another member's comment is added to the group's post,
 * and its row is opened from the feed. The like count inside that row is tapped twice. Each tap is
 * checked on the stub's set of likers and on the count's new text.
 */
package launcher

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A comment's like: the like count on another member's comment under a post likes it on the stub, a second tap unlikes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityCommentLikeTest : AppStubTest() {
    @Test
    fun `a comment liked under a post is liked on the stub and counted, and unliked by a second tap`() {
        val c = openCommunities(server, Launcher("communities-5550801"), "5550801", "Hikers", "Ridge trail on Sunday")
        val comment = server.communities.addComment(c.post, server.addMember("55508018"), "I'll bring the map")
        val row = openComment(c.home, "Ridge trail on Sunday", comment, "I'll bring the map")
        // The comment's like count, to the right in its row
        fun count(text: String): SemanticsNode? = semantics(c.home.window.decorView, layOutFirst = true).firstOrNull {
            // A count needs an exact text match and a centre inside the comment's row. This keeps
            // the post's counts, or another row's count with the same digits, from matching.
            SemanticsActions.OnClick in it.config && texts(it) == listOf(text) && row.boundsInRoot.contains(it.boundsInRoot.center)
        }
        // Before any like, the count reads "0". After the tap, the stub's likers are awaited until
        // they are non-empty, and they must be exactly the member.
        await(clockStepMs = 50) { count("0") }!!.performClick()
        assertEquals(setOf(c.member), await(clockStepMs = 50) { server.communities.commentLikesOf(comment).takeIf { it.isNotEmpty() } })
        // The count reading "1" shows the row took the like. The second tap on it must empty the
        // stub's set again.
        await(clockStepMs = 50) { count("1") }!!.performClick()
        assertEquals(emptySet<String>(), await(clockStepMs = 50) { server.communities.commentLikesOf(comment).takeIf { it.isEmpty() } })
        // The count back at "0" is awaited so that the recorded screen shows the unliked row.
        await(clockStepMs = 50) { count("0") }
        recordActivityScreen(c.home, "communities", "comment-like")
    }
}
