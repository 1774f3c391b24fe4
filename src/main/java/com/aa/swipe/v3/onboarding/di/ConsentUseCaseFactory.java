package com.aa.swipe.v3.onboarding.di;

import com.aa.swipe.consent.repo.ConsentRepository;
import com.aa.swipe.consent.usecase.SaveConsentUseCase;
import com.aa.swipe.piertopier.domain.InterstitialManager;
import com.aa.swipe.session.manager.SessionManager;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * No override slot; all three dependencies are fetched on every get() and passed to the module
 * method.
 */
public final class ConsentUseCaseFactory implements c_2<SaveConsentUseCase> {
  private final g_2<ConsentRepository> repoProvider;

  private final g_2<SessionManager> sessionManagerProvider;

  private final g_2<InterstitialManager> mercuryFacadeProvider;

  private ConsentUseCaseFactory(g_2<ConsentRepository> repoProvider,
      g_2<SessionManager> sessionManagerProvider,
      g_2<InterstitialManager> mercuryFacadeProvider) {
    this.repoProvider = repoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mercuryFacadeProvider = mercuryFacadeProvider;
  }

  @Override
  public SaveConsentUseCase get() {
    return createProvided(repoProvider.get(), sessionManagerProvider.get(), mercuryFacadeProvider.get());
  }

  /**
   * Argument order must match the module method: repository, then session manager, then
   * interstitial manager.
   */
  public static SaveConsentUseCase createProvided(ConsentRepository repo,
      SessionManager sessionManager, InterstitialManager mercuryFacade) {
    return f_2.d(OnboardingModule.Companion.provideSaveConsentUseCase(repo, sessionManager, mercuryFacade));
  }
}
