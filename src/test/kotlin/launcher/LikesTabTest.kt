package launcher

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.swly.SeeWhoLikedYouFragment
import com.aa.swipe.swly.obfuscation.ObfuscatedTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * See who liked you from the signed-in home: the likes item (shown while the server's configuration turns the feature
 * on) shows the likes tab (SeeWhoLikedYouFragment) with the members whose likes wait for the member's answer, from the
 * stub. The member here pays for nothing (billing answers unpaid), so the names on the cards are blurred.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LikesTabTest : AppStubTest() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun setUpBackend() {
            // The server turns see who liked you on (monetization:SeeWhoLikedYou:Enabled)
            server.featureConfig["monetization:SeeWhoLikedYou:Enabled"] = true
        }
    }

    @Test
    fun `the likes tab lists the members who liked an unpaid member, their names blurred, and a card opens the member's profile`() {
        val member = server.addMember("5550300")
        val sam = server.addMember("5550301", firstName = "Sam", gender = 2, genderSeeking = 1, photoUrls = listOf(server.photoUrl("sam")))
        val robin = server.addMember("5550302", firstName = "Robin", gender = 2, genderSeeking = 1, photoUrls = listOf(server.photoUrl("robin")))
        val kim = server.addMember("5550303", firstName = "Kim", gender = 2, genderSeeking = 1)
        server.decide(sam, member, "like")
        server.decide(robin, member, "superlike")
        // The member has answered Kim's like already: no longer waiting
        server.decide(kim, member, "like")
        server.decide(member, kim, "dislike")
        val home = signInToHome(server, member, Launcher("likes-$member"))

        val tab = openHomeTab<SeeWhoLikedYouFragment>(home, R.id.navSwly, "likes", "likes tab")
        val names = await {
            names(tab.view!!.findViewById<RecyclerView>(R.id.users_list)!!).takeIf { it.size == 2 }
        }
        assertNotNull("the likes are not listed", names)
        assertEquals(setOf("Sam,", "Robin,"), names!!.map { it.text.toString() }.toSet())
        assertTrue("an unpaid member reads the names", names.all { it.paint.maskFilter != null })
        record(home, "likes")

        // A card opens the member's profile (SingleUserActivity, by their id), loaded from the stub
        var card: View = names.first { it.text.toString() == "Sam," }
        while (card.parent !== tab.view!!.findViewById<RecyclerView>(R.id.users_list)) card = card.parent as View
        card.performClick()
        val intent = await { shadowOf(home).nextStartedActivity }
        assertEquals(SingleUserActivity::class.java.name, intent?.component?.className)
        val profile = Robolectric.buildActivity(SingleUserActivity::class.java, intent).setup().get()
        val name = await { profile.findViewById<TextView>(R.id.name_age)?.takeIf { it.isShown } }
        assertEquals("Sam, 29", name?.text?.toString())
        record(profile, "profile")
    }

    /** The name views of the cards the list shows. */
    private fun names(list: RecyclerView): List<ObfuscatedTextView> = (0 until list.childCount)
        .mapNotNull { list.getChildAt(it).findViewById<ObfuscatedTextView>(R.id.obfuscated_name)?.takeIf { name -> name.isShown } }

    private fun record(activity: Activity, name: String) = recordActivityScreen(activity, "likes", name)

}
