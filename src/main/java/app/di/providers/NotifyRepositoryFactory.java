/*
 * Supplies the NotificationSettingsRepository by resolving one NotificationSettingsService and
 * passing it to AppDataModule.provideNotificationSettings.
 */
package app.di.providers;

import app.notify.settings.NotificationSettingsRepository;

import com.app.swipe.network.domains.notify.service.NotificationSettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotifyRepositoryFactory implements Factory<NotificationSettingsRepository> {
  private final Provider<NotificationSettingsService> serviceProvider;

  private NotifyRepositoryFactory(Provider<NotificationSettingsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NotificationSettingsRepository get() {
    // The service is resolved on every get(), not captured at construction.
    return newInstance(serviceProvider.get());
  }

  public static NotificationSettingsRepository newInstance(
      NotificationSettingsService service) {
    // A null return from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppDataModule.INSTANCE.provideNotificationSettings(service));
  }
}
