/*
 * Base binding for a popular-likes prompt: a button, a close icon, a cluster view and three texts,
 * plus a view model slot. The static inflate methods build it from a fixed layout resource. The
 * short form uses the default binding component, and the long form accepts an explicit one.
 * Subclasses implement setViewModel.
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
import com.aa.swipe.swly.popularlikes.viewmodel.PopularLikesViewModel;

public abstract class PopularLikesBinding extends ViewDataBinding {
  @NonNull
  public final Button popularLikesBtn;

  @NonNull
  public final ImageView popularLikesClose;

  @NonNull
  public final PopularLikesClusterView popularLikesClusterView;

  @NonNull
  public final TextView popularLikesNoThanks;

  @NonNull
  public final TextView popularLikesSubtext;

  @NonNull
  public final TextView popularLikesText;

  protected PopularLikesViewModel mViewModel;

  public PopularLikesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button popularLikesBtn, ImageView popularLikesClose,
      PopularLikesClusterView popularLikesClusterView, TextView popularLikesNoThanks,
      TextView popularLikesSubtext, TextView popularLikesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popularLikesBtn = popularLikesBtn;
    this.popularLikesClose = popularLikesClose;
    this.popularLikesClusterView = popularLikesClusterView;
    this.popularLikesNoThanks = popularLikesNoThanks;
    this.popularLikesSubtext = popularLikesSubtext;
    this.popularLikesText = popularLikesText;
  }

  public PopularLikesViewModel getViewModel() {
    // Returns whatever a subclass last stored, or null if setViewModel was never called.
    return mViewModel;
  }

  public abstract void setViewModel(PopularLikesViewModel viewModel);

  @NonNull
  public static PopularLikesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's default component is used, so any adapters the layout needs must be
    // reachable from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopularLikesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the given layout and returns its binding, cast to this type. This
    // works only because that layout is bound to a subclass of this class.
    return inflateInternal(inflater, 2131558565, root, attachToRoot, component);
  }
}
