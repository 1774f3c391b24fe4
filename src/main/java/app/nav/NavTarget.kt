/*
 * A closed set of three object destinations, so a when over NavTarget can be exhaustive.
 */
package app.nav

sealed class NavTarget {
    object Back : NavTarget()

    object Close : NavTarget()

    object Dismiss : NavTarget()
}
