/*
 * Binds a layout whose only exposed view is a FrameLayout toggle and which has no variables.
 * Callers inflate it through the static methods, which supply a fixed layout resource.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SelectedToggleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout selectedToggle;

  public SelectedToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout selectedToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedToggle = selectedToggle;
  }

  @NonNull
  public static SelectedToggleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // This delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectedToggleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The result is cast to this type, which holds only when the layout resource is bound to a
    // subclass of this class.
    return inflateInternal(inflater, 2131558784, root, attachToRoot, component);
  }
}
