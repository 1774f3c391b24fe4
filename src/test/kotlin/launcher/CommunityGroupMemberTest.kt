/*
 * A Robolectric test of a group's members tab. A new member, Sam, aged 31, joins the member's
 * group on the stub. The group's details are opened and the members tab is tapped. Sam's card is
 * awaited, recorded and tapped. Home must then start the single-user profile activity for Sam's
 * id.
 */
package launcher

import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.swiper.view.single.SingleUserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A group's members: the members tab of the group's details lists them, and a member's card opens their profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityGroupMemberTest : AppStubTest() {
    @Test
    fun `a member's card in the group's members tab opens their profile`() {
        val c = openCommunities(server, Launcher("communities-5550908"), "5550908", "Climbers", "Bouldering at the gym")
        val sam = server.addMember("55509088", firstName = "Sam", age = 31)
        server.communities.join(sam, c.group)
        assertNotNull("the group does not show its post", openGroup(c.home, "Climbers", "Bouldering at the gym"))
        node(c.home, c.home.getString(R.string.evvetra_group_members), clickable = true)!!.performClick()
        // The card's text holds the first name and age as given to addMember, matched as a
        // substring.
        val card = await(clockStepMs = 50) { node(c.home, "Sam, 31", clickable = true) }
        assertNotNull("the members tab does not list the member", card)
        recordActivityScreen(c.home, "communities", "group-members")
        card!!.performClick()
        // The profile is started as an ordinary activity. Its request is read from home's shadow,
        // and the block stays null until the request is there.
        val intent = await(clockStepMs = 50) { shadowOf(c.home).nextStartedActivity }
        assertEquals(SingleUserActivity::class.java.name, intent?.component?.className)
        // The user-id extra must equal the id that addMember returned for Sam.
        assertEquals(sam, intent!!.getStringExtra(SingleUserActivity.USER_ID_EXTRA))
    }
}
