package launcher

import androidx.compose.ui.semantics.SemanticsActions
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A comment reported: another member's comment under a post, long pressed, reported with the reason chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityCommentReportTest : AppStubTest() {
    @Test
    fun `another member's comment reported under a post reaches the stub with the reason chosen`() {
        val c = openCommunities(server, Launcher("communities-5550803"), "5550803", "Cyclists", "Group ride at dawn")
        val comment = server.communities.addComment(c.post, server.addMember("55508038"), "Cheap bikes in my bio")
        openComment(c.home, "Group ride at dawn", comment, "Cheap bikes in my bio").performLongClick()
        // Its options, once their sheet is up: report (block and cancel beside it); then the report sheet's reasons, another
        // than the first chosen. A hidden sheet's rows are composed below its Compose root, so a row counts once inside it.
        fun shown(text: String) = semantics(c.home.window.decorView, layOutFirst = true).firstOrNull {
            SemanticsActions.OnClick in it.config && texts(it).any { t -> text in t } && it.boundsInRoot.height > 0 &&
                it.boundsInRoot.bottom <= generateSequence(it) { n -> n.parent }.last().size.height
        }
        await(clockStepMs = 50) { shown(c.home.getString(R.string.feed_report_comment)) }!!.performClick()
        await(clockStepMs = 50) { shown("Harassment") }!!.performClick()
        await(clockStepMs = 50) { shown(c.home.getString(R.string.evvetra_report_cta)) }!!.performClick()
        assertEquals(listOf(c.member to 2), await(clockStepMs = 50) { server.communities.commentReportsOf(comment).takeIf { it.isNotEmpty() } })
    }
}
