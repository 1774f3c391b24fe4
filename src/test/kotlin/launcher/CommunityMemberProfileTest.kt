/*
 * Opens a seeded group's feed through openCommunities, taps the post author's name, and checks the
 * intent home starts: it must target SingleUserActivity and carry the author's id. Robolectric
 * only records a started activity, so the test builds SingleUserActivity itself from that intent
 * and waits for its name-and-age label.
 */
package launcher

import android.widget.TextView
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.swiper.view.single.SingleUserActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A member's profile from the communities: a post's author tapped in the member's feed opens their profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityMemberProfileTest : AppStubTest() {
    @Test
    fun `a post's author tapped in the feed opens their profile`() {
        // The returned c holds the home activity and the seeded ids, such as c.author, that the
        // asserts compare against.
        val c = openCommunities(server, Launcher("communities-5550906"), "5550906", "Hikers", "Trail day on Sunday")
        // The author's name in the post's header (the stub's default name)
        await(clockStepMs = 50) { button(c.home, "Alex") }!!.performClick()
        // nextStartedActivity takes the oldest recorded intent off the queue, so a second call
        // would return the next one.
        val intent = await(clockStepMs = 50) { shadowOf(c.home).nextStartedActivity }
        assertEquals(SingleUserActivity::class.java.name, intent?.component?.className)
        assertEquals(c.author, intent!!.getStringExtra(SingleUserActivity.USER_ID_EXTRA))
        val profile = Robolectric.buildActivity(SingleUserActivity::class.java, intent).setup().get()
        // The label is waited on until it is shown and holds text, since it starts empty and is
        // filled only after the member loads.
        val name = await(clockStepMs = 50) { profile.findViewById<TextView>(R.id.name_age)?.takeIf { it.isShown && it.text.isNotEmpty() } }
        // The expected text is the name and the age joined by a comma and a space.
        assertEquals("Alex, 29", name?.text?.toString())
        recordActivityScreen(profile, "communities", "member-profile")
    }
}
