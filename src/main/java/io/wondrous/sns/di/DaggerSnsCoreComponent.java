/*
 * Builds the core dependency graph from an Application, app specifics, an image loader, a tracker,
 * and an optional location manager and performance tracer. The builder collects these inputs and
 * build() checks the required ones. SnsCoreComponentImpl then answers each accessor from the
 * builder it holds, either returning an input directly or passing inputs to a SnsCoreModule or
 * SnsCoreServicesModule method.
 */
package io.wondrous.sns.di;

import android.app.Application;
import android.os.Looper;

import io.wondrous.sns.EconomyManager;
import io.wondrous.sns.OAuthManager;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.location.SnsLocationManager;
import io.wondrous.sns.logger.perf.SnsPerformanceTracer;

import java.util.Set;

import modules.SnsCoreModule;
import modules.SnsCoreServicesModule;

import tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * SnsCoreComponent's implementation, written in the shape Dagger generates: the builder's instances
 * and SnsCoreModule/SnsCoreServicesModule's bindings (unscoped: provided anew on each call).
 */
@DaggerGenerated
public final class DaggerSnsCoreComponent {
  private DaggerSnsCoreComponent() {
  }

  public static SnsCoreComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SnsCoreComponent.Builder {
    private Application appContext;
    private SnsAppSpecifics appSpecifics;
    private SnsImageLoader imageLoader;
    private SnsLocationManager locationManager;
    private SnsPerformanceTracer performanceTracer;
    private Tracker tracker;

    /**
     * Each setter for a required input rejects null with checkNotNull, so a null fails here with
     * NullPointerException instead of at a later use.
     */
    @Override public Builder appContext(Application value) { this.appContext = Preconditions.checkNotNull(value); return this; }
    @Override public Builder appSpecifics(SnsAppSpecifics value) { this.appSpecifics = Preconditions.checkNotNull(value); return this; }
    @Override public Builder imageLoader(SnsImageLoader value) { this.imageLoader = Preconditions.checkNotNull(value); return this; }
    /**
     * The location manager and performance tracer setters accept null, and build() doesn't require
     * either of them.
     */
    @Override public Builder locationManager(SnsLocationManager value) { this.locationManager = value; return this; }
    @Override public Builder performanceTracer(SnsPerformanceTracer value) { this.performanceTracer = value; return this; }
    @Override public Builder tracker(Tracker value) { this.tracker = Preconditions.checkNotNull(value); return this; }

    @Override
    public SnsCoreComponent build() {
      // checkBuilderRequirement throws IllegalStateException for the first required input that was
      // never set. These four checks match the four setters that reject null.
      Preconditions.checkBuilderRequirement(appContext, Application.class);
      Preconditions.checkBuilderRequirement(appSpecifics, SnsAppSpecifics.class);
      Preconditions.checkBuilderRequirement(imageLoader, SnsImageLoader.class);
      Preconditions.checkBuilderRequirement(tracker, Tracker.class);
      return new SnsCoreComponentImpl(this);
    }
  }

  private static final class SnsCoreComponentImpl implements SnsCoreComponent {
    /**
     * The impl holds the builder instead of copying its fields, so each accessor reads the
     * builder's value at call time.
     */
    private final DaggerSnsCoreComponent.Builder b;

    private SnsCoreComponentImpl(DaggerSnsCoreComponent.Builder builder) {
      this.b = builder;
    }

    @Override public SnsAppSpecifics appSpecifics() { return b.appSpecifics; }
    @Override public SnsImageLoader imageLoader() { return b.imageLoader; }
    @Override public EconomyManager economyManager() { return SnsCoreModule.provideEconomyManager(b.appSpecifics); }
    @Override public Looper looper() { return SnsCoreServicesModule.provideLooper(); }
    /**
     * b.locationManager may be null, and it is passed as is, together with the Application.
     */
    @Override public SnsLocationManager locationManager() { return SnsCoreServicesModule.provideLocationManager(b.appContext, b.locationManager); }
    @Override public OAuthManager oauthHelper() { return SnsCoreModule.provideOAuthManager(b.appSpecifics); }
    /**
     * The single Tracker from the builder goes in and a Set<Tracker> comes out. The live component
     * builds its tracker() and snsLogger() from this set.
     */
    @Override public Set<Tracker> trackers() { return SnsCoreModule.provideTrackers(b.tracker); }
  }
}
