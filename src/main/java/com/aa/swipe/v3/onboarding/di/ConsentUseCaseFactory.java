/*
 * Supplies SaveConsentUseCase to Dagger. Each get fetches a ConsentRepository, a SessionManager
 * and an InterstitialManager from their providers. createProvided passes them, in that order, to
 * OnboardingModule.Companion.createConsentUseCase. There is no Optional override input here; the
 * module method alone builds the result, and checkNotNullFromProvides throws NullPointerException
 * if it returns null.
 */
package com.aa.swipe.v3.onboarding.di;

import com.aa.swipe.consent.repo.ConsentRepository;
import com.aa.swipe.consent.usecase.SaveConsentUseCase;
import com.aa.swipe.piertopier.domain.InterstitialManager;
import com.aa.swipe.session.manager.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConsentUseCaseFactory implements Factory<SaveConsentUseCase> {
  private final Provider<ConsentRepository> repoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Holds the InterstitialManager provider; its value becomes the module method's third argument.
   */
  private final Provider<InterstitialManager> mercuryFacadeProvider;

  private ConsentUseCaseFactory(Provider<ConsentRepository> repoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<InterstitialManager> mercuryFacadeProvider) {
    this.repoProvider = repoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mercuryFacadeProvider = mercuryFacadeProvider;
  }

  @Override
  public SaveConsentUseCase get() {
    // Each call fetches all three dependencies afresh; whether they are shared instances depends
    // on the scopes of their providers.
    return createProvided(repoProvider.get(), sessionManagerProvider.get(), mercuryFacadeProvider.get());
  }

  public static SaveConsentUseCase createProvided(ConsentRepository repo,
      SessionManager sessionManager, InterstitialManager mercuryFacade) {
    return Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.createConsentUseCase(repo, sessionManager, mercuryFacade));
  }
}
