package com.aa.swipe.core.ioc;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Supplies the NotificationManager from provideNotificationManager. The Context is fetched on
 * every get() call and never kept by this class.
 */
public final class NotificationManagerFactory implements vt.c_2<NotificationManager> {
  private final vt.g_2<Context> contextProvider;

  private NotificationManagerFactory(vt.g_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationManager newInstance(Context context) {
    return vt.f_2.d(AppModule.INSTANCE.provideNotificationManager(context));
  }
}
