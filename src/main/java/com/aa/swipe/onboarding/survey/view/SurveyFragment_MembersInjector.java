/*
 * Holds providers for a SessionStore and a CoroutineScopeProvider; its static method assigns a
 * given CoroutineScopeProvider straight to a BrandSurveyFragment's scopeProvider field.
 */
package com.aa.swipe.onboarding.survey.view;

import com.elvodex.network.id.SessionStore;

import app.coroutine.scope.CoroutineScopeProvider;

import dagger.internal.Provider;

public final class SurveyFragment_MembersInjector {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private SurveyFragment_MembersInjector(Provider<SessionStore> userIdProvider,
      Provider<CoroutineScopeProvider> scopeProvider) {
    this.userIdProvider = userIdProvider;
    this.scopeProvider = scopeProvider;
  }

  public static void injectScopeProvider(BrandSurveyFragment instance,
      CoroutineScopeProvider scopeProvider) {
    instance.scopeProvider = scopeProvider;
  }
}
