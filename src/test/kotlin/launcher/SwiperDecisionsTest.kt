package launcher

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.databinding.MatchActivityBinding
import com.aa.swipe.match.MatchActivity
import com.aa.swipe.match.model.MatchState
import com.aa.swipe.match.viewmodel.MatchViewModel
import com.aa.swipe.model.User
import com.aa.swipe.ratecard.ui.RateCardActivity
import com.aa.swipe.swiper.view.pager.SwiperPager
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The swiper's decisions from the signed-in home: the game pad's like and a swipe to the left (a pass) reach the stub
 * and the next card shows; a like of a member who liked back opens the match screen (MatchActivity, as the swiper
 * opens it while the new match screen is off), whose keep swiping returns to the deck; a super like with none left
 * opens the super-like rate card and leaves the card (one left: SwiperSuperLikeTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SwiperDecisionsTest : FreshAppStubTest() {
    @Test
    fun `a like and a pass reach the stub and advance the deck`() {
        val (home, member, others) = signIn("5550200")
        val deck = home.requireViewById<SwiperPager>(R.id.swiper_pager)
        assertEquals("Jordan", deck.currentUser.value?.name)

        gamePad(home).like()
        assertEquals("Riley", await { deck.currentUser.value?.name?.takeIf { it != "Jordan" } })
        assertEquals("like", await { server.decision(member, others[0]) })

        swipe(deck, right = false)
        assertEquals("Casey", await { deck.currentUser.value?.name?.takeIf { it != "Riley" } })
        assertEquals("dislike", await { server.decision(member, others[1]) })
        record(home, "passed")
    }

    @Test
    fun `a like of a member who liked back opens the match screen, whose keep swiping returns to the deck`() {
        val (home, member, others) = signIn("5550300") { member, others -> server.decide(others[0], member, "like") }
        val deck = home.requireViewById<SwiperPager>(R.id.swiper_pager)
        assertEquals("Jordan", deck.currentUser.value?.name)

        swipe(deck, right = true)
        val intent = await { shadowOf(home).nextStartedActivity }
        assertNotNull("no screen opened on the match", intent)
        assertEquals(MatchActivity::class.java.name, intent!!.component!!.className)
        assertEquals("like", server.decision(member, others[0]))
        // The match screen is about the member liked: their profile rides in the intent, their photo is shown
        val extras = intent.extras!!
        val liked = extras.keySet().mapNotNull { @Suppress("DEPRECATION") extras.get(it) as? User }.single()
        assertEquals("Jordan", liked.name)
        val match = Robolectric.buildActivity(MatchActivity::class.java, intent).setup().get()
        val loaded = await { ViewModelProvider(match)[MatchViewModel::class.java].state.value as? MatchState.Loaded }
        assertNotNull("the match screen did not load", loaded)
        assertEquals(liked.getThumbnail(), loaded!!.profileImageUrl)
        record(match, "match")

        val binding = DataBindingUtil.findBinding<MatchActivityBinding>(match.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertTrue(binding.done.isShown)
        assertEquals(match.getString(R.string.keep_swiping), binding.done.text.toString())
        binding.done.performClick()
        await { match.isFinishing.takeIf { it } }
        assertTrue("keep swiping did not close the match screen", match.isFinishing)
        assertEquals("Riley", deck.currentUser.value?.name)
    }

    @Test
    fun `the match screen's message goes to the member matched, and the screen closes`() {
        val (home, member, others) = signIn("5550350") { member, others -> server.decide(others[0], member, "like") }
        swipe(home.requireViewById(R.id.swiper_pager), right = true)
        val match = Robolectric.buildActivity(MatchActivity::class.java, await { shadowOf(home).nextStartedActivity }).setup().get()
        await { ViewModelProvider(match)[MatchViewModel::class.java].state.value as? MatchState.Loaded }
        val binding = DataBindingUtil.findBinding<MatchActivityBinding>(match.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Send stays off for a blank message
        binding.mutualMatchEt.setText("   ")
        await<Unit>(1_000) { null }
        assertFalse(binding.btnMutualMatchSend.isEnabled)
        binding.mutualMatchEt.setText("Hi Jordan!")
        await { binding.btnMutualMatchSend.takeIf { it.isEnabled } }!!.performClick()
        assertEquals(listOf("Hi Jordan!"), await { server.messagesFrom(member, others[0]).takeIf { it.isNotEmpty() } })
        assertTrue("the match screen did not close", await { match.isFinishing.takeIf { it } } == true)
    }

    @Test
    fun `a super like with none left opens the super like rate card and leaves the card`() {
        val (home, member, others) = signIn("5550400")
        val deck = home.requireViewById<SwiperPager>(R.id.swiper_pager)

        gamePad(home).superLike()
        val intent = await { shadowOf(home).nextStartedActivity }
        assertNotNull("no rate card opened", intent)
        assertEquals(RateCardActivity::class.java.name, intent!!.component!!.className)
        assertNull(server.decision(member, others[0]))
        assertEquals("Jordan", deck.currentUser.value?.name)
    }

    /** The swiper's game pad (a Compose view): its buttons from the left are rewind, super like, like (and notes). */
    private class GamePad(val buttons: List<SemanticsNode>) {
        fun superLike() = buttons[1].performClick()
        fun like() = buttons[2].performClick()
    }

    private fun gamePad(home: MainActivity): GamePad {
        val buttons = await {
            semantics(home.requireViewById(R.id.game_pad)).filter { SemanticsActions.OnClick in it.config }
                .sortedBy { it.boundsInRoot.left }.takeIf { it.size >= 3 }
        }
        assertNotNull("the game pad shows no buttons", buttons)
        return GamePad(buttons!!)
    }

    /** A finger dragged quickly across the top card, to the right or the left. */
    private fun swipe(deck: View, right: Boolean) {
        val y = deck.height / 2f
        val x = deck.width / 2f
        val step = (if (right) 1 else -1) * deck.width / 8f
        val start = SystemClock.uptimeMillis()
        deck.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..3) deck.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10L, MotionEvent.ACTION_MOVE, x + i * step, y, 0))
        deck.dispatchTouchEvent(MotionEvent.obtain(start, start + 40L, MotionEvent.ACTION_UP, x + 4 * step, y, 0))
    }

    /**
     * A member signed in on the stub with three others for the deck (as AppLauncherTest's signed-in start): home, the
     * member and the others' ids. [setUp] sets the stub's state up before the start.
     */
    private fun signIn(phoneNumber: String, setUp: (String, List<String>) -> Unit = { _, _ -> }): Triple<MainActivity, String, List<String>> {
        val member = server.addMember(phoneNumber)
        val others = listOf("Jordan" to 27, "Riley" to 31, "Casey" to 25).mapIndexed { i, (name, age) ->
            server.addMember("$phoneNumber${i + 1}", firstName = name, age = age, gender = 2, genderSeeking = 1,
                photoUrls = listOf(server.photoUrl(name.lowercase())), latitude = 40.75 + i * 0.05, longitude = -73.98)
        }
        setUp(member, others)
        val home = signInToHome(server, member, Launcher("swiper-$phoneNumber"), gpsFix = true)
        // The deck shows its first card
        await { home.findViewById<SwiperPager>(R.id.swiper_pager)?.currentUser?.value }
        return Triple(home, member, others)
    }

    private fun record(activity: Activity, name: String) = recordActivityScreen(activity, "swiper", name)
}
