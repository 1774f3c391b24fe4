/*
 * Provides data-layer objects by constructing them directly from their parameters, often returning
 * an implementation under its interface type, as with RemoteConfigRepository for ApiConfig. The
 * interstitial functions form a chain: the local source serves as the cache, the cache feeds the
 * repository, the repository feeds the network source, and that source feeds the survey
 * repository, so each must be built before the next. The object holds no state, and every call
 * makes a new object.
 */
package app.di.providers

import android.content.Context
import app.coroutine.scope.CoroutineScopeProvider
import javax.inject.Provider
import com.aa.swipe.database.SwipeDatabase
import com.aa.swipe.image.CoilImageLoader
import com.aa.swipe.interstitial.repository.InterstitialRepository
import com.aa.swipe.interstitial.repository.InterstitialRepositoryImpl
import com.aa.swipe.interstitial.repository.InterstitialSurveyRepository
import com.aa.swipe.interstitial.repository.InterstitialSurveyRepositoryImpl
import com.aa.swipe.interstitial.repository.datasources.InterstitialCache
import com.aa.swipe.interstitial.repository.datasources.InterstitialLocalSource
import com.aa.swipe.interstitial.repository.datasources.InterstitialNetworkSource
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.reactions.repository.ReactionsRepository
import com.aa.swipe.user.report.ReportReasonProvider
import com.app.swipe.api.config.ApiConfig
import com.app.swipe.api.config.RemoteConfigRepository
import com.app.swipe.network.domains.notify.service.NotificationSettingsService
import com.elvodex.network.id.SessionStore
import app.notify.settings.NotificationSettingsRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.NetworkConfig
import network.NetworkConfigHolder

object AppDataModule {
    fun provideInterstitialCache(
        scope: CoroutineScopeProvider,
        userIdProvider: SessionStore,
        swipeDatabase: SwipeDatabase,
    ): InterstitialCache {
        // The SessionStore arrives under the name userIdProvider and goes to the local source
        // along with the database and scope.
        return InterstitialLocalSource(scope, userIdProvider, swipeDatabase)
    }

    fun provideRacUser(): ReportReasonProvider {
        // Takes no dependencies and builds ReportReasonProvider with its no-argument constructor.
        return ReportReasonProvider()
    }

    fun provideInterstitialNetworkSource(
        interstitialRepository: InterstitialRepository,
        scope: CoroutineScopeProvider,
    ): InterstitialNetworkSource {
        // Depends on an InterstitialRepository, so provideInterstitialRepository's result must
        // exist before this source can be built.
        return InterstitialNetworkSource(interstitialRepository, scope)
    }

    fun provideInterstitialRepository(
        scope: CoroutineScopeProvider,
        cache: InterstitialCache,
        userIdProvider: SessionStore,
    ): InterstitialRepository {
        // Takes the cache as the InterstitialCache interface, so any implementation, such as the
        // InterstitialLocalSource built above, can be passed.
        return InterstitialRepositoryImpl(scope, cache, userIdProvider)
    }

    fun provideNotificationSettings(service: NotificationSettingsService): NotificationSettingsRepository {
        return NotificationSettingsRepository(service)
    }

    fun provideReactionsRepository(
        context: Context,
        imageLoader: CoilImageLoader,
        affinityProfileService: AffinityProfileService,
    ): ReactionsRepository {
        // Named arguments keep this call correct even if the constructor's parameter order
        // changes.
        return ReactionsRepository(
            context = context,
            imageLoader = imageLoader,
            affinityProfileService = affinityProfileService,
        )
    }

    fun provideInterstitialSurveyRepository(
        networkSurveyDataSource: InterstitialNetworkSource,
        scope: CoroutineScopeProvider,
    ): InterstitialSurveyRepository {
        return InterstitialSurveyRepositoryImpl(networkSurveyDataSource, scope)
    }

    fun provideApiConfig(scope: CoroutineScopeProvider, remoteConfig: FirebaseRemoteConfig): ApiConfig {
        // ApiConfig is backed by RemoteConfigRepository, built from the given scope and
        // FirebaseRemoteConfig.
        return RemoteConfigRepository(scope, remoteConfig)
    }

    fun provideNetworkConfig(networkConfig: Provider<NetworkConfig>): NetworkConfigHolder {
        // The config is handed on still wrapped in Provider, not unwrapped here.
        return NetworkConfigHolder(networkConfig)
    }
}
