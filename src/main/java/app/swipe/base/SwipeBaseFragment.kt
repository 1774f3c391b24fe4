package app.swipe.base

import androidx.fragment.app.Fragment

/**
 * Base of the app's navigation fragments (NavigationFragment and the Hilt fragment bases built
 * on it). No file of the tree held it; nothing beyond Fragment is read from it.
 */
abstract class SwipeBaseFragment : Fragment()
