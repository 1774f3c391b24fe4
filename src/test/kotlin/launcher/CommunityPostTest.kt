/*
 * Drives the post editor from the seeded group: openGroup and openPostEditor bring the editor up,
 * text is typed by invoking the field's Compose SetText semantics action, and the send button is
 * found by its label among clickable nodes. The test first checks that blank text leaves no
 * clickable send button. It then checks that real text reaches the stub ahead of the seeded post
 * and that the editor finishes. Last, backToFeed returns to the home feed, where the new post must
 * show.
 */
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
 * A new post in the communities: written in the member's group (its create-post button opens the editor for the
 * group; a post of blanks cannot be sent), it reaches the stub and shows in the member's feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityPostTest : AppStubTest() {
    @Test
    fun `a new post written in the member's group reaches the stub and shows in their feed`() {
        val launcher = Launcher("communities-5550403")
        val c = openCommunities(server, launcher, "5550403", "Lake Swimmers", "Water at 18 degrees")
        assertNotNull("the group does not show its post", openGroup(c.home, "Lake Swimmers", "Water at 18 degrees"))
        val (editor, intent) = openPostEditor(c, launcher)
        // The first node that exposes SetText is taken as the editor's text field.
        val field = await(clockStepMs = 50) { semantics(editor.window.decorView, layOutFirst = true).firstOrNull { SemanticsActions.SetText in it.config } }
        val cta = editor.getString(R.string.evvetra_create_post_cta)
        // A post of blanks cannot be sent
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("   "))
        // The block never yields a value, so the wait runs its full second and lets the editor
        // react to the blanks. Without it, the null check below could pass before the button state
        // is updated.
        await<Unit>(timeoutMs = 1_000, clockStepMs = 50) { null }
        assertNull("a blank post can be sent", node(editor, cta, clickable = true))
        // The same field is reused, so the second SetText replaces the blanks rather than adding
        // to them.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Who is in for Sunday?"))
        await(clockStepMs = 50) { node(editor, cta, clickable = true) }!!.performClick()
        // The stub lists the new post before the seeded one. Waiting for two entries keeps the
        // check from reading the list before the post arrives.
        assertEquals(listOf("Who is in for Sunday?", "Water at 18 degrees"), await(clockStepMs = 50) { server.communities.postsIn(c.group).takeIf { it.size == 2 } })
        // takeIf turns false into null, so await keeps polling until the editor is finishing.
        assertNotNull("the editor stays open", await(clockStepMs = 50) { editor.isFinishing.takeIf { it } })

        // backToFeed takes the launch intent and the editor so it can leave the editor and return
        // to the member's feed.
        backToFeed(c, launcher, intent, editor)
        assertNotNull("the new post is not in the member's feed", await(clockStepMs = 50) { node(c.home, "Who is in for Sunday?", clickable = true) })
        // A full second of settling lets the feed finish drawing before the screen is recorded.
        await<Unit>(timeoutMs = 1_000, clockStepMs = 50) { null }
        recordActivityScreen(c.home, "communities", "new-post")
    }
}
