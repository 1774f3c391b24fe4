/*
 * Supplies the feature's dependencies, each resolved by passing an optional override and one
 * concrete default to OptionalDefaults.orDefault. Every provider takes an Optional of an interface
 * plus a fixed default class, so the binding for each interface can be swapped without touching
 * the feature code. Some defaults do real work, such as reading the app label, the presentation
 * user or the last known location. Others are constant or empty, such as a kill switch that is
 * never set, a switch that is always on and a trigger that does nothing.
 */
package com.aa.swipe.evvetra.feature.di

import com.aa.swipe.evvetra.feature.domain.AlwaysMetCondition
import com.aa.swipe.evvetra.feature.domain.AppNameProvider
import com.aa.swipe.evvetra.feature.domain.AppNameProviderImpl
import com.aa.swipe.evvetra.feature.domain.Condition
import com.aa.swipe.evvetra.feature.domain.CurrentUserProvider
import com.aa.swipe.evvetra.feature.domain.CurrentUserProviderImpl
import com.aa.swipe.evvetra.feature.domain.DisabledKillSwitch
import com.aa.swipe.evvetra.feature.domain.EnabledFlag
import com.aa.swipe.evvetra.feature.domain.Flag
import com.aa.swipe.evvetra.feature.domain.LocationProvider
import com.aa.swipe.evvetra.feature.domain.LocationProviderImpl
import com.aa.swipe.evvetra.feature.domain.NoOpWriteBlockTracker
import com.aa.swipe.evvetra.feature.domain.Switch2
import com.aa.swipe.evvetra.feature.domain.Trigger
import java.util.Optional
import app.util.OptionalDefaults

interface FeatureOverrides {
    companion object {
        /**
         * The defaults for the app name, current user and location providers are the Impl classes,
         * which call Android and network services.
         */
        fun provideAppNameProvider(
            override: Optional<AppNameProvider>,
            default: AppNameProviderImpl,
        ): AppNameProvider = OptionalDefaults.orDefault(override, default)

        fun provideCurrentUserProvider(
            override: Optional<CurrentUserProvider>,
            default: CurrentUserProviderImpl,
        ): CurrentUserProvider = OptionalDefaults.orDefault(override, default)

        /**
         * The default DisabledKillSwitch always returns false from isSet.
         */
        fun provideKillSwitch(
            override: Optional<Flag>,
            default: DisabledKillSwitch,
        ): Flag = OptionalDefaults.orDefault(override, default)

        fun provideLocationProvider(
            override: Optional<LocationProvider>,
            default: LocationProviderImpl,
        ): LocationProvider = OptionalDefaults.orDefault(override, default)

        /**
         * The default EnabledFlag is always on; PhoenixNotEnabledGate is another Switch2
         * implementation, which is on only while Phoenix is disabled.
         */
        fun provideNotPhoenixGate(
            override: Optional<Switch2>,
            default: EnabledFlag,
        ): Switch2 = OptionalDefaults.orDefault(override, default)

        /**
         * The default NoOpWriteBlockTracker ignores fire, whereas WriteBlockTracker is the Trigger
         * implementation that records it in a state flow.
         */
        fun provideWriteBlockTracker(
            override: Optional<Trigger>,
            default: NoOpWriteBlockTracker,
        ): Trigger = OptionalDefaults.orDefault(override, default)

        /**
         * EvveTraGate is a Condition implementation alongside the AlwaysMetCondition default.
         */
        fun provideEvveTraGate(
            override: Optional<Condition>,
            default: AlwaysMetCondition,
        ): Condition = OptionalDefaults.orDefault(override, default)
    }
}
