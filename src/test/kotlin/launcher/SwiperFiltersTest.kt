/*
 * Runs one Robolectric test on a fresh app against the stub. It seeds two filters, two nearby
 * members (only Riley subscribed) and an entitled member, then signs in with a GPS fix. It checks
 * that the pills hold the filters while hidden, then taps the top bar's preferences item and the
 * Subscribers pill, and waits for the deck to leave Jordan.
 */
package launcher

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.swiper.view.advancedfilter.AdvancedFilterTabsView
import com.aa.swipe.swiper.view.pager.SwiperPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The swiper's filters, from the signed-in home: with the server's advanced filters on, a member entitled to them gets
 * the stub's search filters in the pills (`AdvancedFilterTabsView`), hidden until the preferences item on home's top bar
 * shows them; a pill's filter goes with the deck's request, and the deck shows the members the stub deals for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SwiperFiltersTest : FreshAppStubTest() {
    @Test
    fun `home's preferences item shows the stub's search filters, and a filter narrows the deck`() {
        server.featureConfig["monetization:AdvancedFilters:Enabled"] = true
        // The map's keys give the order the pills list the names in: 1 before 3, so New members
        // comes before Subscribers.
        server.searchFilters[1] = "New members"
        server.searchFilters[3] = "Subscribers"
        val member = server.addMember("5550470")
        for ((i, name) in listOf("Jordan", "Riley").withIndex()) {
            val other = server.addMember("5550470$i", firstName = name, age = 27, gender = 2, genderSeeking = 1,
                photoUrls = listOf(server.photoUrl(name)), latitude = 40.75, longitude = -73.98)
            // Only Riley subscribes, so the Subscribers filter leaves Riley as the deck's card,
            // while Jordan, added first, leads the unfiltered deck.
            if (name == "Riley") server.subscribe(other, 1)
        }
        server.entitle(member, "AdvancedFilters")
        val launcher = Launcher("swiper-filters")
        val home = signInToHome(server, member, launcher, gpsFix = true)
        val deck = home.requireViewById<SwiperPager>(R.id.swiper_pager)
        val pills = home.requireViewById<AdvancedFilterTabsView>(R.id.advanced_filters_tab)
        assertEquals("Jordan", await { deck.currentUser.value?.name })
        assertEquals(listOf("New members", "Subscribers"),
            await { pills.advancedFilters.value.map { it.name }.takeIf { it.isNotEmpty() } })
        // The filters are already loaded here, yet the pills stay GONE until the preferences item
        // is tapped.
        assertEquals(View.GONE, pills.visibility)

        val preferences = await { home.findViewById<View>(R.id.nav_item_preferences)?.takeIf { it.isShown } }
        assertNotNull("no preferences item on home's top bar", preferences)
        preferences!!.performClick()
        // The pill is the clickable node whose text includes Subscribers, so New members is passed
        // over.
        val pill = await {
            semantics(pills, layOutFirst = true).firstOrNull { n ->
                SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Subscribers" } == true
            }
        }
        assertNotNull("the pills did not show", pill)
        pill!!.performClick()
        // takeIf drops Jordan, so the wait ends only when the deck's card changes, and the new
        // card must be Riley.
        assertEquals("Riley", await { deck.currentUser.value?.name?.takeIf { it != "Jordan" } })
        launcher.record(home)
    }
}
