package launcher

import android.app.Application
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A member whose selfie the stub has approved, signed in while the server's selfieVerificationEnabled is on: home's
 * profile item shows the account screen with the verified badge by the member's name (in a JVM of its own: the
 * account's selfie state stays in the process for the next member of SelfieVerificationTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountVerifiedBadgeTest : FreshAppStubTest() {
    @Test
    fun `a member whose selfie the stub has approved has the verified badge by their name on the account screen`() {
        server.featureConfig["selfieVerificationEnabled"] = true
        val member = server.addMember("5552300")
        server.setSelfieStatus(member, 1)
        shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val home = signInToHome(server, member, Launcher("verified"), gpsFix = true)
        val account = openAccountScreen(home, clockStepMs = 50).requireView()
        val badge = home.getString(2131953083) // the badge's description, read by number as the account screen reads it
        assertNotNull("the account shows no verified badge", await(clockStepMs = 50) {
            semantics(account).firstOrNull { badge in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } } })
        recordActivityScreen(home, "verified", "account")
    }
}
