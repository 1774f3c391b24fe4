package launcher

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.aa.swipe.R
import com.aa.swipe.auth.sms.view.SmsCodeFragment
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.v3.onboarding.presentation.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The v3 onboarding: with the server's configurable onboarding and profile-quality check on, a member whose profile
 * lacks a required element (a profile-quality step that can't be skipped) is handed from the create-user flow's
 * location step to `OnboardingActivity`, which asks the onboarding configuration's profile attributes one step at a time;
 * each answer reaches the stub, and after the last (the post-onboarding rate card off) the flow goes on to home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class V3OnboardingTest : AppStubTest() {
    companion object {
        @JvmStatic
        @BeforeClass
        fun setUpServer() {
            server.featureConfig["onboarding:Configurable:Enabled"] = true
            server.featureConfig["profile:QualityCheck:Enabled"] = true
            server.featureConfig["onboarding:PostOnboardingRateCardInterstitial:Enabled"] = false
            server.profileQualitySteps[1] = false
            server.profileAttributes[20] = "How often do you drink?" to mapOf(1 to "Never", 2 to "Socially")
            server.profileAttributes[21] = "Do you smoke?" to mapOf(1 to "No", 2 to "Yes")
            server.onboardingAttributes += listOf(20, 21)
        }

        /** A phone sign-in of the member [phoneNumber], handed to the onboarding, whose two steps are answered and saved on the stub. */
        fun onboard(launcher: Launcher, phoneNumber: String): Activity {
            val member = server.addMember(phoneNumber, photoUrls = listOf(server.photoUrl("alex")))
            setUpDevice()
            val (createUser, phone) = openPhoneStep(launcher)
            phone.binding.mobileNumber.setText(phoneNumber)
            phone.binding.continueBtn.performClick()
            val code = waitFor(createUser) { createUser.step() as? SmsCodeFragment }
            code.binding.smsCode.setText(server.sentCode(phoneNumber))
            code.binding.continueBtn.performClick()
            val intent = waitFor(createUser) { shadowOf(createUser).nextStartedActivity }
            assertEquals(OnboardingActivity::class.java.name, intent.component!!.className)

            val onboarding = start(launcher, intent)
            answer(launcher, onboarding, "How often do you drink?", "Socially")
            waitFor(onboarding) { server.selfAttributes(member)[20] }.let { assertEquals(listOf(2), it) }
            answer(launcher, onboarding, "Do you smoke?", "No")
            waitFor(onboarding) { server.selfAttributes(member)[21] }.let { assertEquals(listOf(1), it) }
            return onboarding
        }

        /** The step asking [question] shown: its [option] picked, then continue. */
        private fun answer(launcher: Launcher, onboarding: Activity, question: String, option: String) {
            waitFor(onboarding) { node(onboarding, question) }
            launcher.record(onboarding)
            node(onboarding, option)!!.performClick()
            val next = onboarding.getString(R.string.action_continue)
            waitFor(onboarding) { node(onboarding, next)?.takeIf { it.config.getOrNull(SemanticsProperties.Disabled) == null } }.performClick()
        }

        /** The Compose node showing [text] on [activity]'s screen. */
        fun node(activity: Activity, text: String): SemanticsNode? =
            semantics(activity.window.decorView, layOutFirst = true).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
            }
    }

    @Test
    fun `a member lacking a required profile element answers the onboarding's attribute steps, each saved on the stub`() {
        val onboarding = onboard(Launcher("v3-onboarding"), "2015550123")
        val home = waitFor(onboarding) { shadowOf(onboarding).nextStartedActivity }
        assertEquals(com.aa.swipe.v3.MainActivity::class.java.name, home.component!!.className)
    }
}
