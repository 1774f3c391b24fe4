/*
 * Dagger factory that builds a TriggerBoostScheduler from an Android Context by calling
 * provideBoostRemoteUseCase on the static BoostDomainModule.INSTANCE, resolving the Context on
 * each get().
 */
package app.di4;

import android.content.Context;

import com.app.swipe.boost.domain.TriggerBoostScheduler;

public final class BoostNotificationFactory implements dagger.internal.Factory<TriggerBoostScheduler> {
  private final dagger.internal.Provider<Context> contextProvider;

  private BoostNotificationFactory(dagger.internal.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TriggerBoostScheduler get() {
    return newInstance(contextProvider.get());
  }

  public static TriggerBoostScheduler newInstance(Context context) {
    // A null return throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(BoostDomainModule.INSTANCE.provideBoostRemoteUseCase(context));
  }
}
