/*
 * Builds the stream-service graph in the form Dagger generates. The builder keeps whatever two
 * values it is given, nulls included, and hands them to the implementation at build. Each request
 * for the provider factory calls StreamServiceModule again, so nothing is cached between calls.
 */
package io.wondrous.sns.broadcast.di;

import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory;

import modules.StreamServiceModule;

import dagger.internal.DaggerGenerated;

/**
 * StreamServiceComponent's implementation, written in the shape Dagger generates: both builder
 * instances are optional; the factory comes from StreamServiceModule (unscoped).
 */
@DaggerGenerated
public final class DaggerStreamServiceComponent {
  private DaggerStreamServiceComponent() {
  }

  public static StreamServiceComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements StreamServiceComponent.Builder {
    private StreamingServiceProviderFactory serviceProviderFactory;
    private Boolean isDebugging;

    @Override public Builder serviceProviderFactory(StreamingServiceProviderFactory value) { this.serviceProviderFactory = value; return this; }
    @Override public Builder isDebugging(Boolean value) { this.isDebugging = value; return this; }

    @Override
    public StreamServiceComponent build() {
      // No check runs here, so an unset value reaches the module as null.
      return new StreamServiceComponentImpl(serviceProviderFactory, isDebugging);
    }
  }

  private static final class StreamServiceComponentImpl implements StreamServiceComponent {
    private final StreamingServiceProviderFactory serviceProviderFactory;
    private final Boolean isDebugging;

    private StreamServiceComponentImpl(StreamingServiceProviderFactory serviceProviderFactory, Boolean isDebugging) {
      this.serviceProviderFactory = serviceProviderFactory;
      this.isDebugging = isDebugging;
    }

    @Override
    public StreamingServiceProviderFactory streamingServiceProviderFactory() {
      // A fresh call on each request; two calls may return different factories.
      return StreamServiceModule.provideStreamingServiceProviderFactory(serviceProviderFactory, isDebugging);
    }
  }
}
