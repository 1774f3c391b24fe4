/*
 * Declares the bindable parts of a single profile attribute row: a container, a divider, an arrow
 * image and a title, plus three variables that concrete subclasses bind: the attribute setting, an
 * attributes view model and a setting-detail view model. Callers obtain an instance through
 * inflate. That method inflates R.layout.profile_attribute through ViewDataBinding, and each
 * abstract setter then stores the value it is given and leads to a rebind.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting;
import com.aa.swipe.profile.attributes.viewmodel.ProfileAttributesViewModel;
import com.aa.swipe.profile.setting.viewmodel.ProfileSettingDetailViewModel;

public abstract class ProfileAttributeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout attributeContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView grayArrow;

    @NonNull
    public final TextView title;

    /**
     * Each of these fields is null until its setter is called, so subclasses must allow for any of
     * them being absent.
     */
    protected ProfileSetting mProfileAttribute;

    protected ProfileAttributesViewModel mShowUserAttributesViewModel;

    protected ProfileSettingDetailViewModel mViewModel;

    /**
     * The views are kept in the order passed, and each must be non-null to match its annotation.
     */
    public ProfileAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout attributeContainer, View divider, ImageView grayArrow, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attributeContainer = attributeContainer;
        this.divider = divider;
        this.grayArrow = grayArrow;
        this.title = title;
    }

    public abstract void setProfileAttribute(@Nullable ProfileSetting profileAttribute);

    public abstract void setShowUserAttributesViewModel(
        @Nullable ProfileAttributesViewModel showUserAttributesViewModel);

    public abstract void setViewModel(@Nullable ProfileSettingDetailViewModel viewModel);

    @NonNull
    public static ProfileAttributeBinding inflate(
        @NonNull final LayoutInflater inflater, final ViewGroup root,
        final boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileAttributeBinding inflate(
        @NonNull final LayoutInflater inflater, final ViewGroup root,
        final boolean attachToRoot, @Nullable final Object component) {
        // Inflates profile_attribute into root, attaching it only when attachToRoot is true, and
        // returns the binding created for that layout.
        return ViewDataBinding
            .inflateInternal(inflater, R.layout.profile_attribute, root, attachToRoot, component);
    }
}
