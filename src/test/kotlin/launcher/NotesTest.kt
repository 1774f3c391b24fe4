package launcher

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.spotlight.notesratecard.view.NotesRateCardFragment
import com.aa.swipe.swiper.view.pager.SwiperPager
import com.app.swipe.main.MainActivity
import com.app.swipe.swiper.view.GalteRexModalFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import purchase.PurchaseResult

/**
 * A note from the signed-in home: a like of a popular member is held by the like upgrade modal (back does not close
 * it), whose notes button, with no notes left, puts the card back and offers the notes rate card with the stub's
 * packages; its purchase ends unpaid and nothing reaches the stub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotesTest : FreshAppStubTest() {
    @Test
    fun `a note offered for a popular member's like, with no notes left, opens the notes rate card, whose purchase ends unpaid`() {
        server.featureConfig["monetization:Notes:Enabled"] = true
        server.featureConfig["popularUsers:OnUnpaidLike:Popups"] = listOf(mapOf("rateCardType" to 18))
        server.rateCards.addPackage(18, "notes_3", 3, 4.99f)
        val member = server.addMember("5550700")
        val jordan = server.addMember("55507001", firstName = "Jordan", age = 27, gender = 2, genderSeeking = 1,
            photoUrls = listOf(server.photoUrl("jordan")), popular = true)
        server.addMember("55507002", firstName = "Riley", age = 31, gender = 2, genderSeeking = 1,
            photoUrls = listOf(server.photoUrl("riley")), latitude = 40.8)
        val home = signIn(member)
        val deck = home.requireViewById<SwiperPager>(R.id.swiper_pager)
        assertEquals("Jordan", deck.currentUser.value?.name)

        // The pad's like of a popular member: the like upgrade modal holds it and offers a note
        val pad = await { clickables(home.requireViewById(R.id.game_pad)).takeIf { it.size >= 3 } }!!
        pad.sortedBy { it.boundsInRoot.left }[2].config[SemanticsActions.OnClick].action!!.invoke()
        val modal = await { fragments(home).filterIsInstance<GalteRexModalFragment>().firstOrNull()?.takeIf { it.isResumed } }
        assertNotNull("no like upgrade modal", modal)
        // Back does not close it: the like stays held
        modal!!.dialog!!.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(modal.dialog!!.isShowing)
        assertNull(server.decision(member, jordan))

        // No notes left: the card comes back and the notes rate card is offered; nothing reaches the stub
        modal.binding.notesSendButton.performClick()
        val card = await { fragments(home).filterIsInstance<NotesRateCardFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.packages) }
        assertNotNull("no notes rate card", card)
        assertEquals("Jordan", await { deck.currentUser.value?.name?.takeIf { it == "Jordan" } })
        assertTrue(server.notesTo(jordan).isEmpty())
        assertNull(server.decision(member, jordan))
        // It lists the stub's type-18 package; buying it ends unpaid and grants no notes
        val row = await { card!!.getChildAt(0) }!!
        assertEquals("$4.99", row.requireViewById<TextView>(R.id.price_centered).text.toString())
        recordScreen(card!!.rootView, "target/launcher/notes", "ratecard")
        assertNull(home.billingClient.purchaseUpdates.value)
        row.performClick()
        assertNotNull("the purchase did not end", await { home.billingClient.purchaseUpdates.value as? PurchaseResult.Failure })
        assertEquals(0, server.notes(member))
        assertTrue(server.notesTo(jordan).isEmpty())
    }

    private fun clickables(view: View) = semantics(view).filter { SemanticsActions.OnClick in it.config }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(f: List<Fragment>): List<Fragment> = f + f.flatMap { all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    /** The member signed in (as SwiperDecisionsTest's start): home with its deck's first card. */
    private fun signIn(member: String): MainActivity {
        val home = signInToHome(server, member, Launcher("notes"), gpsFix = true)
        await { home.findViewById<SwiperPager>(R.id.swiper_pager)?.currentUser?.value }
        return home
    }
}
