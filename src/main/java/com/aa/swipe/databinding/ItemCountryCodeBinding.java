/*
 * Declares the three text views of a country code row, which a concrete subclass passes in already
 * resolved. The layout is inflated through DataBindingUtil, so the app's binding mapper picks that
 * subclass.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

/**
 * Binding of item_country_code: one row of the country code picker (flag, country name, dialling
 * code). ThreeTextBinding resolves the views; CountryViewHolder writes their texts.
 */
public abstract class ItemCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView code;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView flag;

  /**
   * The views are taken as given, and nothing here checks them for null.
   */
  public ItemCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView code, TextView countryName, TextView flag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.countryName = countryName;
    this.flag = flag;
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Returns the mapper's binding for item_country_code. With attachToRoot true, the inflated
    // view is also added to root.
    return DataBindingUtil.inflate(inflater, R.layout.item_country_code, root, attachToRoot);
  }
}
