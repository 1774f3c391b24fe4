/*
 * Holds the two views of an inflated list layout, a RecyclerView and a ConstraintLayout, as public
 * final fields set once by the constructor. The static inflate methods build an instance through
 * the data binding runtime.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CountryCodeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView countryCodeList;

  @NonNull
  public final ConstraintLayout root;

  public CountryCodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView countryCodeList, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodeList = countryCodeList;
    this.root = root;
  }

  @NonNull
  public static CountryCodeListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountryCodeListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the given layout id and returns its binding, which is cast to this
    // type.
    return (CountryCodeListBinding) ViewDataBinding.inflateInternal(inflater, 2131558555, root, attachToRoot, component);
  }
}
