/*
 * Supplies an EmailVerificationRepo by handing the EmailVerificationRepository fetched on each
 * get() call to AppModule.INSTANCE.provideEmailVerificationRepository, with
 * checkNotNullFromProvides turning a null result into a NullPointerException.
 */
package com.aa.swipe.core.ioc;

import com.aa.swipe.network.domains.emailVerification.api.EmailVerificationRepository;
import repository.EmailVerificationRepo;

public final class EmailVerificationFactory implements dagger.internal.Factory<EmailVerificationRepo> {
  private final dagger.internal.Provider<EmailVerificationRepository> emailVerificationServiceProvider;

  private EmailVerificationFactory(
      dagger.internal.Provider<EmailVerificationRepository> emailVerificationServiceProvider) {
    // Only stores the provider, so no EmailVerificationRepository is fetched until get() runs, and
    // construction cannot fail on it.
    this.emailVerificationServiceProvider = emailVerificationServiceProvider;
  }

  @Override
  public EmailVerificationRepo get() {
    return newInstance(emailVerificationServiceProvider.get());
  }

  public static EmailVerificationRepo newInstance(EmailVerificationRepository emailVerificationService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEmailVerificationRepository(emailVerificationService));
  }
}
