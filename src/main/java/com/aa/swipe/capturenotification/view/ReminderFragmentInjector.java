/*
 * Declares the component method that injects a CaptureNotificationPermissionFragment.
 */
package com.aa.swipe.capturenotification.view;

public interface ReminderFragmentInjector {
  void inject(CaptureNotificationPermissionFragment fragment);
}
