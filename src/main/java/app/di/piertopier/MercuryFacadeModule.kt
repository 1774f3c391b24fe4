/*
 * Exposes the InterstitialManager under the DeferredShowcaseSource type, so code asking for the
 * narrower type receives that same object and not a separate instance; the return needs no cast or
 * wrapper.
 */
package app.di.piertopier

import com.aa.swipe.piertopier.domain.DeferredShowcaseSource
import com.aa.swipe.piertopier.domain.InterstitialManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
internal object MercuryFacadeModule {

    @Provides
    @Singleton
    fun providePierToPierFacade(
        mercuryFacade: InterstitialManager,
    ): DeferredShowcaseSource = mercuryFacade
}
