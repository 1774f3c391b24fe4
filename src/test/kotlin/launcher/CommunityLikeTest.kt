package launcher

import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A like in the communities: a post's like button in the member's feed likes it on the stub and counts the like. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityLikeTest : AppStubTest() {
    @Test
    fun `a post liked in the member's feed is liked on the stub and counted`() {
        val c = openCommunities(server, Launcher("communities-5550505"), "5550505", "Book Club", "Dune for December")
        // The post's action bar: its like count (none yet) first, then its comment count
        await(clockStepMs = 50) { button(c.home, "0") }!!.performClick()
        assertEquals(setOf(c.member), await(clockStepMs = 50) { server.communities.likesOf(c.post).takeIf { it.isNotEmpty() } })
        assertNotNull("the like is not counted", await(clockStepMs = 50) { button(c.home, "1") })
        recordActivityScreen(c.home, "communities", "like")
    }
}
