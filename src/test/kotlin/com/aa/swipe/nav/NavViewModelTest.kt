/*
 * Exercises NavViewModel's choice of tab against a NavConfig flow that the tests set. The view
 * model is built over an in-memory Room database, unconfined coroutine scopes, and a proxy
 * AppConfiguration whose settings all read false. It also gets a fixed list of three tabs and a
 * counts provider whose service and scopes throw if touched. Tests assign config.value, call
 * resolveDefaultNavigation, navigateWithDefaults or resolveNavItemId, and then read navFlow.
 * navigate idles the Robolectric main looper so work queued there finishes before navFlow is read.
 */
package com.aa.swipe.nav

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.featureflags.PhoenixFeatureProvider
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.database.SwipeDatabase
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.main.viewmodel.NewActivityManager
import com.aa.swipe.nav.config.NavAnimType
import com.aa.swipe.nav.config.NavConfig
import com.aa.swipe.nav.config.NavConfigSource
import com.aa.swipe.nav.config.NavItemOptions
import com.aa.swipe.nav.config.NavPosition
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.counts.service.AffinityCountsService
import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.user.provider.CurrentUserProvider
import com.app.swipe.main.AppConfiguration
import com.app.swipe.nav.option.BaseNavMenuOptions
import com.app.swipe.nav.option.NavMenuId
import com.app.swipe.nav.option.NavMenuItem
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import transition.TransitionDirection

@RunWith(RobolectricTestRunner::class)
class NavViewModelTest {
    /**
     * A nav item with only id, tag and title filled in; building its fragment or view throws, so
     * no test path may render a tab.
     */
    private class Tab(override val navMenuId: NavMenuId, override val fragmentTag: String) : NavMenuItem {
        override val title = fragmentTag
        override val sortOrder = 0
        override val onSelected: suspend (Boolean) -> Unit = {}
        override fun createFragment(): androidx.fragment.app.Fragment = throw UnsupportedOperationException()
        override fun <O> createView(
            context: O, root: android.view.ViewGroup, navViewModel: com.aa.swipe.nav.NavViewModel,
            phoenix: app.featureflags.PhoenixFeatureProvider, tabLabels: app.featureflags.TabLabels,
        ): android.view.View where O : Context, O : androidx.lifecycle.LifecycleOwner,
            O : androidx.savedstate.SavedStateRegistryOwner, O : androidx.lifecycle.ViewModelStoreOwner =
            throw UnsupportedOperationException()
    }

    /**
     * Three tabs keyed by fragment tag; resolveNavItemId matches launch requests against these
     * tags.
     */
    private val profile = Tab(NavMenuId.Profile, "AccountWrapperFragment")
    private val swiper = Tab(NavMenuId.Swiper, "SwiperFragment")
    private val swly = Tab(NavMenuId.SWLY, "SeeWhoLikedYouFragment")
    /**
     * Backs the config source; each test stores a NavConfig here, and the view model reads it
     * through the source.
     */
    private val config = MutableStateFlow<NavConfig?>(null)

    private val viewModel: NavViewModel = run {
        val context: Context = ApplicationProvider.getApplicationContext()
        // allowMainThreadQueries lets the settings manager query the database on the test thread
        // without failing.
        val db = Room.inMemoryDatabaseBuilder(context, SwipeDatabase::class.java).allowMainThreadQueries().build()
        val scopes = object : CoroutineScopeManager {
            // A SupervisorJob keeps one failed child from cancelling the rest, and Unconfined runs
            // work inline; every scope and context below shares this one.
            override val ioContext = SupervisorJob() + Dispatchers.Unconfined
            override val io = CoroutineScope(ioContext)
            override val main = io
            override val compute = io
            override val mainContext = ioContext
            override val computeContext = ioContext
        }
        // Remote config off: every setting reads false.
        val appConfiguration = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfiguration::class.java)) { _, _, _ ->
            MutableStateFlow(false)
        } as AppConfiguration
        // This single phoenix instance is shared by the nav options, the counts provider and the
        // view model.
        val phoenix = PhoenixFeatureProvider(UserSettingsManager(db.userSettingsDao(), CurrentUserProvider(), scopes), appConfiguration)
        val options = object : BaseNavMenuOptions(phoenix) {
            // The full set of tabs the options offer; each NavConfig may list only some of them.
            override val navItems: List<NavMenuItem> = listOf(profile, swiper, swly)
        }
        val source = object : NavConfigSource {
            override val config = this@NavViewModelTest.config
            // refresh and reset do nothing, so the config changes only when a test assigns
            // config.value.
            override fun refresh(scope: CoroutineScope) = Unit
            override fun reset() = Unit
        }
        // Counts are only read, never refreshed here, so the service and scopes are never called.
        val noScopes = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoroutineScopeProvider::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as CoroutineScopeProvider
        // Any fetch would throw from the service lambda.
        val counts = AffinityCountsProvider(AffinityCountsService { throw UnsupportedOperationException() }, noScopes, phoenix)
        NavViewModel(source, options, phoenix, NewActivityManager(), counts)
    }

    /**
     * Builds a bottom-positioned, fade-animated config whose default tab is default and whose tabs
     * are items, in the given order.
     */
    private fun navConfig(default: NavMenuItem, vararg items: NavMenuItem) = NavConfig(
        defaultItem = default.id,
        navPosition = NavPosition.BOTTOM,
        animType = NavAnimType.Fade,
        changeStatusbarColor = true,
        items = items.map { NavItemOptions.SimpleNavItemOptions(it.id) },
        phoenixPhase1Enabled = false,
    )

    /**
     * navigateWithDefaults can leave work on the main looper; idling the looper makes navFlow
     * current before the next assertion.
     */
    private fun navigate(item: NavMenuItem) {
        viewModel.navigateWithDefaults(item.id)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewConfigKeepsTheSelectedTabOrFallsBackToItsDefault() {
        // The first resolution selects the default swiper, and config.optionId reports the same
        // tab.
        config.value = navConfig(swiper, swiper, swly, profile)
        viewModel.resolveDefaultNavigation()
        assertEquals(swiper.id, viewModel.navFlow.value?.item?.id)
        assertEquals(swiper.id, viewModel.navFlow.value?.config?.optionId)

        navigate(swly)
        // swly is still in the new config, so the current selection is kept instead of resetting
        // to the default.
        config.value = navConfig(swiper, swly, swiper)
        viewModel.resolveDefaultNavigation()
        assertEquals(swly.id, viewModel.navFlow.value?.item?.id)

        // swly is missing from this config, so resolution falls back to the default swiper.
        config.value = navConfig(swiper, swiper, profile)
        viewModel.resolveDefaultNavigation()
        assertEquals(swiper.id, viewModel.navFlow.value?.item?.id)
    }

    @Test
    fun aLaunchRequestNamesATabOfTheConfigElseTheDefault() {
        config.value = navConfig(swiper, swiper, swly)
        // A launch request may name the tab by its fragment tag or by its id's string form.
        assertEquals(swly.id, viewModel.resolveNavItemId("SeeWhoLikedYouFragment"))
        assertEquals(swly.id, viewModel.resolveNavItemId(swly.id.toString()))
        // A tab the config leaves out, and an unknown name, open the default tab.
        assertEquals(swiper.id, viewModel.resolveNavItemId("AccountWrapperFragment"))
        assertEquals(swiper.id, viewModel.resolveNavItemId("Nowhere"))
    }

    @Test
    fun navigationFollowsTheConfigOrderAndStaysInsideIt() {
        config.value = navConfig(swiper, swiper, swly)
        viewModel.resolveDefaultNavigation()
        navigate(swly)
        // swly comes after swiper in the config's items, so moving to it is Forward and moving
        // back is Reverse.
        assertEquals(TransitionDirection.Forward, viewModel.navFlow.value?.direction)
        navigate(swiper)
        assertEquals(TransitionDirection.Reverse, viewModel.navFlow.value?.direction)

        // profile is not in this config, so the move is refused and swiper stays shown.
        navigate(profile)
        assertEquals(swiper.id, viewModel.navFlow.value?.item?.id)
        // isOptionSelected returns true for the pair (profile, swiper) after the refused move,
        // although navFlow still shows swiper.
        assertEquals(true, viewModel.isOptionSelected(profile, swiper))
    }
}
