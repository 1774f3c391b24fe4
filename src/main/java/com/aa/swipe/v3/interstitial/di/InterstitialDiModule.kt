/*
 * Binds each interstitial interface to an implementation. Every provider takes an optional
 * override and a concrete default and lets OptionalDefaults.orDefault choose which instance is
 * returned. The functions live in the interface's companion object, so they are called without an
 * instance and share no state.
 */
package com.aa.swipe.v3.interstitial.di

import com.aa.swipe.v3.interstitial.data.repo.InterstitialRepositoryImpl
import com.aa.swipe.v3.interstitial.domain.CurrentlyShownInterstitialNameProvider
import com.aa.swipe.v3.interstitial.domain.CurrentlyShownInterstitialNameStore
import com.aa.swipe.v3.interstitial.domain.InterstitialDisplayTracker
import com.aa.swipe.v3.interstitial.domain.InterstitialDisplayTracker2
import com.aa.swipe.v3.interstitial.domain.InterstitialEligibilityChecker
import com.aa.swipe.v3.interstitial.domain.InterstitialEventRecorder
import com.aa.swipe.v3.interstitial.domain.InterstitialNameSaver
import com.aa.swipe.v3.interstitial.domain.InterstitialShownStore
import com.aa.swipe.v3.interstitial.domain.InterstitialTypeRecorder
import com.aa.swipe.v3.interstitial.domain.NotificationPermissionHandler
import com.aa.swipe.v3.interstitial.domain.NotifyPermissionCondition
import com.aa.swipe.v3.interstitial.domain.PrefsInterstitialCondition
import app.interstitial.data.InterstitialDataSource
import app.util.OptionalDefaults
import java.util.Optional

interface InterstitialDiModule {

    companion object {

        fun provideInterstitialRepository(
            override: Optional<InterstitialDataSource>,
            default: InterstitialRepositoryImpl,
        ): InterstitialDataSource = OptionalDefaults.orDefault(override, default)

        /**
         * CurrentlyShownInterstitialNameStore reads the same setting key that
         * InterstitialNameSaver writes, so an override of either side must keep the other side's
         * storage in step.
         */
        fun provideCurrentlyShownInterstitialNameProvider(
            override: Optional<CurrentlyShownInterstitialNameProvider>,
            default: CurrentlyShownInterstitialNameStore,
        ): CurrentlyShownInterstitialNameProvider = OptionalDefaults.orDefault(override, default)

        /**
         * InterstitialDisplayTracker is built from the name provider and the shown store bound
         * here, so overriding either one changes when it treats an interstitial as already shown.
         */
        fun provideInterstitialDisplayTracker(
            override: Optional<InterstitialDisplayTracker2>,
            default: InterstitialDisplayTracker,
        ): InterstitialDisplayTracker2 = OptionalDefaults.orDefault(override, default)

        /**
         * The default records events in a launched coroutine, so callers don't wait for the write.
         */
        fun provideInterstitialEventRecorder(
            override: Optional<InterstitialTypeRecorder>,
            default: InterstitialEventRecorder,
        ): InterstitialTypeRecorder = OptionalDefaults.orDefault(override, default)

        fun provideInterstitialNameSaver(
            override: Optional<InterstitialShownStore>,
            default: InterstitialNameSaver,
        ): InterstitialShownStore = OptionalDefaults.orDefault(override, default)

        /**
         * The default takes no arguments and decides from two stored preferences alone.
         */
        fun providePrefsInterstitialCondition(
            override: Optional<InterstitialEligibilityChecker>,
            default: PrefsInterstitialCondition,
        ): InterstitialEligibilityChecker = OptionalDefaults.orDefault(override, default)

        fun provideNotifyPermissionCondition(
            override: Optional<NotificationPermissionHandler>,
            default: NotifyPermissionCondition,
        ): NotificationPermissionHandler = OptionalDefaults.orDefault(override, default)
    }
}
