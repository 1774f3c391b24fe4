// Stand-in for androidx.compose.material:material-navigation (not served to this build): only the members the app calls.
// A Navigator whose destinations show their content in a ModalBottomSheet: the top entry of its back stack is the
// sheet's content, the sheet is shown while an entry is on that stack and hidden once it is popped; a sheet the user
// hides pops its entry.
package androidx.compose.material.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.navigation.FloatingWindow
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import androidx.navigation.compose.LocalOwnersProvider
import androidx.navigation.get
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Navigator.Name("bottomSheet")
class BottomSheetNavigator(
    val sheetState: ModalBottomSheetState,
) : Navigator<BottomSheetNavigator.Destination>() {

    private var attached = false

    /** The entries this navigator shows; empty until the NavController attaches it. */
    internal val backStack: StateFlow<List<NavBackStackEntry>>
        get() = if (attached) state.backStack else MutableStateFlow(emptyList())

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        attached = true
    }

    override fun createDestination(): Destination = Destination(this) {}

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        entries.forEach { entry -> state.push(entry) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }

    /** The sheet's content: the top entry's destination, shown while there is one. */
    internal val sheetContent: @Composable ColumnScope.() -> Unit = {
        val entries by backStack.collectAsState()
        val entry = entries.lastOrNull()
        val saveableStateHolder = rememberSaveableStateHolder()
        LaunchedEffect(entry) {
            if (entry != null) {
                sheetState.show()
                // Hidden by the user (not by a pop): the entry leaves the back stack.
                snapshotFlow { sheetState.currentValue }.collect { value ->
                    if (value == ModalBottomSheetValue.Hidden && state.backStack.value.contains(entry)) {
                        state.pop(entry, false)
                    }
                }
            } else {
                sheetState.hide()
            }
        }
        entry?.LocalOwnersProvider(saveableStateHolder) {
            (entry.destination as Destination).content(this, entry)
        }
    }

    @NavDestination.ClassType(Composable::class)
    class Destination(
        navigator: BottomSheetNavigator,
        internal val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
    ) : NavDestination(navigator), FloatingWindow
}

/** Hosts [bottomSheetNavigator]'s destinations in a modal bottom sheet over [content]. */
@Composable
fun ModalBottomSheetLayout(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier = Modifier,
    sheetShape: Shape = androidx.compose.material.MaterialTheme.shapes.large,
    sheetElevation: Dp = androidx.compose.material.ModalBottomSheetDefaults.Elevation,
    sheetBackgroundColor: Color = androidx.compose.material.MaterialTheme.colors.surface,
    sheetContentColor: Color = androidx.compose.material.contentColorFor(sheetBackgroundColor),
    scrimColor: Color = androidx.compose.material.ModalBottomSheetDefaults.scrimColor,
    content: @Composable () -> Unit,
) {
    ModalBottomSheetLayout(
        sheetContent = bottomSheetNavigator.sheetContent,
        modifier = modifier,
        sheetState = bottomSheetNavigator.sheetState,
        sheetShape = sheetShape,
        sheetElevation = sheetElevation,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetContentColor = sheetContentColor,
        scrimColor = scrimColor,
        content = content,
    )
}

/** Adds a destination shown by the graph's [BottomSheetNavigator]. */
fun NavGraphBuilder.bottomSheet(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable ColumnScope.(backstackEntry: NavBackStackEntry) -> Unit,
) {
    addDestination(
        BottomSheetNavigator.Destination(provider[BottomSheetNavigator::class], content).apply {
            this.route = route
            arguments.forEach { (argumentName, argument) -> addArgument(argumentName, argument) }
            deepLinks.forEach { deepLink -> addDeepLink(deepLink) }
        }
    )
}
