package launcher

import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * A member new to the communities on this device: their item opens the onboarding sheet's pages (welcome, the groups to
 * join, the guidelines); a group joined there and the guidelines accepted, the tab shows the feed with its posts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunitiesOnboardingTest : AppStubTest() {
    @Test
    fun `the onboarding sheet's pages join a group and end at the feed`() {
        server.featureConfig["communitiesV2Enabled"] = true
        ShadowChoreographer.setPaused(true)
        val member = server.addMember("5550420")
        val other = server.addMember("55504209")
        val group = server.communities.addGroup("Book Club")
        server.communities.join(other, group)
        server.communities.addPost(group, other, "Reading Dune this month", ago = 600)
        val home = signInToHome(server, member, Launcher("communities-5550420"))
        tapCommunitiesItem(home)

        // Welcome, then the groups to join: the stub's group, joined by a tap on its row
        tap(home, "welcome", R.string.text_continue)
        val row = await(clockStepMs = 50) { node(home, "Book Club", clickable = true) }
        assertNotNull("the join page does not list the group", row)
        row!!.performClick()
        assertNotNull("the group is not joined", await(clockStepMs = 50) { node(home, home.getString(R.string.evvetra_join_communities_joined)) })
        tap(home, "join", R.string.evvetra_join_communities_cta)

        // The guidelines accepted end the sheet: the feed shows the joined group's post
        // The guidelines read a moment (the item, tapped again by the sheet, takes one tap a second)
        await<Unit>(timeoutMs = 1_500, clockStepMs = 50) { null }
        tap(home, "guidelines", R.string.evvetra_guidelines_cta)
        assertNotNull("the feed does not show the joined group's post", await(clockStepMs = 50) { node(home, "Reading Dune this month") })
        record(home, "feed")
        assertEquals(null, home.supportFragmentManager.findFragmentByTag("EvveTraOnboardingFragment"))
    }

    private fun tap(home: MainActivity, page: String, cta: Int) {
        val button = await(clockStepMs = 50) { node(home, home.getString(cta), clickable = true) }
        assertNotNull("the $page page is not shown", button)
        record(home, page)
        button!!.performClick()
    }

    private fun record(home: MainActivity, name: String) = recordActivityScreen(home, "communities-onboarding", name)
}
