/*
 * A navigation Navigator registered as "noop" that accepts every navigation and back-stack pop
 * without showing anything or keeping a back stack.
 */
package io.wondrous.sns.nav

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("noop")
class NoOpNavigator : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)

    override fun navigate(
        destination: NavDestination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // Returns the destination unchanged, so it is treated as reached.
        return destination
    }

    /**
     * Reports each pop as handled.
     */
    override fun popBackStack(): Boolean = true
}
