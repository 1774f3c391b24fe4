/*
 * Dagger factory for AdDiagnostics. Each get() takes an AdDiagnosticReporter from its provider,
 * passes it to DiscoveryModule.Companion.provideDefaultDiagnostics and returns the result,
 * throwing NullPointerException if that is null. There is no override input.
 */
package com.aa.swipe.v3.discovery.di;

import diagnostics.AdDiagnostics;

import com.aa.swipe.v3.discovery.presentation.diagnostics.AdDiagnosticReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiagnosticsFactory implements Factory<AdDiagnostics> {
  private final Provider<AdDiagnosticReporter> defaultProvider;

  private DiagnosticsFactory(Provider<AdDiagnosticReporter> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public AdDiagnostics get() {
    return provideAdDiagnostics(defaultProvider.get());
  }

  public static AdDiagnostics provideAdDiagnostics(AdDiagnosticReporter defaultReporter) {
    return Preconditions.checkNotNullFromProvides(DiscoveryModule.Companion.provideDefaultDiagnostics(defaultReporter));
  }
}
