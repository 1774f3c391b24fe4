/*
 * Stores providers for the interactions service and the coroutine scope provider, and offers
 * static setters that write them into a QuickReplyService.
 */
package com.aa.swipe.push.message;

import com.aa.swipe.network.domains.interactions.service.InteractionsService;

import app.coroutine.scope.CoroutineScopeProvider;

import dagger.internal.Provider;

public final class QuickReplyServiceMembersInjector {
    private final Provider<InteractionsService> serviceProvider;
    private final Provider<CoroutineScopeProvider> scopeManagerProvider;

    private QuickReplyServiceMembersInjector(Provider<InteractionsService> serviceProvider, Provider<CoroutineScopeProvider> scopeManagerProvider) {
        this.serviceProvider = serviceProvider;
        this.scopeManagerProvider = scopeManagerProvider;
    }

    /**
     * Writes the scope provider directly into the service, replacing any earlier value.
     */
    public static void injectScopeManager(QuickReplyService instance, CoroutineScopeProvider scopeManager) {
        instance.scopeManager = scopeManager;
    }

    /**
     * Direct assignment to the service field; the serviceProvider field is not used here.
     */
    public static void injectService(QuickReplyService instance, InteractionsService service) {
        instance.service = service;
    }
}
