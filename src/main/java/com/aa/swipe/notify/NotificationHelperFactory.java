/*
 * Builds a NotificationClient through NotificationClientProvider.INSTANCE.createClient from a
 * Context, a CoroutineScopeProvider, a NotificationManager and an EventTrackingManager. get reads
 * each of the four providers once per call, in declaration order, and forwards them to the static
 * createClient. That method wraps the result in a null check, so a null client throws a
 * NullPointerException. The private constructor only stores the providers; no work happens until
 * get.
 */
package com.aa.swipe.notify;

import android.app.NotificationManager;
import android.content.Context;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.coroutine.scope.CoroutineScopeProvider;

public final class NotificationHelperFactory implements Factory<NotificationClient> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final Provider<NotificationManager> managerProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private NotificationHelperFactory(Provider<Context> contextProvider,
      Provider<CoroutineScopeProvider> scopeManagerProvider,
      Provider<NotificationManager> managerProvider,
      Provider<EventTrackingManager> eventTrackingManagerProvider) {
    this.contextProvider = contextProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.managerProvider = managerProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  @Override
  public NotificationClient get() {
    return createClient(contextProvider.get(), scopeManagerProvider.get(), managerProvider.get(), eventTrackingManagerProvider.get());
  }

  /**
   * Usable directly with ready objects, skipping the providers entirely.
   */
  public static NotificationClient createClient(Context context,
      CoroutineScopeProvider scopeManager, NotificationManager manager,
      EventTrackingManager eventTrackingManager) {
    return Preconditions.checkNotNullFromProvides(NotificationClientProvider.INSTANCE.createClient(context, scopeManager, manager, eventTrackingManager));
  }
}
