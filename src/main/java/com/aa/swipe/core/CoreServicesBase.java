/*
 * Joins many app-wide entry-point and provider interfaces into one abstract type with no body, so
 * a single object of a concrete subclass answers all of them. Its Hilt builder entry points hand
 * out builders for ActivityRetainedComponent and ServiceComponent, which CoreMessagingBase and
 * PushNotificationBase in this package implement.
 */
package com.aa.swipe.core;

import com.e2p.feature.telmelix.data.SaliencyModelInitializer;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import di3.DiscoverComponent;
import di3.EvveTraComponent;

/**
 * ColorSizing has no import, so it belongs to this package. The two AppDependencies interfaces
 * come from the packages push and data, so both must stay fully qualified.
 */
public abstract class CoreServicesBase implements com.elvodex.valvolix.ValvoLixAccess.ValvoLixEntryPoint,
    app.analytics.di2.AnalyticsComponent, app.di4.BoostComponentEntryPoint,
    app.di4.BoostSwiperEntryPoint, ColorSizing, app.work.WorkConfigurationProvider,
    radio.RadioEntryPoint, app.logging2.LoggerProvider,
    com.aa.swipe.main.config.domain.LanguageCodeChangeReceiverInjector,
    app.nav.factory.ScopeProvider, push.AppDependencies, app.ratecard.di.RateCardAreaIdRepoProvider,
    data.AppDependencies, EvveTraComponent, DiscoverComponent,
    app.swiper.di.AdsManagerProvider, com.elvodex.util.AnalyticsDependencies, tracking.AnalyticsProvider,
    services.ServiceEntryPoint, splash.LocationProvider, SaliencyModelInitializer.SaliencyModelEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    GeneratedComponent {
}
