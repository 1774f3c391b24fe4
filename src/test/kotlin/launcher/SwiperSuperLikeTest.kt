package launcher

import androidx.compose.ui.semantics.SemanticsActions
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.swiper.view.pager.SwiperPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The swiper's super like with one left, from the signed-in home: the game pad's super like reaches the stub, spends it
 * and the next card shows. A class of its own: the button's debounce (`ClickDebouncer`) is the process's, and the
 * clock starts anew with each test, so a super like tapped by an earlier test in the same process may swallow this one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SwiperSuperLikeTest : FreshAppStubTest() {
    @Test
    fun `a super like with one left reaches the stub, spends it and advances the deck`() {
        val member = server.addMember("5550450")
        val others = listOf("Jordan" to 27, "Riley" to 31).mapIndexed { i, (name, age) ->
            server.addMember("5550450${i + 1}", firstName = name, age = age, gender = 2, genderSeeking = 1,
                photoUrls = listOf(server.photoUrl(name.lowercase())), latitude = 40.75 + i * 0.05, longitude = -73.98)
        }
        server.grantSuperLikes(member, 1)
        val home = signInToHome(server, member, Launcher("swiper-superlike"), gpsFix = true)
        val deck = home.requireViewById<SwiperPager>(R.id.swiper_pager)
        await { deck.currentUser.value }
        // The game pad's buttons from the left: rewind, super like, like
        val buttons = await {
            semantics(home.requireViewById(R.id.game_pad)).filter { SemanticsActions.OnClick in it.config }
                .sortedBy { it.boundsInRoot.left }.takeIf { it.size >= 3 }
        }!!

        buttons[1].performClick()
        assertEquals("superlike", await { server.decision(member, others[0]) })
        assertEquals("Riley", await { deck.currentUser.value?.name?.takeIf { it != "Jordan" } })
        assertEquals(0, server.superLikes(member))
    }
}
