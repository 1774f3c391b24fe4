package launcher

import android.view.ViewGroup
import com.aa.swipe.R
import com.aa.swipe.connections.ConnectionsFragment
import com.aa.swipe.core.BlkApplication
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The connections tab's ad slot: for a member whose settings show ads (displayAds, on the stub) and who has not bought
 * ad-free, the tab asks AdManager for its banner and shows the ad the ads stand-in loads (its placeholder).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdSlotTest : AppStubTest() {
    @Test
    fun `the connections tab's banner slot shows the stand-in's ad`() {
        val member = server.addMember("5550400")
        server.setUserSetting(member, "displayAds", true)
        val home = signInToHome(server, member, Launcher("ad-slot-$member"))

        val tab = openHomeTab<ConnectionsFragment>(home, R.id.navConnection, "connections", "connections tab")
        val ad = await {
            (tab.view?.findViewById<ViewGroup>(R.id.adviewContainer)?.getChildAt(0) as? AdView)
                ?.takeIf { findShownText(it, AdView.PLACEHOLDER_TEXT) != null }
        }
        assertNotNull("the connections tab shows no ad", ad)
        assertEquals(home.getString(R.string.dblclk_ad_unit_prod), ad!!.adUnitId)
        recordActivityScreen(home, "ad-slot", "connections")
    }
}
