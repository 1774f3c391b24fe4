package com.aa.swipe.realtime;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.app.swipe.main.AppPreferences;
import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;
import featureflags.PhoenixFeatureProvider;
import vt.g_2;

/**
 * Sets the members of RtnToastView. Each static method writes one field directly, so those fields
 * must stay visible within this package.
 */
public final class RtnToastMembersInjector {

    private final g_2<AffinityProfileRepo> profileRepoProvider;

    private final g_2<InteractionsRepository> interactionsRepoProvider;

    private final g_2<CoroutineScopeProvider> scopeManagerProvider;

    private final g_2<NotificationStage> toastLayoutChainProvider;

    private final g_2<ImageLoader> imageLoaderProvider;

    private final g_2<PhoenixFeatureProvider> featureProvider;

    private final g_2<AppPreferences> appConfigurationProvider;

    private final g_2<SessionStore> userIdProvider;


    private final g_2<MemberBalanceManager> memberManagerProvider;

    /**
     * Callers must pass providers in this parameter order, which differs from the field
     * declaration order; adjacent providers of different types are caught by the compiler, but
     * reordering by field layout is not.
     */
    private RtnToastMembersInjector(g_2<ImageLoader> imageLoaderProvider,
                                    g_2<AffinityProfileRepo> profileRepoProvider,
                                    g_2<InteractionsRepository> interactionsRepoProvider,
                                    g_2<CoroutineScopeProvider> scopeManagerProvider,
                                    g_2<MemberBalanceManager> memberManagerProvider,
                                    g_2<NotificationStage> toastLayoutChainProvider,
                                    g_2<PhoenixFeatureProvider> featureProvider,
                                    g_2<AppPreferences> appConfigurationProvider,
                                    g_2<SessionStore> userIdProvider) {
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
     * No null check: whatever is passed, including null, replaces the current value.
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


    /**
     * Writes into the view's featureProvider field, not into a provider held here.
     */
    public static void injectFeature(RtnToastView instance, PhoenixFeatureProvider featureProvider) {
        instance.featureProvider = featureProvider;
    }

    public static void injectAppConfiguration(RtnToastView instance, AppPreferences appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    /**
     * The session store lands in the view's userIdProvider field; keep that name if the field
     * moves.
     */
    public static void injectUserId(RtnToastView instance, SessionStore userId) {
        instance.userIdProvider = userId;
    }
}
