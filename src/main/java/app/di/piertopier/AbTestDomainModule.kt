/*
 * Binds the VoidAction contract to a single application-wide MercuryInitializer, built from the
 * interstitial manager, the A/B test repository and manager, and the coroutine scope provider.
 */
package app.di.piertopier

import com.aa.swipe.main.abtest.AbTestManager
import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.main.abtest.repo.AbTestRepository
import com.aa.swipe.piertopier.domain.InterstitialManager
import com.aa.swipe.piertopier.domain.MercuryInitializer
import com.aa.swipe.piertopier.domain.VoidAction
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
internal object AbTestDomainModule {

    @Provides
    @Singleton
    fun provideAbTestDomain(
        mercuryFacade: InterstitialManager,
        abTestRepo: AbTestRepository,
        abTestManager: AbTestManager,
        scope: CoroutineScopeProvider,
    ): VoidAction = MercuryInitializer(
        mercuryFacade,
        abTestRepo,
        abTestManager,
        scope,
    )
}
