/*
 * Dagger module that supplies verification UI dependencies from VerificationComponent and from
 * optional builder values. The events repository feeds the internal logger. That logger is
 * combined with any external logger into one SnsLogger, which backs the default tracker when the
 * builder supplies none.
 */
package io.wondrous.sns.verification

import com.aa.swipe.R

import io.wondrous.sns.data.events.EventsRepository
import io.wondrous.sns.di.FromBuilder
import io.wondrous.sns.di.VerificationComponent
import io.wondrous.sns.logger.CompositeSnsLogger
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.verification.tracking.VerificationUiLogger
import io.wondrous.sns.verification.tracking.VerificationUiTracker
import io.wondrous.sns.verification.tracking.VerificationUiTrackerImpl
import dagger.Module
import dagger.Provides

@Module
object VerificationUiModule {

    /**
     * Exposes the events repository from the verification component's data component so it can be
     * injected on its own.
     */
    @JvmStatic
    @Provides
    fun provideEventsRepository(component: VerificationComponent): EventsRepository = component.dataComponent().events()

    @JvmStatic
    @Provides
    fun provideSnsLogger(
        @FromBuilder externalLogger: SnsLogger?,
        eventsRepository: EventsRepository
    ): SnsLogger {

        // use internal logger as well as external if available
        val loggers = if (externalLogger == null) {
            listOf(VerificationUiLogger(eventsRepository))
        } else {
            // The internal logger comes first and the external one second, so the list has two
            // entries in this case.
            listOf(
                VerificationUiLogger(eventsRepository),
                externalLogger
            )
        }

        // The composite receives a list of one or two loggers, depending on whether an external
        // logger was given.
        return CompositeSnsLogger(loggers)
    }

    /**
     * Builds the feature theme from the verification theme attribute and the verification
     * theme-overlay style.
     */
    @Provides
    @JvmStatic
    fun provideSnsTheme(): SnsTheme = SnsFeatureTheme(
        R.attr.snsVerificationTheme,
        R.style.Sns_Verification_ThemeOverlay
    )

    /**
     * A tracker supplied by the builder is used as is; only when it is null is a default tracker
     * built on the composite logger.
     */
    @Provides
    @JvmStatic
    fun provideVerificationUiTracker(
        @FromBuilder userTracker: VerificationUiTracker?,
        logger: SnsLogger
    ): VerificationUiTracker = userTracker ?: VerificationUiTrackerImpl(logger)

}
