package launcher

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.swiper.view.pager.SwiperPager
import com.aa.swipe.v3.itsamatch.presentation.ItsAMatchActivity
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The new match screen (the server's interactionEngagement:matchInterstitial:attributes:enabled on): a like of a member
 * who liked first opens ItsAMatchActivity with the two members' photos and the match's name; keep swiping closes it on
 * the deck's next card, and a message from it goes to the member matched, marks their profile viewed and closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ItsAMatchTest : FreshAppStubTest() {
    @Test
    fun `a mutual like opens the new match screen, which closes to the deck or sends a message to the match`() {
        server.featureConfig["interactionEngagement:matchInterstitial:attributes:enabled"] = true
        val member = server.addMember("5552400", photoUrls = listOf(server.photoUrl("me")))
        val (jordan, riley) = listOf("Jordan", "Riley", "Casey").mapIndexed { i, name ->
            server.addMember("555240${i + 1}", firstName = name, gender = 2, genderSeeking = 1,
                photoUrls = listOf(server.photoUrl(name.lowercase())), latitude = 40.75 + i * 0.05, longitude = -73.98)
        }
        server.decide(jordan, member, "like")
        server.decide(riley, member, "like")
        val home = signInToHome(server, member, Launcher("itsamatch"), gpsFix = true)
        val deck = await { home.findViewById<SwiperPager>(R.id.swiper_pager)?.takeIf { it.currentUser.value != null } }!!
        assertEquals("Jordan", deck.currentUser.value?.name)

        // Jordan's match: both photos and the name; keep swiping closes it on the next card
        val first = likeAndOpenMatch(home)
        val photos = await { nodes(first).filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == first.getString(R.string.match_photo_content_description) }.takeIf { it.size == 2 } }
        assertNotNull("the match screen does not show both photos", photos)
        assertTrue(nodes(first).any { text(it) == "Jordan" })
        recordActivityScreen(first, "itsamatch", "match")
        click(first, first.getString(R.string.keep_swiping))
        assertTrue("keep swiping did not close the match screen", await { first.isFinishing.takeIf { it } } == true)
        assertEquals("Riley", deck.currentUser.value?.name)

        // Riley's match: a message goes to Riley, whose profile is marked viewed, and the screen closes
        val second = likeAndOpenMatch(home)
        val field = await { nodes(second).firstOrNull { SemanticsActions.SetText in it.config } }!!
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Hi Riley!"))
        click(second, second.getString(R.string.CTA_send))
        assertEquals(listOf("Hi Riley!"), await { server.messagesFrom(member, riley).takeIf { it.isNotEmpty() } })
        assertNotNull(await { server.viewedAt(member, riley) })
        assertTrue("the match screen did not close", await { second.isFinishing.takeIf { it } } == true)
    }

    /** The game pad's like (its third button from the left), then the match screen it starts. */
    private fun likeAndOpenMatch(home: MainActivity): ItsAMatchActivity {
        // The pad's like and pass share a 500 ms tap window on the device clock
        await(clockStepMs = 600) { semantics(home.requireViewById(R.id.game_pad)).filter { SemanticsActions.OnClick in it.config }.takeIf { it.size >= 3 } }!!
            .sortedBy { it.boundsInRoot.left }[2].performClick()
        val intent = await { shadowOf(home).nextStartedActivity }
        assertEquals(ItsAMatchActivity::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(ItsAMatchActivity::class.java, intent).setup().get()
    }

    private fun nodes(activity: ItsAMatchActivity) = semantics(activity.requireViewById<View>(android.R.id.content), layOutFirst = true)

    private fun text(node: androidx.compose.ui.semantics.SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString()

    /** Clicks the button that shows [label] (its text is merged into the clickable node). */
    private fun click(activity: ItsAMatchActivity, label: String) = await {
        nodes(activity).firstOrNull { SemanticsActions.OnClick in it.config && text(it) == label }
    }!!.performClick()
}
