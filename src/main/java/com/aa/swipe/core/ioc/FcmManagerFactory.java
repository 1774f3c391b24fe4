package com.aa.swipe.core.ioc;

import android.content.Context;
import com.aa.swipe.firebase.fcm.FcmManager;
import com.elvodex.network.id.SessionStore;
import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class FcmManagerFactory implements c_2<FcmManager> {
  private final g_2<Context> contextProvider;

  private final g_2<SessionStore> userIdProvider;

  private FcmManagerFactory(g_2<Context> contextProvider,
      g_2<SessionStore> userIdProvider) {
    this.contextProvider = contextProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public FcmManager get() {
    // The FcmManager receives the SessionStore fetched on this call, together with the Context, in
    // the order provideFcmManager declares.
    return provideFcmManager(contextProvider.get(), userIdProvider.get());
  }

  public static FcmManager provideFcmManager(Context context, SessionStore userId) {
    return f_2.d(AppModule.INSTANCE.provideFcmManager(context, userId));
  }
}
