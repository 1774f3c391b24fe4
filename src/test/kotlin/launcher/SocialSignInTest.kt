package launcher

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.swiper.view.pager.SwiperPager
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast

/**
 * Signing in with Google from the signed-out start: the sign-in screen's Google button asks Credential Manager for a
 * Google ID token (the device's Google account, through the provider stand-in), the app sends it to the stub
 * (POST /api/auth/google) and the member goes on through the create-user flow to home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SocialSignInTest : AppStubTest() {

    @Test
    fun `a member's Google account on the device signs them in, and home opens with their deck`() {
        server.addMember("2015550131", email = "alex@example.com", photoUrls = listOf(server.photoUrl("alex")))
        server.addMember("2015550199", firstName = "Jordan", age = 27, gender = 2, genderSeeking = 1,
            photoUrls = listOf(server.photoUrl("jordan")), latitude = 40.75, longitude = -73.98)
        val launcher = Launcher("google-sign-in")
        val signIn = tapGoogle(launcher, "alex@example.com")

        val createUser = start(launcher, await(clockStepMs = 50) { shadowOf(signIn).nextStartedActivity }!!)
        val home = start(launcher, await(clockStepMs = 50) { shadowOf(createUser).nextStartedActivity }!!)
        assertEquals(MainActivity::class.java, home.javaClass)
        val deck = await(clockStepMs = 50) { home.findViewById<SwiperPager>(R.id.swiper_pager)?.takeIf { it.currentUser.value != null } }!!
        launcher.record(home)
        assertEquals("Jordan", deck.currentUser.value?.name)
    }

    @Test
    fun `a Google account that is no member's is refused and the sign-in screen shows the error`() {
        val launcher = Launcher("google-sign-in-refused")
        val signIn = tapGoogle(launcher, "stranger@example.com")

        val error = signIn.getString(R.string.registration_unable_to_register)
        await(clockStepMs = 50) { ShadowToast.getTextOfLatestToast()?.takeIf { it == error } }
        launcher.record(signIn)
        assertEquals(error, ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(signIn).nextStartedActivity)
        assertFalse(signIn.isFinishing)
        assertEquals(View.GONE, signIn.findViewById<View>(R.id.progress_indicator)!!.visibility)
    }

    /**
     * A set-up device with [googleAccount] on it, the signed-out start, then the sign-in screen's Google button. The
     * device's Credential Manager goes through its Google provider (the framework's credential service, which the host
     * can't run, is off).
     */
    private fun tapGoogle(launcher: Launcher, googleAccount: String): SignInActivity {
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        ShadowChoreographer.setPaused(true)
        grantLocationPermission()
        setRecentGpsFix()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(AccountManager.get(app)).addAccount(Account(googleAccount, "com.google"))
        val signIn = launcher.launch() as SignInActivity
        await(clockStepMs = 50) { signIn.findViewById<View>(R.id.google_signin_button)?.takeIf { it.isShown } }!!.performClick()
        return signIn
    }

    private fun start(launcher: Launcher, intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { launcher.screens += it; launcher.record(it) }
    }
}
