/*
 * Builds the app's feature providers from configuration and settings; the object keeps no state,
 * and each function constructs a new instance per call. PhoenixFeatureProvider is an input to both
 * DramerenFeatureProvider and TabLabels, and the Drameren provider feeds InboxFeatureProvider, so
 * a Phoenix instance must exist first, then Drameren, then Inbox. AppBehavior comes straight from
 * the configuration holder's feature flags.
 */
package app.di.features

import com.aa.swipe.core.configuration.AppBehavior
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.app.swipe.main.AppConfiguration
import app.featureflags.DramerenFeatureProvider
import app.featureflags.InboxFeatureProvider
import app.featureflags.MatchScreenFeatureProvider
import app.featureflags.PhoenixFeatureProvider
import app.featureflags.TabLabels

object FeatureProvidersModule {
  /**
   * Reads config.featureFlags at call time rather than building a new object.
   */
  fun provideAppBehavior(manager: ConfigurationHolder): AppBehavior {
    return manager.config.featureFlags
  }

  fun provideDramerenFeatureProvider(
    appConfiguration: AppConfiguration,
    phoenixFeatureProvider: PhoenixFeatureProvider
  ) = DramerenFeatureProvider(appConfiguration, phoenixFeatureProvider)

  /**
   * Returns an InboxFeatureProvider built on the Drameren provider.
   */
  fun provideDramerenFeatureSet(
    appConfiguration: AppConfiguration,
    dramerenFeatureProvider: DramerenFeatureProvider
  ) = InboxFeatureProvider(appConfiguration, dramerenFeatureProvider)

  fun provideAppFeatureProvider(appConfiguration: AppConfiguration) =
    MatchScreenFeatureProvider(appConfiguration)

  fun providePhoenixFeatureProvider(
    userSettingsManager: UserSettingsManager,
    appConfiguration: AppConfiguration
  ) = PhoenixFeatureProvider(userSettingsManager, appConfiguration)

  fun provideGenericFeatureProvider(
    appConfiguration: AppConfiguration,
    phoenixFeatureProvider: PhoenixFeatureProvider
  ) = TabLabels(appConfiguration, phoenixFeatureProvider)
}
