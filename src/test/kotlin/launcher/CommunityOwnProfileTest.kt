package launcher

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.v3.account.presentation.AccountWrapperFragment
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The member's own profile from the communities: their avatar in the feed's top bar opens home's profile tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityOwnProfileTest : AppStubTest() {
    @Test
    fun `the member's avatar in the feed's top bar opens their profile tab`() {
        val c = openCommunities(server, Launcher("communities-5550907"), "5550907", "Runners", "Tempo run at six")
        // The avatar: the top bar's clickable without text that is no button (the bell is one); drawn at no size (the
        // design tokens define no sizes), tapped through its click action
        val tab = node(c.home, c.home.getString(R.string.evvetra_home_post_feed_text), clickable = true)!!.boundsInRoot
        semantics(c.home.window.decorView, layOutFirst = true).first {
            SemanticsActions.OnClick in it.config && texts(it).isEmpty() && it.config.getOrNull(SemanticsProperties.Role) == null &&
                it.boundsInRoot.center.y < tab.bottom
        }.performClick()
        val account = await(clockStepMs = 50) {
            (c.home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? AccountWrapperFragment)?.takeIf { it.view?.isShown == true }
        }
        assertNotNull("the avatar does not open the member's profile tab", account)
        recordActivityScreen(c.home, "communities", "own-profile")
    }
}
