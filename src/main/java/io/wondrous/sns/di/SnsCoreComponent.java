/*
 * Root Dagger component for core services. Its builder takes the Application and instances
 * supplied by the host app, and SnsCoreModule and SnsCoreServicesModule build the provided objects
 * from them. A component that lists this one as a dependency sees only the provision methods
 * declared here, so a new core service must get an accessor before other graphs can inject it.
 */
package io.wondrous.sns.di;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.Nullable;

import io.wondrous.sns.EconomyManager;
import io.wondrous.sns.OAuthManager;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.location.SnsLocationManager;
import io.wondrous.sns.logger.perf.SnsPerformanceTracer;

import java.util.Set;

import javax.inject.Named;

import modules.SnsCoreModule;
import modules.SnsCoreServicesModule;

import tracking.Tracker;

import dagger.BindsInstance;
import dagger.Component;

@Component(
        modules = {
                SnsCoreModule.class,
                SnsCoreServicesModule.class
        }
)
public interface SnsCoreComponent {

    // Every @BindsInstance setter whose parameter is not @Nullable must be called before build(),
    // or Dagger's build() throws IllegalStateException.
    static Builder builder() {
        return DaggerSnsCoreComponent.builder();
    }

    SnsAppSpecifics appSpecifics();

    SnsImageLoader imageLoader();

    EconomyManager economyManager();

    Looper looper();

    SnsLocationManager locationManager();

    OAuthManager oauthHelper();

    // The "from-core" qualifier keeps this set apart from any unqualified Set<Tracker> binding in
    // components that depend on this one.
    @Named("from-core")
    Set<Tracker> trackers();

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder appContext(Application application);

        @BindsInstance
        Builder appSpecifics(SnsAppSpecifics appSpecifics);

        @BindsInstance
        Builder imageLoader(SnsImageLoader snsImageLoader);

        @BindsInstance
        Builder locationManager(
                @FromBuilder @Nullable SnsLocationManager locationManager
        );

        @BindsInstance
        Builder performanceTracer(@FromBuilder @Nullable SnsPerformanceTracer tracer);

        @BindsInstance
        Builder tracker(@FromBuilder Tracker tracker);

        SnsCoreComponent build();
    }
}
