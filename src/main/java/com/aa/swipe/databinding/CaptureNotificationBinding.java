/*
 * Exposes the views of a notification capture prompt as final fields, with a protected slot for
 * its view model. The constructor forwards the binding basics to ViewDataBinding and stores the
 * views. Subclasses implement setNotificationViewModel to fill the slot.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.capturenotification.viewmodel.CaptureNotificationViewModel;

public abstract class CaptureNotificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton captureLocationSettingsButton;

  @NonNull
  public final AppCompatTextView notificationCloseButton;

  @NonNull
  public final AppCompatTextView notificationTitle;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * The prefix differs from the other bindings because it matches the setter name
   * setNotificationViewModel; only subclasses assign it.
   */
  protected CaptureNotificationViewModel mNotificationViewModel;

  public CaptureNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton captureLocationSettingsButton, AppCompatTextView notificationCloseButton,
      AppCompatTextView notificationTitle, ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureLocationSettingsButton = captureLocationSettingsButton;
    this.notificationCloseButton = notificationCloseButton;
    this.notificationTitle = notificationTitle;
    // Every view field is final, so this constructor is the only place they can be set.
    this.rootContainer = rootContainer;
  }

  public abstract void setNotificationViewModel(
      CaptureNotificationViewModel notificationViewModel);
}
