/*
 * Exposes only the boost activation use case, as a read-only property.
 */
package app.di4

import com.app.swipe.boost.domain.BoostActivationUseCase

interface BoostSwiperEntryPoint {
    val boostActivationUseCase: BoostActivationUseCase
}
