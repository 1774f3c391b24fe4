package launcher

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.spotlight.notesratecard.view.NotesRateCardFragment
import com.aa.swipe.swiper.view.pager.SwiperPager
import com.app.swipe.main.MainActivity
import com.app.swipe.swiper.view.GalteRexModalFragment
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import purchase.PurchaseResult
import stubs.app.AppBackendConfig
import stubs.app.AppStubServer

/**
 * A note from the signed-in home: a like of a popular member is held by the like upgrade modal, whose notes button
 * opens the notes intro, then the note screen; an empty note is not sent, a written one reaches the stub (the
 * member's note and like) and the deck shows the next card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotesTest {
    private val hostHandler = Thread.UncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }
    private val server = AppStubServer()

    @Before
    fun startBackend() {
        server.start()
        System.setProperty(AppBackendConfig.PROPERTY, server.baseUrl)
        Thread.setDefaultUncaughtExceptionHandler(hostHandler)
    }

    @After
    fun stopBackend() {
        server.stop()
        System.clearProperty(AppBackendConfig.PROPERTY)
        Thread.setDefaultUncaughtExceptionHandler(hostHandler)
        RxJavaPlugins.reset()
    }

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

    private fun semantics(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> view.children.flatMap { semantics(it) }.toList()
        else -> emptyList()
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(f: List<Fragment>): List<Fragment> = f + f.flatMap { all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    /** The member signed in (as SwiperDecisionsTest's start): home with its deck's first card. */
    private fun signIn(member: String): MainActivity {
        val token = server.signIn(member)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val component = (app as GeneratedComponentManager<*>).generatedComponent()
        val sessions = component.javaClass.getDeclaredMethod("sessionManager").apply { isAccessible = true }.invoke(component) as SessionManager
        runBlocking { sessions.login(member, token) }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 40.7128; longitude = -74.0060; accuracy = 10f
                time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        val home = Launcher("notes").launch() as MainActivity
        await { home.findViewById<SwiperPager>(R.id.swiper_pager)?.currentUser?.value }
        return home
    }

    private fun <T> await(timeoutMs: Long = 30_000, find: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            find()?.let { return it }
            Thread.sleep(50)
        }
        return find()
    }
}
