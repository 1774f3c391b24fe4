/*
 * Declares the view fields and the view-model slot for a popup layout with a close image, a
 * button, a cluster view and a text. inflate() builds an instance through the data binding
 * runtime, and setting the view model is left to a concrete subclass.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.swly.popularlikes.view.PopularLikesClusterView;
import com.aa.swipe.swly.popup.viewmodel.SwlyPopupViewModel;

public abstract class PopularLikesPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closePopup;

  @NonNull
  public final Button popularLikesBtn;

  @NonNull
  public final PopularLikesClusterView popupClusterView;

  @NonNull
  public final TextView popupText;

  /**
   * Read by getViewModel(). Nothing in this class writes it, since setViewModel() is abstract, so
   * it stays null until a subclass sets it.
   */
  protected SwlyPopupViewModel mViewModel;

  public PopularLikesPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closePopup, Button popularLikesBtn, PopularLikesClusterView popupClusterView,
      TextView popupText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closePopup = closePopup;
    this.popularLikesBtn = popularLikesBtn;
    this.popupClusterView = popupClusterView;
    this.popupText = popupText;
  }

  @NonNull
  public static PopularLikesPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopularLikesPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout id, and the result is cast to this abstract type.
    return (PopularLikesPopupBinding) ViewDataBinding.inflateInternal(inflater, 2131558580, root, attachToRoot, component);
  }

  public SwlyPopupViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(SwlyPopupViewModel viewModel);
}
