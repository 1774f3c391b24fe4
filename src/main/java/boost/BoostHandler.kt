/*
 * Declares a contract for suspending handling of a single boost.
 */
package boost

import app.boost.model.Boost

interface BoostHandler {
    suspend fun handleBoost(boost: Boost)
}
