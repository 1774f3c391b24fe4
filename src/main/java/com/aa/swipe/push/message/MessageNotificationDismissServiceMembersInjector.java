/*
 * Stores providers for the interactions service and the coroutine scope provider, and offers
 * static setters that write each into a MessageNotificationDismissService.
 */
package com.aa.swipe.push.message;

import com.aa.swipe.network.domains.interactions.service.InteractionsService;

import app.coroutine.scope.CoroutineScopeProvider;

import dagger.internal.Provider;

public final class MessageNotificationDismissServiceMembersInjector {
    private final Provider<InteractionsService> interactionsServiceProvider;
    private final Provider<CoroutineScopeProvider> scopeManagerProvider;

    private MessageNotificationDismissServiceMembersInjector(Provider<InteractionsService> interactionsServiceProvider, Provider<CoroutineScopeProvider> scopeManagerProvider) {
        this.interactionsServiceProvider = interactionsServiceProvider;
        this.scopeManagerProvider = scopeManagerProvider;
    }

    /**
     * Plain field assignment that overwrites any earlier value; the stored providers are not
     * consulted.
     */
    public static void injectInteractionsService(MessageNotificationDismissService instance, InteractionsService interactionsService) {
        instance.interactionsService = interactionsService;
    }

    /**
     * The CoroutineScopeProvider is written to the field named scopeManager; null is stored as is.
     */
    public static void injectScopeManager(MessageNotificationDismissService instance, CoroutineScopeProvider scopeManager) {
        instance.scopeManager = scopeManager;
    }
}
