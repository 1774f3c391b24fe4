/*
 * Builds remote-config parsers and a performance checker for injection. Every parser provider
 * reads the same string resource through the application context and hands that text to the
 * parser's constructor, so all five parsers receive identical input. None of these methods has a
 * scope annotation, so each injection creates a new instance.
 */
package app.di.core

import android.content.Context
import javax.inject.Provider
import app.remoteconfig.DiscoverMessageDrawerConfigParser
import app.remoteconfig.FeatureFlagsParser
import app.remoteconfig.PerfConfigParser
import app.remoteconfig.PhotoUpdateFlagParser
import app.remoteconfig.PushOptInBannerParser
import com.aa.swipe.R
import com.app.swipe.main.AppPreferences
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import firebase.FirebasePerformanceChecker

internal object LabelModule {

    @Provides
    fun provideLabelOne(@ApplicationContext context: Context): PerfConfigParser {
        return PerfConfigParser(context.getString(R.string.network_label))
    }

    @Provides
    fun provideLabelTwo(@ApplicationContext context: Context): DiscoverMessageDrawerConfigParser {
        return DiscoverMessageDrawerConfigParser(context.getString(R.string.network_label))
    }

    @Provides
    fun provideLabelThree(@ApplicationContext context: Context): PhotoUpdateFlagParser {
        return PhotoUpdateFlagParser(context.getString(R.string.network_label))
    }

    /**
     * The checker gets a Provider rather than AppPreferences itself, which leaves it to the
     * checker to decide when the preferences are obtained.
     */
    @Provides
    fun provideShowcaseSource(appConfiguration: Provider<AppPreferences>): FirebasePerformanceChecker {
        return FirebasePerformanceChecker(appConfiguration)
    }

    @Provides
    fun provideLabelFour(@ApplicationContext context: Context): FeatureFlagsParser {
        return FeatureFlagsParser(context.getString(R.string.network_label))
    }

    @Provides
    fun provideLabelFive(@ApplicationContext context: Context): PushOptInBannerParser {
        return PushOptInBannerParser(context.getString(R.string.network_label))
    }
}
