/*
 * Writes dependencies straight into the fields of an AlcBombInjectable: each static method assigns
 * one value, so the repository, coroutine scope provider and configuration holder can be filled in
 * any order. An instance keeps the three matching providers, which its private constructor
 * receives and stores.
 */
package com.aa.swipe.swlyalc.alcbomb.view;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.core.configuration.ConfigurationHolder;
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository;
import dagger.internal.Provider;

public final class AlcBombLayoutMembersInjector {
    private final Provider<SwlyAlcRepository> repositoryProvider;
    private final Provider<CoroutineScopeProvider> scopeProvider;
    private final Provider<ConfigurationHolder> configManagerProvider;
    private AlcBombLayoutMembersInjector(
          Provider<SwlyAlcRepository> repositoryProvider,
          Provider<CoroutineScopeProvider> scopeProvider,
          Provider<ConfigurationHolder> configManagerProvider) {

    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
    this.configManagerProvider = configManagerProvider;
  }

    /**
     * The field is assigned directly, so AlcBombInjectable's configManager must be visible from
     * this package; the same holds for repository and scope below.
     */
    public static void injectConfigManager(AlcBombInjectable instance, ConfigurationHolder configManager) {
        instance.configManager = configManager;

    }

    public static void injectRepository(AlcBombInjectable instance, SwlyAlcRepository repository) {

        instance.repository = repository;

    }

    public static void injectScope(AlcBombInjectable instance, CoroutineScopeProvider scope) {
        instance.scope = scope;
    }
}
