package launcher

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.aa.swipe.R
import com.aa.swipe.connections.ConnectionsFragment
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.user.UserActivity
import com.aa.swipe.user.UserDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A member's profile from a conversation: the conversation's header (the member's avatar) opens their profile
 * (UserActivity, loaded from the stub) with their name, age and photos; the profile's header opens its details
 * (UserDetailsActivity), whose block reaches the stub and closes the details, the profile and the conversation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileFromConversationTest : AppStubTest() {
    @Test
    fun `the conversation's header opens the member's profile, whose details block them`() {
        val member = server.addMember("5550310")
        val casey = server.addMember("55503101", firstName = "Casey", age = 26, gender = 2, genderSeeking = 1,
            photoUrls = listOf(server.photoUrl("casey-1"), server.photoUrl("casey-2")))
        server.like(member, casey)
        server.like(casey, member)
        server.sendMessage(casey, member, "Hey, Casey here")
        val home = signInToHome(server, member, Launcher("profile-from-conversation"))
        val tab = openHomeTab<ConnectionsFragment>(home, R.id.navConnection, "connections", "connections tab")
        val list = await { tab.view?.findViewById<RecyclerView>(R.id.conversationsList)?.takeIf { findShownText(it, "Casey") != null } }!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { findShownText(it, "Casey") != null }
        val conversationIntent = await(clockStepMs = 600) { row.performClick(); shadowOf(home).nextStartedActivity }
        val conversation = Robolectric.buildActivity(ConversationActivity::class.java, conversationIntent).setup().get()

        // The header opens the member's profile, loaded from the stub: their name and age, their two photos
        val toProfile = await(clockStepMs = 600) {
            conversation.requireViewById<View>(R.id.scene_root).performClick(); shadowOf(conversation).nextStartedActivityForResult
        }!!
        val profile = Robolectric.buildActivity(UserActivity::class.java, toProfile.intent).setup().get()
        val header = profile.requireViewById<TextView>(R.id.userInfoHeader)
        assertEquals("Casey, 26", await(clockStepMs = 50) { header.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals(2, await(clockStepMs = 50) { profile.requireViewById<ViewPager2>(R.id.vertPager).adapter?.itemCount })
        recordActivityScreen(profile, "profile-from-conversation", "profile")

        // Its header opens the details, whose block reaches the stub and closes the details, the profile and the conversation
        val toDetails = await(clockStepMs = 600) { header.performClick(); shadowOf(profile).nextStartedActivityForResult }!!
        val details = Robolectric.buildActivity(UserDetailsActivity::class.java, toDetails.intent).setup().get()
        recordActivityScreen(details, "profile-from-conversation", "details")
        details.requireViewById<View>(R.id.block).performClick()
        assertEquals(setOf(casey), await { server.blockedBy(member).takeIf { it.isNotEmpty() } })
        assertTrue(await { details.isFinishing.takeIf { it } } == true)
        shadowOf(profile).receiveResult(toDetails.intent, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        assertTrue(profile.isFinishing)
        shadowOf(conversation).receiveResult(toProfile.intent, shadowOf(profile).resultCode, shadowOf(profile).resultIntent)
        assertTrue(conversation.isFinishing)
    }
}
