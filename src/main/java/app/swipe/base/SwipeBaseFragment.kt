package app.swipe.base

import androidx.fragment.app.Fragment
import com.aa.swipe.core.TaggedFragment

/**
 * Base of the app's navigation fragments (NavigationFragment and the Hilt fragment bases built
 * on it). No file of the tree held it; its subclasses override TAG, as BaseFragment's do.
 */
abstract class SwipeBaseFragment : Fragment(), TaggedFragment
