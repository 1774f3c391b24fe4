package launcher

import android.view.View
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.interstitial.SurveyInterstitialFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
        val member = server.addMember("5550900")
        startTestWorkManager()
        server.featureConfig["analytics:MaxBatchSize"] = 1 // each stored event is a full batch: uploaded at once
        val (home, survey) = surveyAtFifthDecision(server, member)
        recordActivityScreen(home, "interstitial", "survey")

        survey.requireViewById<View>(R.id.survey_exit_cta).performClick()
        val tag = SurveyInterstitialFragment.getTag()
        assertNotNull("the survey stayed", await { home.supportFragmentManager.takeIf { it.findFragmentByTag(tag) == null } })
        val dismissed = await { server.surveys.activity(member).firstOrNull { it.name == "IN_HOUSE_MODAL_DISMISSED" } }
        assertEquals("survey-1", dismissed?.metaData?.get("SurveyId"))
    }
}
