/*
 * Supplies the Android NotificationManager that AppModule.INSTANCE.provideNotificationManager
 * returns for the Context fetched on each get() call.
 */
package com.aa.swipe.core.ioc;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerFactory implements dagger.internal.Factory<NotificationManager> {
  private final dagger.internal.Provider<Context> contextProvider;

  private NotificationManagerFactory(dagger.internal.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationManager newInstance(Context context) {
    // A null from provideNotificationManager is not passed on: checkNotNullFromProvides throws
    // NullPointerException instead.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationManager(context));
  }
}
