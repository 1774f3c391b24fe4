package launcher

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.interstitial.SurveyInterstitialFragment
import com.aa.swipe.swiper.view.pager.SwiperPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A survey the stub serves as an interstitial (api/v2/interstitials) shows over home at the deck's first survey slot
 * (the card layout config's interstitial card indexes: by default the fifth decision); its "no thanks" closes it and
 * the dismissal reaches the stub as the member's activity event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InterstitialTest : FreshAppStubTest() {
    @Test
    fun `a survey shows at the deck's survey slot and its dismissal reaches the stub`() {
        server.surveys.addSurvey("survey-1", "How are we doing?", "Two minutes of your time", "Take the survey", "https://example.com/s")
        val member = server.addMember("5550900")
        for (i in 1..6) server.addMember("5550900$i", firstName = "Member$i", age = 25 + i, gender = 2, genderSeeking = 1,
            photoUrls = listOf(server.photoUrl("m$i")), latitude = 40.75 + i * 0.01, longitude = -73.98)
        val home = signInToHome(server, member, Launcher("interstitial"), gpsFix = true)
        val deck = await { home.findViewById<SwiperPager>(R.id.swiper_pager)?.takeIf { it.currentUser.value != null } }!!
        val tag = SurveyInterstitialFragment.getTag()

        repeat(5) {
            assertNull("a survey showed before its slot", home.supportFragmentManager.findFragmentByTag(tag))
            val shown = deck.currentUser.value!!.name
            // The pad's like and pass share a 500 ms tap window on the device clock
            await(clockStepMs = 600) { semantics(home.requireViewById(R.id.game_pad)).filter { SemanticsActions.OnClick in it.config }
                .sortedBy { it.boundsInRoot.left }.getOrNull(2) }!!.performClick()
            await { deck.currentUser.value?.name?.takeIf { it != shown } }
        }
        val survey = await { home.supportFragmentManager.findFragmentByTag(tag)?.view }
        assertNotNull("no survey at the fifth decision", survey)
        assertNotNull(findShownText(survey!!, "How are we doing?"))
        recordActivityScreen(home, "interstitial", "survey")

        survey.requireViewById<View>(R.id.survey_exit_cta).performClick()
        assertNotNull("the survey stayed", await { home.supportFragmentManager.takeIf { it.findFragmentByTag(tag) == null } })
        val dismissed = await { server.surveys.activity(member).firstOrNull { it.name == "IN_HOUSE_MODAL_DISMISSED" } }
        assertEquals("survey-1", dismissed?.metaData?.get("SurveyId"))
    }
}
