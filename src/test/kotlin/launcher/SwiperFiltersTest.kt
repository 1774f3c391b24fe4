package launcher

import android.view.View
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.swiper.view.advancedfilter.AdvancedFilterTabsView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The swiper's filter pills, from the signed-in home: with the server's advanced filters on, a member entitled to them
 * gets the stub's search filters in the pills (`AdvancedFilterTabsView`), kept hidden until the filter button, which
 * home does not draw, shows them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SwiperFiltersTest : FreshAppStubTest() {
    @Test
    fun `an entitled member's swiper loads the stub's search filters into its pills`() {
        server.featureConfig["monetization:AdvancedFilters:Enabled"] = true
        server.searchFilters[1] = "New members"
        server.searchFilters[2] = "Recently active"
        val member = server.addMember("5550470")
        server.addMember("55504701", firstName = "Jordan", age = 27, gender = 2, genderSeeking = 1,
            photoUrls = listOf(server.photoUrl("jordan")), latitude = 40.75, longitude = -73.98)
        server.entitle(member, "AdvancedFilters")
        val home = signInToHome(server, member, Launcher("swiper-filters"), gpsFix = true)
        val pills = home.requireViewById<AdvancedFilterTabsView>(R.id.advanced_filters_tab)

        assertEquals(listOf("New members", "Recently active"),
            await { pills.advancedFilters.value.map { it.name }.takeIf { it.isNotEmpty() } })
        assertEquals(View.GONE, pills.visibility)
    }
}
