/*
 * Drives HomeViewModel with hand-built collaborators. A starting-tab use case returns the Swly
 * tab, a flow emits three tabs once, and a counter stands in for the docker action. A filter hides
 * the inbox tab, the tab tracker has no trackers, and the render tracker's tracer records trace
 * names. Scopes run on Dispatchers.Unconfined, and each test idles the main looper after
 * dispatching. The three tests check the state after HomeStarted, the traces and commands from tab
 * selection, and, in a Compose activity, the bar's labels and that clicking a tab moves the
 * NavHost to its route.
 */
package com.aa.swipe.v3.home.presentation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.aa.swipe.R
import com.aa.swipe.v3.discovery.presentation.routes.DiscoveryRoute
import com.aa.swipe.v3.navigation.LocalTabNavController
import com.aa.swipe.v3.navigation.navigateToRoute
import dispatch.ActionDispatcher
import org.robolectric.Robolectric
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.dispatchers.DispatcherProvider
import app.featureflags.PhoenixFeatureProvider
import app.welveto.PerformanceTracer
import app.welveto.ScreenRenderTracker
import app.welveto.TraceAttribute
import app.welveto.TraceName
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.database.SwipeDatabase
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.piertopier.domain.VoidAction
import com.aa.swipe.user.provider.CurrentUserProvider
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.home.domain.usecase.EventsTabTracker
import com.aa.swipe.v3.home.domain.usecase.GetHomeNavItemUseCase
import com.aa.swipe.v3.home.domain.usecase.GetHomeNavItemsUseCase
import com.aa.swipe.v3.home.domain.usecase.NavItemHiddenFilter
import com.aa.swipe.v3.inbox.InboxRoute
import com.aa.swipe.v3.swly.SwlyRoute
import com.app.swipe.main.AppConfiguration
import com.elvodex.network.id.SessionStore
import home.nav.HomeNavTab
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tabs.toTabItem

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    /**
     * Index 1, the Swly tab with "3", is the starting tab, and its "3" shows after the tab name in
     * the bar's label. The inbox tab is the one the hidden filter protects.
     */
    private val tabs = listOf(HomeNavTab.DiscoveryTab, HomeNavTab.SwlyTab("3"), HomeNavTab.InboxTab(true))
    /**
     * Each trace name the tracer starts, in order.
     */
    private val traces = mutableListOf<TraceName>()
    /**
     * Counts runs of the docker action.
     */
    private var dockerEnabled = 0

    /**
     * Builds a dynamic proxy for interface T whose every method returns answer(). Here
     * AppConfiguration always answers MutableStateFlow(false) and SessionStore always answers
     * null.
     */
    private inline fun <reified T> stub(crossinline answer: () -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> answer() } as T

    /**
     * Built once per test instance, since JUnit creates a new instance for each test.
     */
    private val viewModel: HomeViewModel = run {
        val context: Context = ApplicationProvider.getApplicationContext()
        // SupervisorJob keeps one failing child from cancelling the scope; Unconfined runs
        // launched work straight away in the caller.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        // Every scope and context is this one scope.
        val scopes = object : CoroutineScopeManager {
            override val ioContext = scope.coroutineContext
            override val io = scope
            override val main = scope
            override val compute = scope
            override val mainContext = ioContext
            override val computeContext = ioContext
        }
        // Backs UserSettingsManager with an in-memory database that accepts queries from the test
        // thread.
        val db = Room.inMemoryDatabaseBuilder(context, SwipeDatabase::class.java).allowMainThreadQueries().build()
        val phoenix = PhoenixFeatureProvider(
            UserSettingsManager(db.userSettingsDao(), CurrentUserProvider(), scopes),
            stub<AppConfiguration> { MutableStateFlow(false) },
        )
        // Traces do nothing, but starting one records its name in traces.
        val tracer = object : PerformanceTracer {
            override fun startTrace(traceName: TraceName) = object : PerformanceTracer.Trace {
                override fun putAttribute(attribute: TraceAttribute, value: String) = Unit
                override fun stop() = Unit
            }.also { traces += traceName }
        }
        val dispatchers = object : DispatcherProvider {
            override val ioScope = scope
            override val ioContext = scope.coroutineContext
            override val computeScope = scope
            override val computeContext = scope.coroutineContext
        }
        HomeViewModel(
            getStartingHomeNavUseCase = object : GetHomeNavItemUseCase {
                // Returns the Swly tab, so startingRoute becomes SwlyRoute.
                override suspend fun loadNavItem() = tabs[1]
            },
            getHomeNavItemsUseCase = object : GetHomeNavItemsUseCase {
                override fun invoke() = flowOf(tabs)
            },
            enableDockerMercuryUseCase = object : VoidAction {
                override fun invoke() { dockerEnabled++ }
            },
            shouldProtectHomeNavFromScreenshotUseCase = object : NavItemHiddenFilter {
                // Only inbox tabs are hidden, which gives screenshotProtectedRoutes =
                // {InboxRoute}.
                override fun isHidden(nav: HomeNavTab) = nav is HomeNavTab.InboxTab
            },
            trackHomeNavSelectedUseCase = EventsTabTracker(EventTrackingManager(emptySet(), dispatchers)),
            navRenderTraceRecorder = ScreenRenderTracker(tracer, phoenix, AppPreferences(context, stub<SessionStore> { null })),
        )
    }

    /**
     * Runs whatever is queued on the Robolectric main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun homeStartsOnTheStartingTabWithTheTabsInOrder() {
        // Dispatched twice. dockerEnabled reaching 2 shows each HomeStarted runs the docker
        // action, while the tab list is still not doubled.
        viewModel.dispatch(HomeEvent.HomeStarted)
        viewModel.dispatch(HomeEvent.HomeStarted)
        idle()
        val state = viewModel.state.value
        assertEquals(false, state.isLoading)
        assertEquals(SwlyRoute, state.startingRoute)
        // Routes in the same order as tabs.
        assertEquals(tabs.map { it.toTabItem().route }, state.navigationItems.map { it.route })
        assertEquals(setOf(InboxRoute), state.screenshotProtectedRoutes)
        assertEquals(2, dockerEnabled)
    }

    @Test
    fun selectingATabTimesItsRenderAndNavigatesToIt() {
        val commands = mutableListOf<Any>()
        // The collector starts before the selections, on its own Unconfined scope, so it sees the
        // commands they emit.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.commandFlow.collect { commands += it } }
        viewModel.dispatch(HomeEvent.NavigationItemSelected(HomeNavTab.InboxTab(false).toTabItem()))
        viewModel.dispatch(HomeEvent.NavigationItemSelected(HomeNavTab.DiscoveryTab.toTabItem()))
        idle()
        // Only the inbox selection started a render trace; selecting discovery started none.
        assertEquals(listOf(TraceName.InboxLoad), traces)
        // One command per selection, and the first navigates to the inbox.
        assertEquals(2, commands.size)
        assertEquals(HomeNavEvent.NavigateToRoute(InboxRoute), commands[0])
    }

    /**
     * Searches the view tree depth-first for the first view implementing ViewRootForTest, the
     * Compose root, and returns null if there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    @Test
    fun navigationBarShowsTheTabsAndSwitchesTabOnClick() {
        // Assigned during composition and read only after the looper has been idled.
        lateinit var nav: NavHostController
        // setup() takes the activity through create, start and resume so content can be set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Started before the first composition: a Robolectric sandbox that other Compose tests used
        // before doesn't run later recompositions
        viewModel.dispatch(HomeEvent.HomeStarted)
        idle()
        activity.setContent {
            nav = rememberNavController()
            val state by viewModel.state.collectAsState()
            CompositionLocalProvider(LocalTabNavController provides nav) {
                Column {
                    // The NavHost is added only once loading ends, because its start destination
                    // comes from the state.
                    if (!state.isLoading) NavHost(nav, startDestination = state.startingRoute) {
                        composable<DiscoveryRoute> {}
                        composable<SwlyRoute> {}
                        composable<InboxRoute> {}
                    }
                    // Clicks on the bar come back to the view model as dispatched actions.
                    HomeScreenNavigationBar(dispatcher = ActionDispatcher { viewModel.dispatch(it) }, items = state.navigationItems)
                }
            }
        }
        // Commands are followed outside the composition (its effects don't run there either)
        CoroutineScope(Dispatchers.Unconfined).launch {
            // Only NavigateToRoute commands move nav; other commands are ignored.
            viewModel.commandFlow.collect { if (it is HomeNavEvent.NavigateToRoute) nav.navigateToRoute(it.route) }
        }
        idle()
        // Clickable nodes in the merged semantics tree. In this content only the bar's tabs are
        // clickable, so the list holds the three tabs in bar order.
        fun tabs(): List<SemanticsNode> = composeRoot(activity.window.decorView)!!.semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = true).filter { SemanticsActions.OnClick in it.config }
        // Joins each tab's texts with a space, so the Swly tab reads as its name followed by " 3".
        val labels = tabs().map { it.config[SemanticsProperties.Text].joinToString(" ") }
        val names = listOf(R.string.tab_discovery, R.string.tab_swly, R.string.tab_inbox).map { activity.getString(it) }
        assertEquals(listOf(names[0], "${names[1]} 3", names[2]), labels)
        // With type-safe routes, the destination's route for an object route is its class name, as
        // compared here.
        assertEquals(SwlyRoute::class.java.name, nav.currentDestination?.route)

        // Clicks the first tab, Discovery, by invoking its OnClick semantics action.
        tabs()[0].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // After idling, the command collector has navigated to the Discovery route.
        assertEquals(DiscoveryRoute::class.java.name, nav.currentDestination?.route)
    }
}
