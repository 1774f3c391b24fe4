package com.aa.swipe.core.ioc;

import com.aa.swipe.network.domains.emailVerification.api.EmailVerificationRepository;
import emailverification.EmailVerificationRepo;

/**
 * Takes an EmailVerificationRepository and returns an EmailVerificationRepo. Despite the similar
 * names they are distinct types, so swapping input and output fails to compile.
 */
public final class EmailVerificationFactory implements vt.c_2<EmailVerificationRepo> {
  private final vt.g_2<EmailVerificationRepository> emailVerificationServiceProvider;

  private EmailVerificationFactory(
      vt.g_2<EmailVerificationRepository> emailVerificationServiceProvider) {
    this.emailVerificationServiceProvider = emailVerificationServiceProvider;
  }

  @Override
  public EmailVerificationRepo get() {
    return newInstance(emailVerificationServiceProvider.get());
  }

  public static EmailVerificationRepo newInstance(EmailVerificationRepository emailVerificationService) {
    return vt.f_2.d(AppModule.INSTANCE.provideEmailVerificationRepository(emailVerificationService));
  }
}
