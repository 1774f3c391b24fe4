package app.di.providers;

import android.content.Context;

import com.elvodex.network.id.SessionStore;
import com.elvodex.util.AppPreferences;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class SwipeUtilsFactory implements c_2<AppPreferences> {
  private final g_2<Context> contextProvider;
  private final g_2<SessionStore> userIdProvider;

  private SwipeUtilsFactory(g_2<Context> contextProvider,
      g_2<SessionStore> userIdProvider) {
    this.contextProvider = contextProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public AppPreferences get() {
    // The context is resolved before the session store, and preferences are requested from
    // UserPreferencesModule again on every call.
    return newInstance(contextProvider.get(), userIdProvider.get());
  }

  /**
   * The SessionStore arrives under the name userId and is passed through unchanged.
   */
  public static AppPreferences newInstance(final Context context, final SessionStore userId) {
    return f_2.d(UserPreferencesModule.INSTANCE.provideUserPreferences(context, userId));
  }
}
