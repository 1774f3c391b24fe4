/*
 * Wires the piertopier network layer as application-wide singletons. PierToPierRepository, built
 * from the API registry, the photos repository, a profile mapper and the ad unit provider, is
 * exposed as PiertopierConsentRepository. That repository feeds MercuryCoordinator, which is
 * exposed as InterstitialManager and then wrapped by MercuryOperationsImpl. Dagger resolves these
 * by type, so the order of the methods in the class does not matter.
 */
package app.di.piertopier

import app.contracts.AccessGate
import app.contracts.AdUnitProvider
import app.contracts.ConsentRepository
import app.contracts.PerformanceSettingsSource
import retrofit2.Retrofit
import javax.inject.Provider
import mercury.ui.MercuryCoregDialogProvider
import mercury.ui.CoregDialogProvider
import app.mercury.MercuryOperations
import app.mercury.MercuryOperationsImpl
import app.network.ApiRegistry
import app.profile.DefaultProfileMapper
import app.profile.ProfileMapper
import app.scope.ScopeHolder
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.piertopier.domain.InterstitialManager
import com.aa.swipe.piertopier.domain.MercuryCoordinator
import com.aa.swipe.piertopier.network.api.PierToPierApi
import com.aa.swipe.piertopier.network.service.PierToPierService
import com.app.swipe.piertopier.repos.piertopier.PierToPierRepository
import com.app.swipe.piertopier.repos.piertopier.PiertopierConsentRepository
import com.app.swipe.piertopier.repos.piertopier.PiertopierPhotosRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import service.RetrofitServiceProvider
import service.ServiceProvider

@InstallIn(SingletonComponent::class)
@Module
class PierToPierNetworkModule {

    @Provides
    @Singleton
    fun providePierToPierRepository(
        networkClient: ApiRegistry,
        networkSource: PiertopierPhotosRepository,
        userFactorsMapper: ProfileMapper,
        experimentsRepository: AdUnitProvider,
    ): PiertopierConsentRepository =
        PierToPierRepository(
            networkClient,
            networkSource,
            userFactorsMapper,
            experimentsRepository,
        )

    /**
     * Binds CoregDialogProvider to a MercuryCoregDialogProvider built with no arguments and
     * created once.
     */
    @Provides
    @Singleton
    fun provideUserFactorsMapper(): CoregDialogProvider = MercuryCoregDialogProvider()

    @Provides
    @Singleton
    fun provideMercuryPrefetcher(
        mercuryFacade: InterstitialManager,
    ): MercuryOperations = MercuryOperationsImpl(mercuryFacade)

    /**
     * The constructor arguments are passed positionally in a different order from the parameters:
     * the repository comes before the config source, and the consents come before the profile
     * gate. Keep that order if either signature changes.
     */
    @Provides
    @Singleton
    fun provideMercuryFacade(
        scopeFactory: ScopeHolder,
        configRepo: PerformanceSettingsSource,
        pierToPierRepository: PiertopierConsentRepository,
        profileRepo: AccessGate,
        consentsRepo: ConsentRepository,
        eventTrackingManager: EventTrackingManager,
    ): InterstitialManager =
        MercuryCoordinator(
            scopeFactory,
            pierToPierRepository,
            configRepo,
            consentsRepo,
            profileRepo,
            eventTrackingManager,
        )

    /**
     * Retrofit comes in as a Provider, so obtaining it is left to RetrofitServiceProvider. The
     * lambda wraps its argument in PierToPierService.
     */
    @Singleton
    @Provides
    fun provideRetrofitPierToPierApi(
        retrofit: Provider<Retrofit>,
    ): ServiceProvider<*> =
        RetrofitServiceProvider(retrofit, PierToPierApi::class.java) { PierToPierService(it) }

    /**
     * Supplies the ProfileMapper that providePierToPierRepository consumes.
     */
    @Singleton
    @Provides
    fun provideUserFactorsMapperImpl(): ProfileMapper = DefaultProfileMapper()
}
