package boost.ui

import ru.a_2
import ru.b

/**
 * A single object, so every user shares the same names and mutex.
 */
object BoostUtil {
    const val BOOST_JOB_NAME = "BoostUtil#BOOST_JOB_NAME"
    const val PERIODIC_CHECK_BOOST_JOB_NAME = "BoostUtil#PERIODIC_CHECK_BOOST_JOB_NAME"
    val mutex: a_2 = b()
}
