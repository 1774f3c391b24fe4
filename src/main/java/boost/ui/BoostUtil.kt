/*
 * Holds two job name constants and one Mutex shared through this object.
 */
package boost.ui

import kotlinx.coroutines.sync.Mutex

object BoostUtil {
    const val BOOST_JOB_NAME = "BoostUtil#BOOST_JOB_NAME"
    const val PERIODIC_CHECK_BOOST_JOB_NAME = "BoostUtil#PERIODIC_CHECK_BOOST_JOB_NAME"
    val mutex: Mutex = Mutex()
}
