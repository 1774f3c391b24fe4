package app.di.providers;

import app.notify.settings.NotificationSettingsRepository;

import com.app.swipe.network.domains.notify.service.NotificationSettingsService;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class NotifyRepositoryFactory implements c_2<NotificationSettingsRepository> {
  private final g_2<NotificationSettingsService> serviceProvider;

  private NotifyRepositoryFactory(g_2<NotificationSettingsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NotificationSettingsRepository get() {
    // The service is resolved on every call, and the repository is requested from AppDataModule
    // each time.
    return newInstance(serviceProvider.get());
  }

  /**
   * Static so a caller holding the service can build the repository without an instance of this
   * factory.
   */
  public static NotificationSettingsRepository newInstance(
      NotificationSettingsService service) {
    return f_2.d(AppDataModule.INSTANCE.provideNotificationSettings(service));
  }
}
