/*
 * A Robolectric test of deleting a comment. The member's own comment is added to the group's post
 * on the stub. The post is then opened from the feed, scrolled to that comment's row and long
 * pressed, and the dialog's Delete is tapped. The stub must end with no comments on the post, and
 * home must stop showing the comment's text.
 */
package launcher

import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A comment deleted: the member's own comment under a post, long pressed and the dialog confirmed, is gone from the stub and the post. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityCommentDeleteTest : AppStubTest() {
    @Test
    fun `the member's own comment deleted under a post is gone from the stub and the post`() {
        val c = openCommunities(server, Launcher("communities-5550802"), "5550802", "Gardeners", "Tomato seedlings to give away")
        val comment = server.communities.addComment(c.post, c.member, "Two for me please")
        openComment(c.home, "Tomato seedlings to give away", comment, "Two for me please").performLongClick()
        // The dialog asks first
        await(clockStepMs = 50) { windowButton("Delete") }!!.performClick()
        // While any comment remains, the block gives null. The equality with an empty list
        // therefore holds only once the stub has received the delete.
        assertEquals(emptyList<Pair<String, String>>(), await(clockStepMs = 50) { server.communities.commentsOn(c.post).takeIf { it.isEmpty() } })
        // Unit.takeIf turns "the text is gone" into a non-null value, so assertNotNull passes only
        // once no node holds the comment.
        assertNotNull("the post still shows the comment", await(clockStepMs = 50) { Unit.takeIf { node(c.home, "Two for me please") == null } })
    }
}
