package launcher

import android.app.Application
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.ratecard.ui.RateCardActivity
import com.aa.swipe.swiper.view.pager.SwiperPager
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * A rate card from the signed-in home that the stub has no packages for: it does not load and shows the load-failed
 * dialog, whose OK closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RateCardLoadTest : FreshAppStubTest() {
    @Test
    fun `a rate card the stub has no packages for shows the load-failed dialog, whose OK closes it`() {
        // The display draws a frame as the clock reaches it (the card's spinner turns without end)
        ShadowChoreographer.setPaused(true)
        val home = signIn("5550800")
        val pad = await(clockStepMs = 50) { clickables(home.requireViewById(R.id.game_pad)).sortedBy { it.boundsInRoot.left }.takeIf { it.size >= 3 } }
        pad!![1].performClick()
        val card = open(home) as RateCardActivity
        val dialog = await(clockStepMs = 50) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertNotNull("no load-failed dialog", dialog)
        val dialogTexts = semantics(dialog!!.window!!.decorView, layOutFirst = true).map { it.text() }
        assertTrue(dialogTexts.toString(), card.getString(R.string.load_products_failed) in dialogTexts)
        clickables(dialog.window!!.decorView).single { it.text().equals(card.getString(R.string.ok), ignoreCase = true) }.performClick()
        assertNotNull("the card did not close", await(clockStepMs = 50) { card.isFinishing.takeIf { it } })
    }

    /** A member signed in on the stub with one other for the deck, on a device with location on: home. */
    private fun signIn(phoneNumber: String): MainActivity {
        val member = server.addMember(phoneNumber)
        server.addMember("${phoneNumber}1", firstName = "Jordan", age = 27, gender = 2, genderSeeking = 1,
            photoUrls = listOf(server.photoUrl("jordan")), latitude = 40.75, longitude = -73.98)
        shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val home = signInToHome(server, member, Launcher("ratecard-$phoneNumber"), gpsFix = true)
        await(clockStepMs = 50) { home.findViewById<SwiperPager>(R.id.swiper_pager)?.currentUser?.value }
        return home
    }
}
