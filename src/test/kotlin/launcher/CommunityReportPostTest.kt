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

/** A post's menu in the communities: another member's post reported from the member's feed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityReportPostTest : AppStubTest() {
    @Test
    fun `a post reported from the member's feed reaches the stub with the reason chosen`() {
        val c = openCommunities(server, Launcher("communities-5550707"), "5550707", "Runners", "Cheap watches here")
        tapPostMenuOption(c.home, "Cheap watches here", c.home.getString(R.string.evvetra_report_post_title))
        // The report sheet: its reasons (the first chosen), another one chosen, then sent
        await(clockStepMs = 50) { node(c.home, "Harassment", clickable = true) }!!.performClick()
        await(clockStepMs = 50) { button(c.home, c.home.getString(R.string.evvetra_report_cta)) }!!.performClick()
        assertEquals(listOf(c.member to 2), await(clockStepMs = 50) { server.communities.reportsOf(c.post).takeIf { it.isNotEmpty() } })
    }
}
