/*
 * Declares accessors for the shared coroutine scope provider, the boost activation use case and
 * the periodic boost scheduler.
 */
package app.di4

import app.coroutine.scope.CoroutineScopeProvider
import com.app.swipe.boost.domain.BoostActivationUseCase
import com.app.swipe.boost.domain.PeriodicBoostScheduler

interface BoostComponentEntryPoint {
    fun getAppScope(): CoroutineScopeProvider
    fun getBoostActivationUseCase(): BoostActivationUseCase
    fun getSetupBoostUseCase(): PeriodicBoostScheduler
}
