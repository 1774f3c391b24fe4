/*
 * Supplies AppPreferences from a Context and a SessionStore, delegating to UserPreferencesModule
 * rather than the AppDataModule used by the other factories in this package.
 */
package app.di.providers;

import android.content.Context;

import com.elvodex.network.id.SessionStore;
import com.aa.swipe.util.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SwipeUtilsFactory implements Factory<AppPreferences> {
  private final Provider<Context> contextProvider;
  private final Provider<SessionStore> userIdProvider;

  private SwipeUtilsFactory(Provider<Context> contextProvider,
      Provider<SessionStore> userIdProvider) {
    this.contextProvider = contextProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public AppPreferences get() {
    return newInstance(contextProvider.get(), userIdProvider.get());
  }

  public static AppPreferences newInstance(final Context context, final SessionStore userId) {
    // The field named userIdProvider supplies the SessionStore passed here; a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserPreferencesModule.INSTANCE.provideUserPreferences(context, userId));
  }
}
