package launcher

import android.view.View
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The events a member's screens track are kept in the app's analytics store while batching is on (the brand's
 * default) and uploaded a batch per post by the upload worker: here when the app goes to the background. The survey
 * over home (see InterstitialTest) is shown and dismissed; its two events reach the stub only then, in one post.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnalyticsUploadTest : AppStubTest() {
    @Test
    fun `a survey's events are stored and reach the stub in one batch when the app goes to the background`() {
        startTestWorkManager()
        server.featureConfig["analytics:MaxBatchSize"] = 100
        val member = server.addMember("5550950")
        val launcher = Launcher("analytics")
        val (_, survey) = surveyAtFifthDecision(server, member, launcher)
        survey.requireViewById<View>(R.id.survey_exit_cta).performClick()
        val survey1 = { name: String -> server.surveys.activity(member).firstOrNull { it.name == name } }
        await(timeoutMs = 2_000) { survey1("IN_HOUSE_MODAL_DISMISSED") }
        assertEquals("sent before the app went to the background", null, survey1("IN_HOUSE_MODAL_DISMISSED"))

        // The app goes to the background: each of its screens stops
        launcher.lifecycles.values.forEach { it.pause().stop() }
        val dismissed = await(clockStepMs = 1_000) { survey1("IN_HOUSE_MODAL_DISMISSED") }
        assertNotNull("the stored events were not uploaded", dismissed)
        assertEquals("survey-1", dismissed!!.metaData["SurveyId"])
        assertEquals(dismissed.post, survey1("IN_HOUSE_MODAL_DISPLAYED")?.post)
    }
}
