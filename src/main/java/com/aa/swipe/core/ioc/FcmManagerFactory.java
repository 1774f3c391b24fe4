/*
 * Dagger factory for FcmManager: each get() resolves the Context and the SessionStore, then passes
 * both to AppModule.provideFcmManager, which must return non-null.
 */
package com.aa.swipe.core.ioc;

import android.content.Context;
import com.aa.swipe.firebase.fcm.FcmManager;
import com.elvodex.network.id.SessionStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FcmManagerFactory implements Factory<FcmManager> {
  private final Provider<Context> contextProvider;

  /**
   * Holds the SessionStore that AppModule receives as the userId argument.
   */
  private final Provider<SessionStore> userIdProvider;

  private FcmManagerFactory(Provider<Context> contextProvider,
      Provider<SessionStore> userIdProvider) {
    this.contextProvider = contextProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public FcmManager get() {
    return provideFcmManager(contextProvider.get(), userIdProvider.get());
  }

  /**
   * Callable without an instance when both values are already at hand.
   */
  public static FcmManager provideFcmManager(Context context, SessionStore userId) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFcmManager(context, userId));
  }
}
