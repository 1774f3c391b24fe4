package launcher

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A comment in the communities: opened from a post in the member's feed, the post's comments take a comment (a blank
 * one cannot be sent), which reaches the stub and shows under the post.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityCommentTest : AppStubTest() {
    @Test
    fun `a comment on a post in the member's feed reaches the stub and shows under the post`() {
        val c = openCommunities(server, Launcher("communities-5550404"), "5550404", "Chess Club", "Blitz night on Friday")
        await(clockStepMs = 50) { node(c.home, "Blitz night on Friday", clickable = true) }!!.performClick()
        // The post's comments: its field, whose send button stays off while it is blank
        val input = await(clockStepMs = 50) { semantics(c.home.window.decorView, layOutFirst = true).firstOrNull { SemanticsActions.SetText in it.config } }
        assertNotNull("the post's comments show no comment field", input)
        val send = c.home.getString(R.string.evvetra_post_input_cta_text)
        assertNull("a blank comment can be sent", node(c.home, send, clickable = true))
        input!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Count me in"))
        await(clockStepMs = 50) { node(c.home, send, clickable = true) }!!.performClick()
        assertEquals(listOf(c.member to "Count me in"), await(clockStepMs = 50) { server.communities.commentsOn(c.post).takeIf { it.isNotEmpty() } })
        // The comment is listed below the post (the lists scrolled down to it)
        semantics(c.home.window.decorView, layOutFirst = true).filter { SemanticsActions.ScrollBy in it.config }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 1_000f) }
        assertNotNull("the comment is not shown", await(clockStepMs = 50) { node(c.home, "Count me in") })
        // Drawn once the posted toast has gone
        await(clockStepMs = 500) { c.home.takeIf { node(it, it.getString(R.string.evvetra_post_comment_posted_toast)) == null } }
        recordActivityScreen(c.home, "communities", "comment")
    }
}
