package com.aa.swipe.splash.view;

import com.aa.swipe.SplashActivity;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.core.auth.AuthTokenManager;
import com.aa.swipe.coroutine.CoroutineScopeManager;
import com.aa.swipe.main.config.SwipeConfigGroup;
import com.aa.swipe.onboarding.terms.repo.UpdateTermsRepo;
import com.aa.swipe.rtn.RtnManager;
import javax.inject.Provider;

/** Members injector for SplashActivity. */
public final class SplashActivityMembersInjector {

    /**
     * BaseActivity's members first, in declaration order, then SplashActivity's own; this list and
     * the constructor must stay aligned when one is added.
     */
    private final Provider<SwipeConfigGroup> swipeConfigGroupProvider;
    private final Provider<RtnManager> rtnManagerProvider;
    private final Provider<AuthTokenManager> authTokenManagerProvider;
    private final Provider<CoroutineScopeManager> scopeManagerProvider;
    private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;
    private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;
    private final Provider<UpdateTermsRepo> updateTermsRepoProvider;

    /**
     * Private; all seven arguments are stored as given, and none is checked for null.
     */
    private SplashActivityMembersInjector(
        Provider<SwipeConfigGroup> swipeConfigGroupProvider,
        Provider<RtnManager> rtnManagerProvider,
        Provider<AuthTokenManager> authTokenManagerProvider,
        Provider<CoroutineScopeManager> scopeManagerProvider,
        Provider<ConsentCategoryDao> consentCategoryDaoProvider,
        Provider<ConsentPartnerDao> consentPartnerDaoProvider,
        Provider<UpdateTermsRepo> updateTermsRepoProvider
    ) {
        this.swipeConfigGroupProvider = swipeConfigGroupProvider;
        this.rtnManagerProvider = rtnManagerProvider;
        this.authTokenManagerProvider = authTokenManagerProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.consentCategoryDaoProvider = consentCategoryDaoProvider;
        this.consentPartnerDaoProvider = consentPartnerDaoProvider;
        this.updateTermsRepoProvider = updateTermsRepoProvider;
    }

    /**
     * Writes the activity field directly; the last call wins.
     */
    public static void injectUpdateTermsRepo(SplashActivity instance, UpdateTermsRepo updateTermsRepo) {
        instance.updateTermsRepo = updateTermsRepo;
    }
}
