/*
 * Holds providers for RtnToastView's dependencies and offers one static setter per dependency,
 * which writes a value straight into the view's field. The setters read none of the stored
 * providers; the caller supplies each value. Each setter is a single assignment with no null
 * check, so calling one again replaces the earlier value.
 */
package com.aa.swipe.realtime;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.app.swipe.main.AppPreferences;
import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;
import app.featureflags.PhoenixFeatureProvider;
import dagger.internal.Provider;

public final class RtnToastMembersInjector {

    private final Provider<AffinityProfileRepo> profileRepoProvider;

    private final Provider<InteractionsRepository> interactionsRepoProvider;

    private final Provider<CoroutineScopeProvider> scopeManagerProvider;

    /**
     * Supplies the NotificationStage that injectToastLayoutChain stores in the view's
     * toastLayoutChain field.
     */
    private final Provider<NotificationStage> toastLayoutChainProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    /**
     * Type of the value that injectFeature stores in the view's featureProvider field.
     */
    private final Provider<PhoenixFeatureProvider> featureProvider;

    /**
     * Type of the value that injectAppConfiguration stores in the view's appConfiguration field.
     */
    private final Provider<AppPreferences> appConfigurationProvider;

    /**
     * Type of the SessionStore value that injectUserId stores in the view field named
     * userIdProvider.
     */
    private final Provider<SessionStore> userIdProvider;


    private final Provider<MemberBalanceManager> memberManagerProvider;

    /**
     * The parameter order differs from the field order. Because all nine types are distinct, an
     * argument in the wrong slot fails to compile rather than swapping dependencies.
     */
    private RtnToastMembersInjector(Provider<ImageLoader> imageLoaderProvider,
                                    Provider<AffinityProfileRepo> profileRepoProvider,
                                    Provider<InteractionsRepository> interactionsRepoProvider,
                                    Provider<CoroutineScopeProvider> scopeManagerProvider,
                                    Provider<MemberBalanceManager> memberManagerProvider,
                                    Provider<NotificationStage> toastLayoutChainProvider,
                                    Provider<PhoenixFeatureProvider> featureProvider,
                                    Provider<AppPreferences> appConfigurationProvider,
                                    Provider<SessionStore> userIdProvider) {
        // Only stores each provider; none is resolved, so creating this object builds no
        // dependency.
        this.imageLoaderProvider = imageLoaderProvider;
        this.toastLayoutChainProvider = toastLayoutChainProvider;
        this.profileRepoProvider = profileRepoProvider;
        this.interactionsRepoProvider = interactionsRepoProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.memberManagerProvider = memberManagerProvider;
        this.featureProvider = featureProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.userIdProvider = userIdProvider;
    }


    /**
     * Each setter writes RtnToastView fields directly. This compiles only because both classes are
     * in com.aa.swipe.realtime and the fields are not private.
     */
    public static void injectImageLoader(RtnToastView instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectProfileRepo(RtnToastView instance,
                                         AffinityProfileRepo profileRepo) {
        instance.profileRepo = profileRepo;
    }

    public static void injectInteractionsRepo(RtnToastView instance,
                                              InteractionsRepository interactionsRepo) {
        instance.interactionsRepo = interactionsRepo;
    }

    public static void injectScopeManager(RtnToastView instance,
                                          CoroutineScopeProvider scopeManager) {
        instance.scopeManager = scopeManager;
    }

    public static void injectMemberManager(RtnToastView instance,
                                           MemberBalanceManager memberManager) {
        instance.memberManager = memberManager;
    }

    public static void injectToastLayoutChain(RtnToastView instance,
                                              NotificationStage toastLayoutChain) {
        instance.toastLayoutChain = toastLayoutChain;
    }


    public static void injectFeature(RtnToastView instance, PhoenixFeatureProvider featureProvider) {
        instance.featureProvider = featureProvider;
    }

    public static void injectAppConfiguration(RtnToastView instance, AppPreferences appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    /**
     * The parameter is a SessionStore and is stored in the view's userIdProvider field.
     */
    public static void injectUserId(RtnToastView instance, SessionStore userId) {
        instance.userIdProvider = userId;
    }
}
