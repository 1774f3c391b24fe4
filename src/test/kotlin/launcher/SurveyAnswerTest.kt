package launcher

import android.content.Intent
import android.view.View
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.interstitial.SurveyInterstitialFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The survey that shows over home at the deck's survey slot (see InterstitialTest), answered: its call to action opens
 * the survey in the browser, closes it, and the tap reaches the stub as the member's activity event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SurveyAnswerTest : AppStubTest() {
    @Test
    fun `answering a survey opens it in the browser and the tap reaches the stub`() {
        val member = server.addMember("5550900")
        startTestWorkManager()
        server.featureConfig["analytics:MaxBatchSize"] = 1 // each stored event is a full batch: uploaded at once
        val (home, survey) = surveyAtFifthDecision(server, member)

        survey.requireViewById<View>(R.id.survey_action_cta).performClick()
        val tag = SurveyInterstitialFragment.getTag()
        assertNotNull("the survey stayed", await { home.supportFragmentManager.takeIf { it.findFragmentByTag(tag) == null } })
        val clicked = await { server.surveys.activity(member).firstOrNull { it.name == "IN_HOUSE_MODAL_CLICKED" } }
        assertEquals("survey-1", clicked?.metaData?.get("SurveyId"))
        val browser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("/s", browser.data?.path)
        assertNotNull(browser.data?.getQueryParameter("utmContent"))
    }
}
