/*
 * Abstract binding for a partner consent row with name, description and URL labels, carrying a
 * metadata item and a view model as variables. Concrete bindings implement the setters; the
 * getters return the stored fields, and the inflate overloads build the binding from one fixed
 * layout.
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

import com.aa.swipe.consent.partner.viewmodel.ConsentPartnerViewModel;
import consent.ConsentPartnersMetadataEntity;

public abstract class PartnerConsentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView urlLabel;

  protected ConsentPartnersMetadataEntity mItem;

  protected ConsentPartnerViewModel mViewModel;

  public PartnerConsentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionLabel, TextView nameLabel, TextView urlLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionLabel = descriptionLabel;
    this.nameLabel = nameLabel;
    this.urlLabel = urlLabel;
  }

  public abstract void setItem(@Nullable ConsentPartnersMetadataEntity item);

  @Nullable
  public ConsentPartnersMetadataEntity getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ConsentPartnerViewModel viewModel);

  @Nullable
  public ConsentPartnerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PartnerConsentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartnerConsentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the layout yields a binding of another type.
    return (PartnerConsentItemBinding) ViewDataBinding.inflateInternal(inflater, 2131558483, root, attachToRoot, component);
  }
}
